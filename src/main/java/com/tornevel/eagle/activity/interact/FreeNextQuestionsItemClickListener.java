/*
 * Takes a tap on a list item as the answer. Taps are ignored once the question is answered or
 * while item clicks are disabled. Otherwise the listener clears earlier selections, records the
 * position and asks the activity to check the answer.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;

class FreeNextQuestionsItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsItemClickListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		if ( activity.answered
				|| activity.itemClickDisabled )
			return;
		
		activity.selectedItems.clear();
		activity.selectedViews.clear();
		// The flag is set before checkAnswer runs, so a second tap during the check returns early.
		activity.answered = true;
		activity.selectedPosition = position;
		try {
			// If checkAnswer throws, the exception is caught and answered stays true, so the
			// question takes no further taps.
			activity.checkAnswer();
		} catch ( Exception e ) {
			
		}
		
	}
}
