/*
 * Click handler for the help card: it calls useHelpCard only while the "shiyongle" preference is
 * still false and the card-count view does not read exactly "0". HelpCardUseCallback sets that
 * preference to true after a successful reply.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class HelpCardClickListener2 implements android.view.View.OnClickListener{

	final NewQuestionsActivityOther activity;
	
	 HelpCardClickListener2(NewQuestionsActivityOther newquestionsactivityother)
	    {
	        super();
	        activity  = newquestionsactivityother;
	    }
	    
	@Override
	public void onClick(View view) {
		if(!PreferenceUtil.getBoolean2("shiyongle")&&!activity.cardCountView.getText().toString().equals("0") ){
		  activity.useHelpCard();  
		}

    }
}
