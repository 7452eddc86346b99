/*
 * Shows a two-row task list. Tapping a row goes through TaskItemClickListener, which either opens
 * the punch-card dialog or asks the server for a helper task; TaskLoadCallback then turns the
 * reply into a HelperDialog. Each dialog is created once and reused. helperDialog is
 * package-visible so the callback can share the same instance.
 */
package com.tornevel.eagle.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.HelperDialog;
import com.tornevel.eagle.dialog.PunchCardDialog;
import com.tornevel.eagle.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskActivity extends NetBaseActivity {

	private PunchCardDialog punchCardDialog;
	/**
	 * Created and shown by TaskLoadCallback, not by this class.
	 */
	HelperDialog helperDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the value is already in place when the superclass's
		// onCreate runs.
		this.title = "";
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        
        ListView listview = findViewSafe(R.id.listview);
        ArrayList<HashMap<String, Object>> datas = buildTaskList();
		listview.setAdapter(new SimpleAdapter(this, datas, R.layout.task_item, 
        		new String[]{"task_img", "task_title", "task_text"}, new int[]{R.id.task_img, R.id.task_title, R.id.task_text}));
		listview.setOnItemClickListener(new TaskItemClickListener(this));
	}
	
	/**
	 * TaskItemClickListener relies on the row order: position 0 is the punch card and position 1
	 * the helper task, so inserting a row shifts both actions.
	 */
	private ArrayList<HashMap<String, Object>> buildTaskList() {
		ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String,Object>>();
        HashMap<String, Object> map1 = new HashMap<String, Object>();
        map1.put("task_img", R.drawable.punch);
        map1.put("task_title", "");
        map1.put("task_text", "又到了每天拼人品的时候，你可能颗粒无收，也可能会获得10颗星星。");
        datas.add(map1);
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        map2.put("task_img", R.drawable.assistant);
        map2.put("task_title", "飞行幼乐园之我是小帮手");
        map2.put("task_text", "玩具摆整齐，垃圾收干净，让宝贝从点滴小事做起，完成亲子互动任务，在寓教于乐中宝贝成为父母的小帮手。");
        datas.add(map2);
		return datas;
	}
	
	final void startHelperTask() {
		requestHelperTask();
	}

    /**
     * Requires login. The dialog instance is kept between calls and is restyled without a frame
     * before each show under the tag "dialog".
     */
    final void showPunchCard() {
        if (!ensureLoggedIn()) return;
        if (punchCardDialog == null) {
        	punchCardDialog = new PunchCardDialog();
        }
        punchCardDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        punchCardDialog.show(getSupportFragmentManager(), "dialog");
    }
    
    /**
     * Posts the stored uid, the app version and ctype 1 to getTaskForLittleHelp; nothing is sent
     * when ensureLoggedIn refuses.
     */
    private void requestHelperTask() {
        if (!ensureLoggedIn()) return;
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("uid", Prefs.getString2("uid"));
    	params.put("", AppConfig.versionName);
    	params.put("ctype", "1");
    	String url = AppConfig.baseUrl + "getTaskForLittleHelp";
    	// The activity serves both as the target TaskLoadCallback writes to and as the
    	// DialogCallback passed to its base class.
    	HttpHelper.post(this, url, new TaskLoadCallback(this, this), params);
    }

}
