/*
 * Dialog button listener that hands PromptDialog.handleClickWithValue the captured preferences
 * editor, the clicked dialog and the loan id fixed when the listener was built; the button index
 * is ignored.
 */
package com.welbenor.kredihesaplama;

import android.content.DialogInterface;

class ConfirmEditorClickListener implements  android.content.DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
				
				owner.handleClickWithValue(editor, dialog, loanId);
				
			}
	
		   final PromptDialog owner;

		  ConfirmEditorClickListener(final PromptDialog owner, final android.content.SharedPreferences.Editor editor, long id)
			{
		  	this.owner = owner;
		  	this.editor = editor;
		  	this.loanId = id;
			}
			  
			
	private final android.content.SharedPreferences.Editor editor;
	private final long loanId;			
		}
