/*
 * Records how a daily plan went: the time spent, a performance choice, a comment and up to six
 * pictures, all sent to the server in one multipart request. When both the achId and planId extras
 * are present, an existing record is requested from the server; otherwise a blank record with
 * default values is built. picItems backs the picture grid, hours and minutes hold the time that
 * is submitted, and picPanelShown blocks most click handlers while the picture source panel is
 * open. onCreate must fill achievement before initContentViews, because refreshViews copies that
 * record into the views.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.model.PicBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.PicGridView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleRecordAndTimingActivity extends NetBaseActivity {

	public static final String TAG = ScheduleRecordAndTimingActivity.class
			.getCanonicalName();

	/**
	 * 评语信息面板Start
	 */
	private ImageView titleLeftButton;

	private ImageView titleRightButton;

	private TextView titleName;

	private TextView titleLeftTextButton;

	private TextView titleRightTextButton;

	private TextView scheduleNameView;

	private TextView scheduleTimeView;

	private TextView spendTimeView;

	private TimePicker timePicker;

	private LinearLayout timePickerLayout;

	private LinearLayout chronometerLayout;

	private RelativeLayout picLayout;

	private PicGridView picsGridView;

	private ImageButton setTimeButton;

	private EditText evaluationEdit;

	private ImageView normalPerformanceIcon;

	private ImageView flowerPerformanceIcon;

	private TextView getPicFromCameraView;

	private TextView getPicFromLocalView;

	private PicGridAdapter picAdapter;

	private Chronometer timeCounter;

	private Button counterTrigger;

	/**
	 * 评语信息面板End
	 */

	boolean picPanelShown = false;

	/**
	 * Timer button state: 0 is not started, 1 is running and 2 is stopped. timeCounterClick only
	 * moves it 0 to 1 to 2, so a stopped timer cannot be restarted.
	 */
	private int timerState;

	private String userId;

	/**
	 * False when both achId and planId extras are non-empty. It then selects the
	 * updateMyAchievement URL and makes refreshViews reformat the server date.
	 */
	private boolean isNewPlan = true;

	private String planName;

	private String achId;

	String planId;

	/**
	 * The value "timer" switches to chronometer mode: the set-time button shrinks to zero width,
	 * and showTimePicker returns without doing anything.
	 */
	private String recordType = null;

	private int fromOther;

	/**
	 * The record being edited. performanceFlag is empty until a choice is made. spendTime starts
	 * as a count of minutes and is replaced by display text in refreshViews.
	 */
	AchievementBean achievement;

	/**
	 * Rebuilt from picItems on every submit in titleRightBtnClick.
	 */
	private List<File> uploadFiles;

	private HashMap<String, String> requestParams;

	/**
	 * Ids of server pictures that were removed. They are joined with commas into deletePicFileIds
	 * on update, then cleared.
	 */
	List<String> deletedPicIds;

	/**
	 * Backing list of the picture grid. Real pictures come first, and an add-button tile is
	 * appended only while the list would hold fewer than six items.
	 */
	List<PicItem> picItems;

	/* 拍照和获取本地图片用 */
	private File cameraFile;

	private Uri imageUri;

	/**
	 * hours and minutes form the submitted time as hours * 60 + minutes.
	 */
	int hours;

	int minutes;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_record);
		getActionBar().hide();
		planName = getIntent().getStringExtra("planName");
		achId = getIntent().getExtras().getString("achId");
		planId = getIntent().getExtras().getString("planId");
		fromOther = getIntent().getExtras().getInt("fromOther");
		recordType = getIntent().getExtras().getString("type");
		picItems = new ArrayList<PicItem>();
		uploadFiles = new ArrayList<File>();
		deletedPicIds=new ArrayList<String>();
		timerState = 0;
		picAdapter = new PicGridAdapter(this);
		userId = Prefs.getString2("uid");
		// The existing record is fetched only when both ids are present; a missing one leaves the
		// screen in new-record mode.
		if (!TextUtils.isEmpty(achId) && !TextUtils.isEmpty(planId)) {
			this.isNewPlan = false;
			this.requestParams = new HashMap<String, String>();
			requestParams.put("uid", userId);
			requestParams.put("vsn", AppConfig.versionName);
			requestParams.put("ctype", "1");
			requestParams.put("planId", this.planId);
			requestParams.put("achId", this.achId);
			HttpHelper.sendRequest(
					this,
					AppConfig.baseUrl
							+ "viewMyAchievementRecByAchId",
					new RecordAchievementCallback(this, this), requestParams);

		}
		// Builds a blank record: one add tile, no comment, no performance choice, a default of 0
		// hours 30 minutes, and today's date as month, day and weekday joined with the localized
		// unit strings.
		if (achievement == null) {
			PicItem pi = new PicItem();
			pi.setAddButton(true);
			picItems.add(pi);
			achievement = new AchievementBean();
			achievement.comment = "";
			achievement.spendTime = "0";
			achievement.performanceFlag = "";
			this.hours = 0;
			this.minutes = 30;
			Date today = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("M"
					+ getString(R.string.month) + "d"
					+ getString(R.string.day) + " EEEE");
			achievement.date = sdf.format(today);
		}
		this.initTitleBar();
		this.initContentViews();
	}

	@Override
	public void onBackPressed() {
		// Back first closes the picture source panel, and only leaves the screen when the panel is
		// already hidden.
		if (picPanelShown) {
			hidePicPanel();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/*****************从本地选取图片的请求****************************/
		if (100 == requestCode) {
			if (data != null) {
				this.imageUri = data.getData();
				ContentResolver resolver = this.getContentResolver();
				Cursor cursor = resolver.query(imageUri, null, null, null, null);
				if (cursor.moveToFirst()) {
					List<PicItem> uploadItems = new ArrayList<PicItem>();
					for (PicItem uploadItem : picItems) {
						if (!uploadItem.isAddButtonFlag()) {
							uploadItems.add(uploadItem);
						}
					}
					PicItem pic = new PicItem();
					pic.setAddButton(false);
					pic.setLocalFile(false);
					pic.setPicUrl(imageUri.toString());
					uploadItems.add(pic);
					if (uploadItems.size() < 6) {
						PicItem pi = new PicItem();
						pi.setAddButton(true);
						pi.setLocalFile(false);
						uploadItems.add(pi);
					}
					this.picItems.clear();
					picItems.addAll(uploadItems);
					picAdapter.notifyDataSetChanged();
				}
			}
		}

		/*****************拍照的请求****************************/
		if (200 == requestCode) {
			Logger.log(TAG, "result code = " + resultCode);
			if (resultCode == RESULT_OK) {
				if (cameraFile != null && cameraFile.exists()) {
					List<PicItem> uploadItems = new ArrayList<PicItem>();
					for (PicItem uploadItem : picItems) {
						if (!uploadItem.isAddButtonFlag()) {
							uploadItems.add(uploadItem);
						}
					}
					PicItem pi = new PicItem();
					pi.setAddButton(false);
					pi.setLocalFile(true);
					pi.setPicUrl(cameraFile.getPath());
					uploadItems.add(pi);
					if (uploadItems.size() < 6) {
						PicItem captureButton = new PicItem();
						captureButton.setAddButton(true);
						captureButton.setLocalFile(false);
						uploadItems.add(captureButton);
					}
					this.picItems.clear();
					picItems.addAll(uploadItems);
					for (PicItem item : picItems) {
						Log.e(TAG, "pic is default = " + item.isAddButtonFlag()
								+ "| path=" + item.getPicUrl());
					}
					picAdapter.notifyDataSetChanged();
				} else {
					showToast(getString(R.string.photoFileIsNull));
				}
			}
		}
		/***************** 输入红花的密码返回 ****************************/
		if (300 == requestCode && data != null) {

			boolean redPWFlag = data.getBooleanExtra("red_pw_flag", false);
			if (redPWFlag) {
				this.setFlowerPerformance();
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initTitleBar() {
		titleLeftButton = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
		titleRightButton = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
		titleName = (TextView) findViewSafe(R.id.scheduleTitleName);
		titleLeftTextButton = (TextView) findViewSafe(R.id.scheduleTitleLeftTextBtn);
		titleRightTextButton = (TextView) findViewSafe(R.id.scheduleTitleRightTextBtn);
		// The left and right image buttons show the cancel and done icons.
		titleName.setText(getString(R.string.record));
		titleLeftButton.setVisibility(View.VISIBLE);
		titleLeftButton.setImageResource(R.drawable.richen_icon_quxiao);
		titleRightButton.setVisibility(View.VISIBLE);
		titleRightButton.setImageResource(R.drawable.richen_icon_wanchen);
		titleLeftTextButton.setVisibility(View.VISIBLE);
		titleRightTextButton.setVisibility(View.VISIBLE);

	}

	private void initContentViews() {
		scheduleNameView = (TextView) findViewSafe(R.id.scheduleName);
		scheduleNameView.setText(planName);
		scheduleTimeView = (TextView) findViewSafe(R.id.scheduleTime);
		spendTimeView = (TextView) findViewSafe(R.id.spendTime);
		timePickerLayout = (LinearLayout) findViewSafe(R.id.timePickerLayout);
		timePicker = (TimePicker) findViewSafe(R.id.timePicker);
		// A 24-hour picker preset to 0:30, matching the default in onCreate.
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(0);
		timePicker.setCurrentMinute(30);
		evaluationEdit = (EditText) findViewSafe(R.id.evaluation);
		picLayout = (RelativeLayout) findViewSafe(R.id.getPicLayout);
		picsGridView = (PicGridView) findViewSafe(R.id.picsGridView);
		normalPerformanceIcon = (ImageView) findViewSafe(R.id.nomalPic);
		flowerPerformanceIcon = (ImageView) findViewSafe(R.id.huaPic);
		getPicFromCameraView = (TextView) findViewSafe(R.id.getPicFromCamera);
		getPicFromLocalView = (TextView) findViewSafe(R.id.getPicFromLocal);
		chronometerLayout = (LinearLayout) findViewSafe(R.id.chronometerLayout);
		timeCounter = (Chronometer) findViewSafe(R.id.timeCounter);
		counterTrigger = (Button) findViewSafe(R.id.counterTriger);
		setTimeButton = (ImageButton) findViewSafe(R.id.setTime);
		this.timePicker.setOnTimeChangedListener(new RecordTimeChangedListener(
				this));
		picsGridView.setAdapter(picAdapter);
		// Runs last, because it writes into every view looked up above.
		this.refreshViews();
	}

	final void refreshViews() {
		evaluationEdit.setText(achievement.comment);
		// For server records, the date arrives as yyyy-MM-dd and is reformatted to the
		// month/day/weekday form. If parsing fails, the raw value is shown.
		if (!this.isNewPlan) {
			try {
				Date date = new SimpleDateFormat("yyyy-MM-dd")
						.parse(achievement.date);
				SimpleDateFormat sdf = new SimpleDateFormat("M"
						+ getString(R.string.month) + "d"
						+ getString(R.string.day) + " EEEE");
				achievement.date = sdf.format(date);
			} catch (ParseException e) {
				System.out.println(e.getMessage());
			}
		}
		scheduleTimeView.setText(achievement.date);
		// spendTime is read as a total number of minutes; for example, "95" gives hours 1 and
		// minutes 35, shown as 1 hour 35 minute. Text that is not a number, including text written
		// by an earlier run, falls back to 0 hours 30 minutes.
		try {
			int time = Integer.parseInt(achievement.spendTime);
			hours = time / 60;
			minutes = time % 60;
			if (hours > 0) {
				spendTimeView.setText(hours + getString(R.string.hour) + minutes
						+ getString(R.string.minute));
				achievement.spendTime = hours + getString(R.string.hour)
						+ minutes + getString(R.string.minute);
			} else {
				spendTimeView.setText(minutes + getString(R.string.minute));
				achievement.spendTime = minutes + getString(R.string.minute);
			}

		} catch (Exception e) {
			hours = 0;
			minutes = 30;
			spendTimeView.setText(minutes + getString(R.string.minute));
			achievement.spendTime = minutes + getString(R.string.minute);
		}
		timePicker.setCurrentHour(hours);
		timePicker.setCurrentMinute(minutes);

		// The stored choice is applied through the click handlers with a null view, and a null
		// view makes perfectPerformance skip the password screen.
		if (achievement.performanceFlag.equals("1")) {
			this.nomalProformance(null);
		} else if (achievement.performanceFlag.equals("2")) {
			this.perfectPerformance(null);
		} else {
			flowerPerformanceIcon
					.setImageResource(R.drawable.richen_icon_hua_unselected);
			normalPerformanceIcon
					.setImageResource(R.drawable.richen_icon_wancheng_unselected);
		}

		// Timer mode collapses the set-time button and blanks the time text until the chronometer
		// is stopped.
		if (recordType != null && recordType.equals("timer")) {
			chronometerLayout.setVisibility(View.VISIBLE);
			setTimeButton.setBackgroundResource(R.color.transparent);
			ViewGroup.LayoutParams layoutParams = setTimeButton
					.getLayoutParams();
			layoutParams.width = 0;
			setTimeButton.setLayoutParams(layoutParams);
			spendTimeView.setText(getString(R.string.noWords));
		}
		// Server pictures replace the list only when there are some. Each one keeps its picId so
		// that it can be marked for deletion, and an add tile is appended when there are fewer
		// than six.
		if (achievement.pics != null && achievement.pics.size() > 0) {
			this.picItems.clear();
			for (PicBean pic : achievement.pics) {
				PicItem pi = new PicItem();
				pi.setAddButton(false);
				pi.setLocalFile(false);
				pi.setPicUrl(pic.picUrl);
				pi.setPicId(pic.picId);
				picItems.add(pi);
			}
			if (picItems.size() < 6) {
				PicItem pi = new PicItem();
				pi.setAddButton(true);
				picItems.add(pi);
			}
			this.picAdapter.notifyDataSetChanged();
		}

	}

	public void titleLeftBtnClick(View v) {
		// Ignored while the picture panel is open, so that tapping the title does not close the
		// screen behind it.
		if (!picPanelShown) {
			finish();
		}

	}

	public void titleRightBtnClick(View v) {
		// Total minutes; for example, 1 hour 35 gives 95.
		int time = this.hours * 60 + this.minutes;
		Logger.log(TAG, "************TIME = " + time);
		if (!picPanelShown) {
			// Submitting requires a positive time and a performance choice of "1" or "2"; anything
			// else ends in one of the toasts below.
			if (time > 0
					&& (achievement.performanceFlag.equals("1") || achievement.performanceFlag
							.equals("2"))) {
				achievement.comment = this.evaluationEdit.getText().toString();
				String url = AppConfig.baseUrl
						+ "finishDailyPlan";
				List<Pair<String, Object>> params = new ArrayList<Pair<String, Object>>();
				params.add(new Pair<String, Object>("uid", userId));
				params.add(new Pair<String, Object>("vsn",
						AppConfig.versionName));
				params.add(new Pair<String, Object>("ctype", "1"));
				params.add(new Pair<String, Object>("planId", planId));
				params.add(new Pair<String, Object>("spendTime", String
						.valueOf(time)));
				Log.e(TAG, "*****spendtime=" + time);
				// 1表示完成 2表示花
				params.add(new Pair<String, Object>("performanceFlag",
						achievement.performanceFlag));
				// The comment is URL-encoded as UTF-8; an empty comment stays empty, and the value
				// stays "" if encoding throws.
				String comment = "";
				try {
					comment = TextUtils.isEmpty(achievement.comment) ? ""
							: URLEncoder.encode(achievement.comment, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				params.add(new Pair<String, Object>("comment", comment));
				// Update mode adds achId and the deleted ids, for example "a" and "b" become
				// "a,b". The parameter is left out when the list is empty, and the list is cleared
				// once it has been added to the request.
				if (!this.isNewPlan) {
					url = AppConfig.baseUrl
							+ "updateMyAchievement";
					params.add(new Pair<String, Object>("achId", achId));
					StringBuffer deletePicFileIds = new StringBuffer("");
					for (String picId : deletedPicIds) {
						if (deletePicFileIds.toString().equals("")) {
							deletePicFileIds.append(picId);
						} else {
							deletePicFileIds.append(","+picId);
						}
					}
					if (!deletePicFileIds.toString().equals("")) {
						params.add(new Pair<String, Object>("deletePicFileIds",deletePicFileIds.toString()));
					}
					this.deletedPicIds.clear();
				}
				uploadFiles.clear();
				for (PicItem item : picItems) {
					if (!item.isAddButtonFlag()) {
						if (item.isLocalFileFlag()) {
							File file = new File(item.getPicUrl());
							if (file.exists() && file.isFile()) {
								uploadFiles.add(file);
							}
						} else {
							if (item.getPicUrl().toLowerCase()
									.startsWith("http://")) {
								continue;
							} else {
								String path = this.getPathFromUri(Uri
										.parse(item.getPicUrl()));
								File file = new File(path);
								if (file.exists()
										&& file.isFile()) {
									uploadFiles.add(file);
								}
							}
						}
					}
				}
				// Each file is added as its own pair under the same "file" key.
				for (File f : uploadFiles) {
					params.add(new Pair<String, Object>("file", f));
				}
				HttpHelper.sendMultipartRequest(this, url, new AddAchievementCallback(this, this),
						params);
			} else {
				// In timer mode the hint is always to start the timer; otherwise it asks for the
				// time when a choice is made, or for the choice when none is.
				if (recordType != null && recordType.equals("timer")) {
					this.showToastResource(R.string.neekStartTimer);
				} else if (achievement.performanceFlag.equals("2")
						|| achievement.performanceFlag.equals("1")) {
					this.showToastResource(R.string.neekSpendTime);
				} else {
					this.showToastResource(R.string.neekSelectProformanceFlag);
				}
			}

		}
	}

	public void showTimePicker(View v) {
		// In timer mode the picker never opens, so the time can only come from the chronometer.
		if (recordType != null && recordType.equals("timer")) {
			return;
		} else {
			if (!picPanelShown && timePickerLayout.getVisibility() == View.GONE) {
				timePickerLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void hidTimePicker(View v) {
		if (!picPanelShown && timePickerLayout.getVisibility() == View.VISIBLE) {
			timePickerLayout.setVisibility(View.GONE);
		}
	}

	public void confrimTimePicker(View v) {
		if (!picPanelShown) {
			timePickerLayout.setVisibility(View.GONE);
			// Formats the current hours and minutes for display only; for example, 0 hours 45
			// minutes shows only the minute part. achievement itself is not changed here.
			StringBuffer spendTime = new StringBuffer("");
			String min = minutes + getString(R.string.minute);
			if (hours > 0) {
				spendTime.append(hours + getString(R.string.hour) + min);
			} else {
				spendTime.append(min);
			}
			spendTimeView.setText(spendTime.toString());
		}

	}

	public void timeCounterClick(View v) {
		// Stopping reads the chronometer text. Three parts such as "1:05:20" give hours 1 and
		// minutes 5, shown with the leading zero as "05". Two parts such as "12:40" give hours 0
		// and minutes 12. Seconds are dropped, so a run under a minute sets zero minutes, which
		// submit rejects. Text that is not digits and colons is shown as it is, and hours and
		// minutes stay unchanged.
		switch (timerState) {
		case 0:
			timerState = 1;
			counterTrigger
					.setBackgroundResource(R.drawable.ring_red_timer_background);
			counterTrigger.setText(getString(R.string.stop));
			timeCounter.start();
			break;
		case 1:
			timerState = 2;
			counterTrigger
					.setBackgroundResource(R.drawable.ring_gray_boder_background);
			counterTrigger.setText(getString(R.string.stop));
			counterTrigger.setTextColor(getResources().getColor(R.color.color8));

			timeCounter.stop();
			StringBuffer sTimer = new StringBuffer("");
			String timerInfo = timeCounter.getText().toString();
			boolean isDigits = TextUtils.isDigitsOnly(timerInfo.replaceAll(
					":", ""));
			if (isDigits) {
				String[] items = timerInfo.split(":");
				if (items != null) {
					if (items.length == 3) {
						int count = 0;
						for (String item : items) {
							if (count == 0) {
								sTimer.append(item
										+ getString(R.string.hour));
								hours = Integer.parseInt(item);
							} else if (count == 1) {
								sTimer.append(item
										+ getString(R.string.minute));
								minutes = Integer.parseInt(item);
							}
							count++;
						}
					} else if (items.length == 2) {
						sTimer.append(items[0]
								+ getString(R.string.minute));
						hours = 0;
						minutes = Integer.parseInt(items[0]);
					}
				}

			}
			if (sTimer.toString().equals("")) {
				spendTimeView.setText(timeCounter.getText());
			} else {
				spendTimeView.setText(sTimer.toString());
			}
			break;
		default:
			break;
		}

	}

	public void getPicFromCamera(View v) {
		// Requires mounted external storage. The photo goes to a new temp<millis>.jpg file in the
		// app data directory, which is recreated empty and passed to the camera as EXTRA_OUTPUT,
		// and the result comes back as request 200.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			String fileName = "temp" + System.currentTimeMillis();
			String filePath = DeviceUtils.getAppDataDir() + "/temple/"
					+ "eagle";
			File dir = new File(filePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			cameraFile = new File(filePath, fileName + ".jpg");
			cameraFile.delete();
			if (!cameraFile.exists()) {
				try {
					cameraFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					this.showToast(getString(R.string.photoFileIsNull));
					// This return skips hidePicPanel, so the panel stays open after the failure
					// toast.
					return;
				}
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri uri = Uri.fromFile(cameraFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, 200);
		} else {
			this.showToast(getString(R.string.noSDCard));
		}
		hidePicPanel();
	}

	public void getPicFromLocal(View v) {
		// Opens the system picker on external images; the chosen URI comes back as request 100.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent,
				100);
		hidePicPanel();
	}

	/**
	 * 普通
	 * 
	 * @param v
	 */
	public void nomalProformance(View v) {
		// Selects the normal choice "1" and switches both icons; it does nothing while the panel
		// is open.
		if (!picPanelShown) {
			achievement.performanceFlag = "1";
			normalPerformanceIcon
					.setImageResource(R.drawable.richen_icon_wancheng);
			flowerPerformanceIcon
					.setImageResource(R.drawable.richen_icon_hua_unselected);
		}

	}

	/**
	 * 花
	 * 
	 * @param v
	 */
	public void perfectPerformance(View v) {
		if (!picPanelShown) {
			// Switching to the flower choice asks for the password in RedFlowerActivity (request
			// 300) only when a password is stored and the tap came from the user (v is not null).
			// Otherwise, or when "2" is already set, the choice is applied directly.
			if (!achievement.performanceFlag.equals("2")) {
				String password = Prefs.getString2("redFlowerPW");
				if (!TextUtils.isEmpty(password) && v != null) {
					this.jumpForResult(RedFlowerActivity.class, 300);
				} else {
					this.setFlowerPerformance();
				}
			} else {
				this.setFlowerPerformance();
			}

		}

	}

	/**
	 * Sets the choice to "2" and swaps the icons; it is also reached from the password screen's
	 * result.
	 */
	private void setFlowerPerformance() {
		achievement.performanceFlag = "2";
		flowerPerformanceIcon.setImageResource(R.drawable.richen_icon_hua);
		normalPerformanceIcon
				.setImageResource(R.drawable.richen_icon_wancheng_unselected);
	}

	/**
	 * Resolves a content URI to a file path by reading the DATA column of the first row; a null
	 * URI gives null.
	 */
	private String getPathFromUri(Uri uri) {
		String path = null;
		if (uri != null) {
			String[] ds = { MediaStore.Images.ImageColumns.DATA };
			Cursor cursor = this.managedQuery(uri, ds, null, null, null);
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			cursor.moveToFirst();
			path = cursor.getString(columnIndex);
		}
		return path;
	}

	final void showPicPanel() {
		// Setting picPanelShown makes the other handlers ignore taps. TYPE_NULL stops keyboard
		// input into the comment until hidePicPanel restores TYPE_CLASS_TEXT.
		picPanelShown = true;
		Animation picAppersAnimation = AnimationUtils.loadAnimation(this,
				R.anim.magical_phone_call_show_anim);
		picLayout.setVisibility(View.VISIBLE);
		getPicFromCameraView.startAnimation(picAppersAnimation);
		getPicFromLocalView.startAnimation(picAppersAnimation);
		evaluationEdit.setInputType(InputType.TYPE_NULL);
	}

	private void hidePicPanel() {
		picPanelShown = false;
		picLayout.setVisibility(View.GONE);
		evaluationEdit.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	/**
	 * Caches a grid cell's two image views in the cell's tag so that recycled cells skip
	 * findViewById.
	 */
	public final class ViewHolder {
		public ImageView picView;
		public ImageView deleteView;
	}

	class PicItem {
		private boolean isAddButton;

		private boolean isLocalFile;

		private String picUrl;

		private String picId;

		public String getPicId() {
			return picId;
		}

		public void setPicId(String picId) {
			this.picId = picId;
		}

		public boolean isLocalFileFlag() {
			return isLocalFile;
		}

		public void setLocalFile(boolean isLocalFile) {
			this.isLocalFile = isLocalFile;
		}

		/**
		 * 获取图片的URL
		 * 
		 * @return
		 */
		public String getPicUrl() {
			return picUrl;
		}

		/**
		 * 设置图片的URL
		 */
		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		/**
		 * 获取是否是添加功能标识
		 * 
		 * @return
		 */
		public boolean isAddButtonFlag() {
			return isAddButton;
		}

		/**
		 * 设置添加功能标识
		 * 
		 * @param isAddButton
		 */
		public void setAddButton(boolean isAddButton) {
			this.isAddButton = isAddButton;
		}
	}

	/**
	 * Shows picItems in the picture grid. Every read goes straight to the activity's list, so
	 * callers must call notifyDataSetChanged after they change it.
	 */
	class PicGridAdapter extends BaseAdapter {
		final ScheduleRecordAndTimingActivity activity = ScheduleRecordAndTimingActivity.this;
		private LayoutInflater inflater;

		public PicGridAdapter(Context ct) {
			this.inflater = LayoutInflater.from(ct);
		}

		@Override
		public int getCount() {
			return picItems.size();
		}

		@Override
		public Object getItem(int position) {
			return picItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new cell is inflated and tagged with a holder; a recycled cell reuses its holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_schedule_upload_pic, null);
				holder = new ViewHolder();
				holder.deleteView = (ImageView) convertView
						.findViewById(R.id.deletePic);
				holder.picView = (ImageView) convertView.findViewById(R.id.pic);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The add tile shows the add icon, hides the delete badge and gets
			// RecordHeaderClickListener on its image.
			if (picItems.get(position).isAddButtonFlag()) {
				holder.picView
						.setImageResource(R.drawable.richen_icon_tianiaimg);
				holder.deleteView.setVisibility(View.GONE);
				holder.picView
						.setOnClickListener(new RecordHeaderClickListener(this));
			} else {
				// Picture tiles show the delete badge, and its listener is given this tile's
				// position.
				holder.picView.setClickable(false);
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView
						.setOnClickListener(new RecordDeleteClickListener(
								this, position));
				if (picItems.get(position).getPicUrl().toLowerCase()
						.startsWith("http://")) {
					net.tsz.afinal.FinalBitmap.create(ScheduleRecordAndTimingActivity.this)
							.display(holder.picView,
									picItems.get(position).getPicUrl());
				} else {
					if (picItems.get(position).isLocalFileFlag()) {
						Bitmap bmp = BitmapUtils.loadSampledBitmap(picItems.get(position)
								.getPicUrl(), 200.0F, 120.0F, 20);
						holder.picView.setImageDrawable(new BitmapDrawable(bmp));
					} else {
						Bitmap bmp = BitmapUtils.loadSampledBitmap(
								getPathFromUri(Uri.parse(picItems
										.get(position).getPicUrl())), 200.0F, 120.0F,
								20);
						holder.picView.setImageDrawable(new BitmapDrawable(bmp));
					}
				}
			}
			return convertView;
		}
	}

}
