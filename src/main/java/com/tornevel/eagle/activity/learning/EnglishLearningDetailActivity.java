/*
 * Shows one book's learning items under a header built from the LevelListBean passed in the
 * intent, and runs AudioPlayService while the screen is open. onCreate binds the views, builds the
 * header, list and touch handling, and loads the items from getModuleAndSongs. It also reports
 * entry to engSpendTimeIn. The stored "playedTime" value is zeroed on entry and sent to
 * engSpendTime on exit. A result carrying "times", as returned by PlayTimesSelectActivity, updates
 * the control bar icon and broadcasts the repeat count to the service. Leaving always goes through
 * jumpBack, which asks for confirmation first when hasChanges is set.
 */
package com.tornevel.eagle.activity.learning;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.learning.LearnItemAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.AppCallbackHandler;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.LearnItemVO;
import com.tornevel.eagle.model.LevelListBean;
import com.tornevel.eagle.model.ResultExt;
import com.tornevel.eagle.service.AudioPlayService;
import com.tornevel.eagle.util.AnalyticsUtils;
import com.tornevel.eagle.view.AudioControlBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class EnglishLearningDetailActivity extends NetBaseActivity {

    @ViewInject(R.id.backBtn) private ImageView backButton;
    @ViewInject(R.id.moreBtn) private ImageView moreButton;
    @ViewInject(R.id.title) private TextView titleView;
    @ViewInject(R.id.emptyView) private TextView emptyView;
    @ViewInject(R.id.listView) public ListView listView;
    /**
     * Slides in and out from the list's touch listener; its translationY is negative while hidden
     * above the list.
     */
    @ViewInject(R.id.audioControlBar) public AudioControlBar audioControlBar;
    public LearnItemAdapter adapter;
    LevelListBean levelBean;
    ArrayList<LearnItemVO> learnItems;
    /**
     * When true, leaving the screen asks for confirmation; jumpBack only reads it.
     */
    public boolean hasChanges;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_learning_detail);
        com.lidroid.xutils.ViewUtils.inject(this);
        setupBookHeader();
        reportEnterTime();
    }

    /**
     * Everything here depends on the "LevelListBeans" extra. Without it, no service starts, no
     * adapter is created and nothing is loaded.
     */
    private void setupBookHeader(){
        Bundle bundle = getIntent().getExtras();
        levelBean = (LevelListBean)bundle.getSerializable("LevelListBeans");
        if(levelBean != null){
        	setupTitleBar();
        	serviceIntent = new Intent(this,AudioPlayService.class);
        	startService(serviceIntent);
        	learnItems = new ArrayList<LearnItemVO>();
        	View headerView = LayoutInflater.from(this).inflate(R.layout.english_learning_detail_header,null);
            ImageView icon = (ImageView) headerView.findViewById(R.id.icon);
            TextView titleName = (TextView) headerView.findViewById(R.id.titleName);
            TextView publicPlace = (TextView) headerView.findViewById(R.id.publicPlace);
            TextView publicDate = (TextView) headerView.findViewById(R.id.publicDate);
            BitmapUtils utils = new BitmapUtils(this);
            utils.display(icon, levelBean.bookPic);
            titleName.setText(levelBean.bookName + "");
            publicPlace.setText(levelBean.bookVDesc + "");
            publicDate.setText(levelBean.bookDateDesc + "");
            // The header must be added before setAdapter; this form of ListView then wraps the
            // adapter to show it.
            listView.addHeaderView(headerView);
            adapter = new LearnItemAdapter(this, learnItems);
        	listView.setAdapter(adapter);
        	listView.setEmptyView(emptyView);
        	TextView footerView = new TextView(this);
        	footerView.setHeight((int)getResources().getDimension(R.dimen.learning_detail_footer_height));
        	listView.addFooterView(footerView);
        	// A finger moving down reveals the hidden control bar by animating translationY from
        	// minus its height to 0. A finger moving up hides it, but only while it is fully shown
        	// and layerIsHidden is false. lastTouchY is updated on every move, so direction is
        	// judged against the previous event. The listener returns false, so the list still
        	// scrolls.
        	listView.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						lastTouchY = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						if (event.getY()-lastTouchY > 0) {
							if (audioControlBar.getY() < 0) {
								ObjectAnimator.ofFloat(audioControlBar,"translationY",-audioControlBar.getMeasuredHeight(), 0).setDuration(200).start();
							}
						}else if(event.getY()-lastTouchY < 0){
							if (audioControlBar.getY() == 0 && audioControlBar.layerIsHidden == false) {
								ObjectAnimator.ofFloat(audioControlBar,"translationY",0, -audioControlBar.getMeasuredHeight()).setDuration(200).start();
							}
						}
						lastTouchY = event.getY();
						break;

					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_CANCEL:
						break;

					default:
						break;
					}
					return false;
				}
			});
        	loadModulesAndSongs();
        }
    }
    
    /**
     * Posts the book id and fills the list. learnItems is cleared first so that a repeated load
     * replaces the items rather than appending to them.
     */
    private void loadModulesAndSongs(){
    	HashMap<String,String> params = new HashMap<String, String>();
        String uid = Prefs.getString("uid", "0");
        params.put("uid", uid);
        params.put("vsn", AppConfig.version);
        params.put("ctype", "1");
        params.put("bookId", levelBean.bookId);
        HttpHelper.post(this, AppConfig.baseUrl+"getModuleAndSongs", new AppCallbackHandler(EnglishLearningDetailActivity.this) {        	
            @Override
            public void onSuccess(Object model) {
            	ResultExt result = (ResultExt)model;
        		learnItems.clear();
        		ArrayList<LearnItemVO> tempList = (ArrayList<LearnItemVO>) result.getDataObject();
        	    SharedPreferences spf = getSharedPreferences("localLearnItemsData",MODE_PRIVATE);
        		// A list saved under this book's id in "localLearnItemsData" limits the server
        		// list: retainAll keeps only the items equal, by LearnItemVO's equality, to a
        		// saved one. With nothing saved, all server items are shown.
        		String savedData = spf.getString(levelBean.bookId, null);
        		if(savedData != null){
        			ArrayList<LearnItemVO> savedList = new Gson().fromJson(savedData, new TypeToken<ArrayList<LearnItemVO>>() {}.getType());
        			tempList.retainAll(savedList);
        		}
        		learnItems.addAll(tempList);
        		adapter.notifyDataSetChanged();
            }
        }, params);
    }
    
    /**
     * Reads the accumulated playedTime and sets it to 0 before posting, so a later call does not
     * send the same seconds again. The value goes out as engStuSeconds, and both success and
     * failure are ignored.
     */
    final void reportPlayedTime(){
    	int playedTime =  Prefs.getInt("playedTime");
    	Prefs.putInt("playedTime", 0);
        HashMap<String,String> params = new HashMap<String, String>();
        String uid = Prefs.getString("uid","0");
        params.put("uid", uid);
        params.put("vsn", AppConfig.version);
        params.put("ctype", "1");
        params.put("engStuSeconds", playedTime+"");
        HttpHelper.post(this,AppConfig.baseUrl+"engSpendTime",new AppCallbackHandler(EnglishLearningDetailActivity.this) {        	
            @Override
            public void onSuccess(Object model) {
            }
            @Override
            public void onFailure(ResultExt model) {}
        }, params);
    }

    /**
     * Replaces the action bar with the layout's own title bar: back goes through jumpBack and the
     * more button shows a share icon.
     */
    private void setupTitleBar() {
    	actionBar.hide();
        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpBack(null);
            }
        });
        this.titleView.setText(levelBean.bookVDesc + "");
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setImageDrawable(this.getResources().getDrawable(R.drawable.share_icon));
        this.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	SharedPreferences spf = getSharedPreferences("hasShow",MODE_PRIVATE);
            	// The guide overlay appears only while the "hasShow" key is missing. Tapping the
            	// overlay hides it and stores the key, so later taps skip this block.
            	if(!spf.contains("hasShow")){
            		ImageView noticeview = (ImageView) findViewById(R.id.guidView);
                	noticeview.setVisibility(View.VISIBLE);
                	noticeview.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							findViewById(R.id.guidView).setVisibility(View.GONE);
							SharedPreferences spf1 = getSharedPreferences("hasShow",MODE_PRIVATE);
			            	spf1.edit().putString("hasShow","1").commit();
						}
					});
                	return;
            	}
               
            }
        });

        
    }
    @Override
    public void jumpBack(View v){
    	AnalyticsUtils.trackEvent("aaa", "jumpBack");
    	if(hasChanges){
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setMessage(getResources().getString(R.string.learning_out_tip));
        	builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					reportPlayedTime();
					finish();
				}
			});
        	builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
        	builder.create().show();
    	}else {
    		reportPlayedTime();
			finish();
		}
    }
    
    @Override
    public void onBackPressed() {
    	// Routes the back key through the same confirmation and reporting as the title bar's back
    	// button.
    	jumpBack(null);
    }
    
    /**
     * Y position of the last touch event, used by the list's touch listener to tell the scroll
     * direction.
     */
    float lastTouchY;
    
	/**
	 * Acts on any result that carries data, whatever the request or result code. A missing "times"
	 * extra gives -1, which changes nothing beyond storing orderMode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null){
			audioControlBar.orderMode = data.getIntExtra("times", -1);
			// Values 2 to 9 each set the matching play_timeN icon and broadcast
			// ACTION_REPEAT_TIMES with repeatTimes N. Picking 4, for example, shows play_time4 and
			// sends 4; other values are stored in orderMode without a broadcast.
			if (audioControlBar.orderMode != -1) {
				switch (audioControlBar.orderMode) {
				case 2:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time2));
					Intent intent2 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent2.putExtra("repeatTimes", 2);
					sendBroadcast(intent2);
					break;
				case 3:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time3));
					Intent intent3 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent3.putExtra("repeatTimes", 3);
					sendBroadcast(intent3);
					break;
				case 4:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time4));
					Intent intent4 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent4.putExtra("repeatTimes", 4);
					sendBroadcast(intent4);
					break;
				case 5:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time5));
					Intent intent5 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent5.putExtra("repeatTimes", 5);
					sendBroadcast(intent5);
					break;
				case 6:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time6));
					Intent intent6 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent6.putExtra("repeatTimes", 6);
					sendBroadcast(intent6);
					break;
				case 7:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time7));
					Intent intent7 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent7.putExtra("repeatTimes", 7);
					sendBroadcast(intent7);
					break;
				case 8:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time8));
					Intent intent8 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent8.putExtra("repeatTimes", 8);
					sendBroadcast(intent8);
					break;
				case 9:
					audioControlBar.orderButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_time9));
					Intent intent9 = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
					intent9.putExtra("repeatTimes", 9);
					sendBroadcast(intent9);
					break;
				default:
					break;
				}
			}
		}
	}
    /**
     * Set only when a book was passed in, to the same intent used to start AudioPlayService.
     */
    private Intent serviceIntent;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the audio service started in setupBookHeader, so playback ends with this screen.
		stopService(serviceIntent);
	}

	/**
	 * Zeroes playedTime on entry, so reportPlayedTime only sends time counted during this visit.
	 * It then posts the entry report and ignores the response.
	 */
	private void reportEnterTime(){
    	Prefs.putInt("playedTime", 0);
        HashMap<String,String> params = new HashMap<String, String>();
        String uid = Prefs.getString("uid","0");
        params.put("uid", uid);
        params.put("vsn", AppConfig.version);
        params.put("ctype", "1");
        HttpHelper.post(this,AppConfig.baseUrl+"engSpendTimeIn",new AppCallbackHandler(EnglishLearningDetailActivity.this) {        	
            @Override
            public void onSuccess(Object model) {
            }
            @Override
            public void onFailure(ResultExt model) {}
        }, params);
    }
}
