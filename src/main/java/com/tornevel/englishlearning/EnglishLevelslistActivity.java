/*
 * Shows grades and books in a grid, with a title bar taken from its own layout. It posts a
 * gradeAndbook request, whose response handler receives this activity, and binds a LevelAdapter to
 * the levels list. It also shows an intro dialog while a stored flag is unset.
 */
package com.tornevel.englishlearning;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.callback.HttpUtils;
import com.tornevel.base.model.EnglishLevelBean;
import com.tornevel.base.ui.font.TextFontHelper;
import com.tornevel.base.util.ResourceIds;
import com.tornevel.base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 年级书籍列表界面
 *
 */
public class EnglishLevelslistActivity extends NetBaseActivity {

    private GridView levelsGrid;
	/**
	 * 数据源
	 */
    List<EnglishLevelBean> levels = new ArrayList<EnglishLevelBean>();
    LevelAdapter levelAdapter;
    private TextView titleView;
    private ImageView rightImage,backImage;
    private ResourceIds resourceHelper;
	/**
	 * Overridden with an empty body; this screen sets up its title, hidden right icon and back
	 * button from its own layout in onCreate.
	 */
	@Override
	protected void initActionBar() {
		
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	resourceHelper = new ResourceIds(this);
        setContentView(resourceHelper.getLayout("engactivity_levelslist"));
        levelsGrid = (GridView) findViewById(resourceHelper.getId("levelsGv"));
        titleView= (TextView) findViewById(resourceHelper.getId("titles"));
        titleView.setText(this.getResources().getString(resourceHelper.getString("learningTitle")));
        new TextFontHelper().apply(titleView);
        rightImage = (ImageView) findViewById(resourceHelper.getId("rightImg"));
        rightImage.setVisibility(View.INVISIBLE);
        backImage= (ImageView) findViewById(resourceHelper.getId("backimage"));
        backImage.setOnClickListener(new BackClickListener(this));
        // The request goes out before the adapter is created; since the adapter wraps this same
        // levels list, entries added to it later can appear once the adapter is notified.
        loadLevels();
        levelAdapter =new LevelAdapter(this,levels);
        levelsGrid.setAdapter(levelAdapter);
        String levelIntro = getString(resourceHelper.getString("learnStarsIntro"));
        // The intro appears only when its text is non-empty and the "lunchedEnglisListActivity"
        // flag is false.
        if (!TextUtils.isEmpty(levelIntro) && !PrefUtil.getBoolean("lunchedEnglisListActivity")) {
        	showAlert(levelIntro);
        }
    }
    private void loadLevels() {
        HashMap<String, String> params = new HashMap<String, String>();
        String uid = PrefUtil.getString("uid", "0");
        params.put("uid", uid);
        params.put("vsn", AppConfig.version);
        params.put("ctype", "1");
		// Logs the request parameters, uid included, at error level.
		Log.e("params",new StringBuilder(String.valueOf(params.toString())).toString());
		HttpUtils.sendPost(this,AppConfig.baseUrl+"gradeAndbook",new LevelsResponseHandler(this,this),params);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void showAlert(String tip) {
		ScreenUtil.showConfirmDialog(
				getResources().getString(resourceHelper.getString("learningAlertTitle")), tip,
				getResources().getString(resourceHelper.getString("iGotIt")), this,
				new AlertOkListener(this));
	}
}
