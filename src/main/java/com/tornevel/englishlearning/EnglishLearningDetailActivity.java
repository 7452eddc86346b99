/*
 * Shows one book's details and item list, and keeps an audio service and a study-time counter in
 * step with the screen. Creation reads the book from the intent, starts AudioPlayService, builds a
 * header from the book's fields and posts a request for its modules and songs, whose response
 * handler receives this activity. A playedTime preference is zeroed and reported on entry, then
 * read, zeroed and reported again when leaving through jumpBack. Play-mode results update the
 * control bar and are broadcast to the service as repeat counts, and onDestroy stops the service.
 */
package com.tornevel.englishlearning;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.callback.HttpUtils;
import com.tornevel.base.model.LearnItemVO;
import com.tornevel.base.model.LevelListBean;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.util.ResourceIds;
import com.tornevel.base.util.ShareUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 英语学习详情界面
 */
public class EnglishLearningDetailActivity extends NetBaseActivity {
    public LearnItemAdapter adapter;
    private LevelListBean level;
    private TextView emptyView;
    public ListView bookListView;
    ArrayList<LearnItemVO> items;
    private Intent serviceIntent;
    ResourceIds resourceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	resourceHelper = new ResourceIds(this);
        // The book must be in the extras under "LevelListBeans" before super.onCreate, since
        // pageTitle is built from its bookVDesc; String.valueOf turns a null description into the
        // text "null".
        level = (LevelListBean) getIntent().getExtras().getSerializable("LevelListBeans");
        pageTitle = new StringBuilder(String.valueOf(level.bookVDesc)).toString();
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper.getLayout("activity_english_learning_detail"));
        initViews();
		reportEnterTime();
    }

    private void initViews() {
        bookListView = (ListView) findViewById(resourceHelper.getId("listView"));
        emptyView = (TextView) findViewById(resourceHelper.getId("emptyView"));
        // audioControlBar is looked up even when level is null, so onActivityResult and the touch
        // listener can reach it.
        audioControlBar = (AudioControlBar) findViewById(resourceHelper.getId("audioControlBar"));
        if (level != null) {
        	prepareAudio();
    		try {
    			// The service class is looked up by name; if it can't be found, the error is only
    			// printed and serviceIntent stays null.
    			serviceIntent = new Intent(EnglishLearningDetailActivity.this, Class.forName("com.tornevel.englishlearning.AudioPlayService"));
    			startService(serviceIntent);
    		} catch (ClassNotFoundException e) {
    			e.printStackTrace();
    		}
            // items starts empty and is shared with the adapter; the empty view shows while the
            // list has no rows.
            items = new ArrayList<LearnItemVO>();
            View headview = LayoutInflater.from(this).inflate(resourceHelper.getLayout("english_learning_detail_header"), null);
            ImageView icon = (ImageView)headview.findViewById(resourceHelper.getId("icon"));
            TextView titlename = (TextView)headview.findViewById(resourceHelper.getId("titleName"));
            TextView publicPlace = (TextView)headview.findViewById(resourceHelper.getId("publicPlace"));
            TextView publicDate = (TextView)headview.findViewById(resourceHelper.getId("publicDate"));
            BitmapUtils bitmapUtil = new BitmapUtils(this);
            bitmapUtil.display(icon,level.bookPic);
            titlename.setText(new StringBuilder(String.valueOf(level.bookName)).toString());
            publicPlace.setText(new StringBuilder(String.valueOf(level.bookVDesc)).toString());
            publicDate.setText(new StringBuilder(String.valueOf(level.bookDateDesc)).toString());
            bookListView.addHeaderView(headview);
            adapter = new LearnItemAdapter(this,items);
            bookListView.setAdapter(adapter);
            bookListView.setEmptyView(emptyView);
            // A blank TextView with a fixed dimension height pads the end of the list.
            TextView footerView = new TextView(this);
            footerView.setHeight((int)this.getResources().getDimension(resourceHelper.getDimen("learning_detail_footer_height")));
            bookListView.addFooterView(footerView);
            // Any touch while the control bar is visible hides the bar and updates listOffset. The
            // listener always returns false, so the list still scrolls and handles clicks.
            bookListView.setOnTouchListener(new OnTouchListener() {

    			@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (((EnglishLearningDetailActivity)v.getContext()).audioControlBar.getVisibility() == View.VISIBLE ) {
						((EnglishLearningDetailActivity)v.getContext()).audioControlBar.setVisibility(View.GONE);
						switch (event.getAction()) {
						// On a move, the raw y is stored. On a down at the top of the list, when y
						// plus the old offset falls within the bar's height, the offset is shifted
						// up by that height. For example, y 40, offset 0 and bar height 120 give
						// 40, inside 0..120, so the offset becomes -80; outside that range it
						// resets to 0.
						case MotionEvent.ACTION_MOVE:
							 listOffset = event.getY();
							break;
						case MotionEvent.ACTION_DOWN:
							if (bookListView.getFirstVisiblePosition() == 0 && 
								(int)event.getY() + listOffset <= ((EnglishLearningDetailActivity)v.getContext()).audioControlBar.getMeasuredHeight() && 
								(int)event.getY() + listOffset >= 0) {
								 listOffset = (int)event.getY() + listOffset - ((EnglishLearningDetailActivity)v.getContext()).audioControlBar.getMeasuredHeight();
							} else {
								 listOffset = 0;
							}
							break;
						default:
							break;
						}
						return false;
					} else {
						 // While the bar is hidden, the offset is reset on every touch.
						 listOffset = 0;
					}
					return false;
				}
			});
            loadModuleAndSongs();
		}
    }
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(resourceHelper.getId("bookdetail_menu", "menu"), menu);
        return true;
    }

 	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
     	if (item.getItemId() == android.R.id.home) {
         	onBackPressed();
         } else if (item.getItemId() == resourceHelper.getId("shareInLearning")) {
        	 // The shared item uses fixed title, text and link strings from resources, plus this
        	 // book's picture.
        	 SnsBean bean = new SnsBean();
        	 bean.title = this.getResources().getString(resourceHelper.getString("learing_sns_title"));
        	 bean.content = this.getResources().getString(resourceHelper.getString("learing_sns_content"));
        	 bean.url = this.getResources().getString(resourceHelper.getString("sns_url"));
        	 bean.pic = level.bookPic;
        	ShareUtil.getHelper(this, bean).openShare(this,new AnimateFirstDisplayListener(this));
         }
     	return true;
     }

 	private void loadModuleAndSongs() {
		// Posts uid, version, client type and bookId; the reply goes to BooksResponseHandler.
		HashMap<String, String> loginparams = new HashMap<String, String>();
		String uid = PrefUtil.getString("uid", "0");
		loginparams.put("uid", uid);
		loginparams.put("vsn", AppConfig.version);
		loginparams.put("ctype", "1");
		loginparams.put("bookId",level.bookId);
		HttpUtils.sendPost(this, AppConfig.baseUrl+"getModuleAndSongs", new BooksResponseHandler(this,this), loginparams);
	}
 	
	/**
	 * Touch offset kept between events by the list's touch listener; it is 0 whenever the control
	 * bar is hidden.
	 */
	float listOffset;

	/**
	 * When true, leaving the screen asks for confirmation first.
	 */
	public boolean hasChanges;
	public AudioControlBar audioControlBar;

	final void reportPlayedTime() {
		// The counter is read and then zeroed before the post, so a second call reports 0 instead
		// of the same time twice.
		int playedTime = PrefUtil.getInt("playedTime");
		PrefUtil.putInt("playedTime", 0);
		HashMap<String, String> loginparams = new HashMap<String, String>();
		String uid = PrefUtil.getString("uid", "0");
		loginparams.put("uid", uid);
		loginparams.put("vsn", AppConfig.version);
		loginparams.put("ctype", "1");
		// The count is sent under engStuSeconds as the string form of the stored int.
		loginparams.put("engStuSeconds", new StringBuilder().append(playedTime).toString());
		HttpUtils.sendPost(this, AppConfig.baseUrl+"engSpendTime", new PlayedTimeHandler(this), loginparams);
	}
	
	private void prepareAudio() {
	}

	@Override
	public void jumpBack(View v) {
		// Both exit paths report the time before finishing; choosing cancel closes the dialog and
		// keeps the screen open without reporting.
		if (hasChanges) {
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setMessage(this.getResources().getString(resourceHelper.getString("learning_out_tip"))).setPositiveButton(this.getResources().getString(resourceHelper.getString("sure")), new DialogInterface.OnClickListener() {
	 			@Override
	 			public void onClick(DialogInterface dialog, int which) {
	 				reportPlayedTime();
	 				EnglishLearningDetailActivity.this.finish();
	 			}
	 		});
	 		builder.setNegativeButton(this.getResources().getString(resourceHelper.getString("cancel")), new DialogInterface.OnClickListener() {
	 			@Override
	 			public void onClick(DialogInterface dialog, int which) {
	 				dialog.cancel();
	 			}
	 		});
	 		builder.create().show();
	 	} else {
			reportPlayedTime();
	 		finish();
	 	}
	}
	
	@Override
	public void onBackPressed() {
		// Routes the back key, and the home menu item through onBackPressed, into jumpBack, so
		// leaving always goes through the time report or the confirmation.
		jumpBack(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Any result that carries data sets playMode from its "times" extra, or to -1 when
			// that extra is absent; the request and result codes are not checked.
			audioControlBar.playMode = data.getIntExtra("times", -1);
			if (audioControlBar.playMode != -1) {
				Intent intent;
				// Each value from 2 to 9 selects the matching play_timeN icon and broadcasts
				// ACTION_SET_REPEAT with repeatTimes N. For example, 4 shows play_time4 and asks
				// for 4 repeats, while any other value changes only playMode.
				switch (audioControlBar.playMode) {
				case 2:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time2")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 2);
					sendBroadcast(intent);
					break;
				case 3:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time3")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 3);
					sendBroadcast(intent);
					break;
				case 4:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time4")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 4);
					sendBroadcast(intent);
					break;
				case 5:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time5")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 5);
					sendBroadcast(intent);
					break;
				case 6:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time6")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 6);
					sendBroadcast(intent);
					break;
				case 7:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time7")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 7);
					sendBroadcast(intent);
					break;
				case 8:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time8")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes",8);
					sendBroadcast(intent);
					break;
				case 9:
					audioControlBar.orderButton.setImageDrawable(this.getResources().getDrawable(resourceHelper.getDrawable("play_time9")));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 9);
					sendBroadcast(intent);
					break;
				default:
					break;
				}
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the service that initViews started.
		stopService(serviceIntent);
	}	

	private void reportEnterTime() {
		// Zeroing the counter here means the time reported at exit covers only this visit.
		PrefUtil.putInt("playedTime", 0);
		HashMap<String, String> loginparams = new HashMap<String, String>();
		String uid = PrefUtil.getString("uid", "0");
		loginparams.put("uid", uid);
		loginparams.put("vsn", AppConfig.version);
		loginparams.put("ctype", "1");
		HttpUtils.sendPost(this, AppConfig.baseUrl+"engSpendTimeIn", new EnterTimeHandler(this), loginparams);
	}

}
