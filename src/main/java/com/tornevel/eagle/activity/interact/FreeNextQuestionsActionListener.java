/*
 * Handles the two buttons of a dialog on the next-questions screen. The "next" action awards
 * credit, starts FreeQuestionsActivity and closes this screen; any other action closes the dialog
 * and the screen.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.data.CreditManager;

class FreeNextQuestionsActionListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	private final String action;
	
	FreeNextQuestionsActionListener( FreeNextQuestionsActivity activity, String action ) {
		this.activity = activity;
		this.action = action;
	}
	
	@Override
	public void onClick( View v ) {
		if ( action.equals( "next" ) ) {
			try {
				CreditManager manager = CreditManager.getInstance( activity );
				Log.e( "namesid", activity.levelId + "" );
				// Levels below 7 earn 10 credits and level 7 and above earn 50; for example,
				// levelId 3 gives 10 and levelId 9 gives 50.
				if ( activity.levelId < 7 ) {
					manager.addCredit( 10 );
				} else {
					manager.addCredit( 50 );
				}
				Intent intent = new Intent();
				intent.putExtra( "id", 0 );
				intent.setClass( activity, FreeQuestionsActivity.class );
				activity.startActivity( intent );
				activity.finish();
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		} else {// cancel
			// Any action string other than "next" takes this branch.
			activity.dialog.cancel();
			activity.finish();
		}
	}
	
}
