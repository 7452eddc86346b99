/*
 * When the reward button is tapped, closes the dialog, adds credit and restarts
 * FreeQuestionsActivity from id 0, then finishes this screen.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.data.CreditManager;
import com.lidroid.xutils.b.b;

class FreeNextQuestionsRewardListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsRewardListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		activity.dialog.cancel();
		try {
			CreditManager manager = CreditManager.getInstance( activity );
			// Only level 7 earns 50 credits. Every other levelId, including higher ones, earns 10.
			if ( activity.levelId == 7 ) {
				manager.addCredit( 50 );
			} else {
				manager.addCredit( 10 );
			}
			Intent intent = new Intent();
			intent.putExtra( "id", 0 );
			intent.setClass( activity, FreeQuestionsActivity.class );
			activity.startActivity( intent );
			activity.finish();
		} catch ( b e ) {
			e.printStackTrace();
		}
	}
}
