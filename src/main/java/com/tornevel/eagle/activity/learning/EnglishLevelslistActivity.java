/*
 * Shows a grid of grades and books loaded from the gradeAndbook endpoint. The grid gets its
 * adapter only when the response carries data. A tip dialog about daily listening is shown on each
 * launch until its button has been tapped once; tapping it sets the "lunchedEnglisListActivity"
 * flag.
 */
package com.tornevel.eagle.activity.learning;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainBaseActivity;
import com.tornevel.eagle.adapter.learning.LevelsGridAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.AppCallbackHandler;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.LevelListGrade;
import com.tornevel.eagle.model.ResultExt;
import com.tornevel.eagle.util.DialogUtils;

import java.util.HashMap;

public class EnglishLevelslistActivity extends MainBaseActivity {
    private TextView titleView;
    private ImageView backImage;
    private ImageView rightImage;
    LevelsGridAdapter levelAdapter;
    GridView levelsGrid;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engactivity_levelslist);

        levelsGrid = (GridView)findViewById(R.id.levelsGv);
        titleView = (TextView) findViewById(R.id.titles);
        titleView.setText("听磁带");
        rightImage = (ImageView)findViewById(R.id.rightImg);
        rightImage.setVisibility(View.INVISIBLE);
        backImage = ((ImageView)findViewById(R.id.backimage));
        backImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
        loadGradeAndBooks();
		if (!Prefs.getBoolean("lunchedEnglisListActivity")) {
    		showPlayTimeTip();
		}    		
    }

    private void loadGradeAndBooks(){    
        HashMap<String,String> params = new HashMap<String, String>();
        String uid = Prefs.getString("uid", "0");
        params.put("uid", uid);
        params.put("vsn", AppConfig.version);
        params.put("ctype", "1");
        // Logs the request parameters, including uid, at error level.
        Log.e("params", params.toString()+"");
        HttpHelper.post(this,AppConfig.baseUrl+"gradeAndbook", new AppCallbackHandler(EnglishLevelslistActivity.this) {          	
			@Override
            public void onSuccess(Object model) {
                ResultExt result = (ResultExt)model;
            	// A response without a data object leaves the grid without an adapter, so it stays
            	// empty.
            	if (result.getDataObject()!=null) {
        			levelAdapter = new LevelsGridAdapter(EnglishLevelslistActivity.this,(LevelListGrade)result.getDataObject());
        			levelsGrid.setAdapter(levelAdapter);
				}
            }
        }, params);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    
    private void showPlayTimeTip(){
	   	 DialogUtils.showDialog("提示", "每天听英语超过15分钟，乐乐会奖励你5颗星星", "我知道了", this, new DialogInterface.OnClickListener() {					
	   		 @Override
	   		 public void onClick(DialogInterface dialog, int which) {
	   			 // The flag is set only from this button's handler, so the tip comes back on later
	   			 // launches until the button is pressed.
	   			 Prefs.putBoolean("lunchedEnglisListActivity", true);
	   		 }
	   	 });
    }

}
