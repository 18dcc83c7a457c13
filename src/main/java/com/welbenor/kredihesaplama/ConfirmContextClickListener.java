/*
 * Dialog button listener that forwards to PromptDialog.handleClickWithContext with the preferences
 * editor and Context captured at construction plus the clicked dialog, so the owner can act with
 * that context; the pressed button is ignored.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.content.DialogInterface;

class ConfirmContextClickListener implements  android.content.DialogInterface.OnClickListener {
	
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
				owner.handleClickWithContext(editor, dialog, context);
					}
		
			   final PromptDialog owner;

			  ConfirmContextClickListener(final PromptDialog owner, final android.content.SharedPreferences.Editor editor, Context context)
				{
			  	this.owner = owner;
			  	this.editor = editor;
			  	this.context = context;
				}
				  
				
		private final android.content.SharedPreferences.Editor editor;
		private final Context context;			
			}
