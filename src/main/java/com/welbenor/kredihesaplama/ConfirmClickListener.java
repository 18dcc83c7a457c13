/*
 * Forwards a dialog button click to the owning PromptDialog's handleClick, passing the preferences
 * editor captured at construction and the dialog itself; which button was pressed is ignored.
 */
package com.welbenor.kredihesaplama;

import android.content.DialogInterface;

class ConfirmClickListener implements  android.content.DialogInterface.OnClickListener {
	
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
				
				owner.handleClick(editor, dialog);
				
					}
		
			   final PromptDialog owner;

			  ConfirmClickListener(final PromptDialog owner, final android.content.SharedPreferences.Editor editor)
				{
			  	this.owner = owner;
			  	this.editor = editor;
				}
				  
				
		private final android.content.SharedPreferences.Editor editor;			
			}
