/*
 * Runs a timed question screen that follows a broadcast program. onIdentified receives a program
 * identity and playback time, picks the current Program and its QuestionTimeline, and drives a
 * progress counter. refreshQuestion and updateQuestion then either show the program page through
 * ProgramStartRunnable, or show a question and its ad panel when a slot falls at the current
 * second. finishQuestion saves each answer, animates score and coin changes, plays a sound and
 * enters a short detection phase. One int state guarded by stateLock, and a Handler that applies
 * text, image and loading-overlay updates, keep these steps in order.
 */
package com.obsario.module.tjl.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import com.obsario.ShareHelper;
import com.obsario.program.ActivityRunnable;
import com.obsario.program.QuestionTimeline;
import com.obsario.program.QuestionSlot;
import com.obsario.program.HideOnAnimationListener;
import com.obsario.program.ImageLoadListener;
import com.obsario.program.ScoreUpdateListener;
import com.obsario.program.TextCountAnimationListener;
import com.obsario.program.RewardAnimationListener;
import com.obsario.program.RemoveViewRunnable;
import com.obsario.program.FinishClickListener;
import com.obsario.program.PlaybackProgressListener;
import com.obsario.program.ResourceIds;
import com.obsario.program.ProgramDao;
import com.obsario.program.ClockTime;
import com.obsario.program.UiConfig;
import com.obsario.program.ErrorReporter;
import com.obsario.program.SecurePrefs;
import com.obsario.program.ImageLoaderHelper;
import com.obsario.program.CountdownFormatter;
import com.obsario.program.TickCounter;
import com.obsario.program.ImageViewLoadListener;
import com.obsario.program.DetectorThread;
import com.obsario.program.ProgramController;
import com.obsario.program.ProgramStartRunnable;
import com.obsario.program.DisplayOptions;
import com.obsario.program.DisplayOptionsBuilder;
import com.obsario.program.AnimationDrawableFactory;
import com.obsario.program.DetectorActivity;
import com.obsario.program.PermissionUtil;
import com.obsario.program.ToastUtils;
import com.obsario.program.ChoiceCallback;
import com.obsario.program.ShareInfo;
import com.obsario.program.StringUtils;
import com.obsario.program.NumberParser;
import com.obsario.program.ShowViewClickListener;
import com.obsario.program.JsonObject;
import com.obsario.program.ErrorCodeDialogRunnable;
import com.obsario.program.SetTextRunnable;
import com.obsario.program.RecycleImagesRunnable;
import com.obsario.program.AnimationStarter;
import com.obsario.program.ViewUtils2;
import com.obsario.program.FinishDialogClickListener;
import com.obsario.program.ExitDialogClickListener;
import com.obsario.program.InterpolatedTimer;
import com.obsario.program.SpannableBuilder;
import com.obsario.program.StateResetRunnable;
import com.obsario.program.VisibleRectLayoutListener;
import com.obsario.program.AdvertisementPanel;
import com.obsario.program.AdLoadTask;
import com.obsario.program.ToggleVisibilityAnimationListener;
import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;
import com.obsario.module.tjl.view.CountDownView;
import com.obsario.module.tjl.view.DigitView;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

public class TingjianlaActivity extends DetectorActivity implements
		Handler.Callback, View.OnClickListener, Thread.UncaughtExceptionHandler {
	/**
	 * Message codes sent to handler2 and handled in handleMessage.
	 */
	private final static int MSG_EMPTY = 0xF100;
	private final static int MSG_SHOW_MESSAGE = 0xF110;
	private final static int MSG_SHOW_TIP = 0xF115;
	private final static int MSG_SHOW_TITLE = 0xF120;
	private final static int MSG_LOAD_IMAGE = 0xF130;
	private final static int MSG_SET_LEVEL = 0xF140;
	private final static int MSG_SET_TEXT = 0xF150;
	private final static int MSG_LOADING_ANIMATION = 0xF160;

	/**
	 * Request code for OpenTreasureChestActivity; onActivityResult matches it to reload the stored
	 * value.
	 */
	private final static int REQUEST_TREASURE_CHEST = 0x100;

	/**
	 * Screen states held in state. Every shown write except the static setState is made inside
	 * synchronized (stateLock).
	 */
	private final static int STATE_IDLE = 0x00;
	private static final int STATE_PROGRAM_ANIMATION = 0x01;
	private static final int STATE_QUESTION_ANIMATION = 0x10;
	private final static int STATE_DETECT = 0x11;
	/**
	 * Milliseconds between entering STATE_DETECT and running StateResetRunnable.
	 */
	private static final int DELAY_DETECTION = 2000;

	/**
	 * Sent as an int extra by launch.
	 */
	private final static int APPID = 20151013;

	/**
	 * Built in initContent with memory and disk caching, and used for program images.
	 */
	private DisplayOptions imageOptions;
	private FrameLayout floatLayer;
	private View rulesView;
	private TextView titleView, subtitleView;
	private TextView scoreView, coinView;
	private ImageSwitcher imageSwitcherView;
	private ViewGroup questionContainer;
	private ViewGroup floatContainer;
	private ViewGroup resultContainer;
	private ViewGroup programContainer;
	private ImageView tipImage;
	private ProgressBar progressBar;
	private CountDownView countDownView;
	private ViewAnimator imageSwitcher;
	private ViewFlipper questionFlipper;
	private CountDownTimer countDownTimer;
	private ImageView rootImage;
	private View loadingView;
	private View overlayView;
	private DigitView digitView;
	private ImageView iconImage, hintImage;
	private TextView tipView, messageView;
	private ViewStub helpStub;
	private View helpView;
	private SoundPool soundPool;
	/**
	 * Set only when the slot's end time is Integer.MAX_VALUE while the program is active; cleared
	 * by the other countdown messages. Read through isTimeoutPending.
	 */
	private boolean timeoutPending;
	/**
	 * elapsedRealtime when applyConfig last accepted a config; loadConfig ignores calls within
	 * 2500 ms of it.
	 */
	private long lastResumeTime;
	/**
	 * Handler installed before initContent replaced it; uncaughtException delegates to it and
	 * onDestroy restores it.
	 */
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;
	/**
	 * Sample IDs returned by SoundPool.load, plus the stream of the last play, which playSound
	 * pauses before starting another.
	 */
	private int soundClick, soundSuccess, soundFail, soundWin, playingStreamId;
	private Program currentProgram;
	/**
	 * Active flag seen by the last refreshQuestion. It is null until the first call, so that call
	 * always sets needsRefresh.
	 */
	private Boolean lastQuestionCorrect;
	private InterpolatedTimer dataLoader;
	private TickCounter progressController;
	private QuestionTimeline questionSource;
	private QuestionSlot currentQuestion;
	/**
	 * Broadcast time used by loadConfig and finishQuestion, written from outside through
	 * setCurrentStep.
	 */
	private int currentStep;
	private Animation slideInAnimation, slideOutAnimation, fadeAnimation;
	private ChoiceCallback countdownTask;
	/**
	 * elapsedRealtime when answering began; finishQuestion turns the gap into points.
	 */
	private long startTime;
	/**
	 * Built with this activity as its Callback, so its messages reach handleMessage on the looper
	 * of the thread that created the activity.
	 */
	public final Handler handler2 = new Handler(this);

	// 当前状态
	private int state = -1;
	/**
	 * A zero-length array that serves only as the monitor for state. getStateLock hands out the
	 * same object so outside code can hold it too. state starts at -1, which reloadConfig treats
	 * as first entry.
	 */
	private final Object stateLock = new byte[0];
	private Random random = new Random();
	/**
	 * Reused rects: imageRect is refilled with rootImage's visible bounds on focus gain, and
	 * overlayRect is exposed through getOverlayRect.
	 */
	private Rect imageRect = new Rect();
	private Rect overlayRect = new Rect();
	/**
	 * Compared in onIdentified against each program that is found. While it is -1, a separate
	 * branch saves the program id without clearing currentQuestion.
	 */
	private long lastProgramIdentity = -1;
	private boolean needsRefresh = true;
	/**
	 * Built once; onResume posts it on tipImage one second after each resume.
	 */
	private Runnable pollRunnable = new AnimationStarter(this);

	/**
	 * Static accessors give code outside the class access to private fields and methods. Each
	 * setter returns the value it stored, and none of them takes stateLock.
	 */
	public static ImageSwitcher getImageSwitcher(TingjianlaActivity activity) {
		return activity.imageSwitcherView;
	}

	public static Random getRandom(TingjianlaActivity activity) {
		return activity.random;
	}

	public static InterpolatedTimer getDataLoader(TingjianlaActivity activity) {
		return activity.dataLoader;
	}

	public static void cancelCountdown(TingjianlaActivity activity) {
		activity.clearSession();
	}

	public static long setStartTime(TingjianlaActivity activity, long value) {
		activity.startTime = value;
		return value;
	}

	public static CountDownTimer setCountDownTimer(TingjianlaActivity activity,
			CountDownTimer value) {
		activity.countDownTimer = value;
		return value;
	}

	public static View getRulesView(TingjianlaActivity activity) {
		return activity.rulesView;
	}

	public static Animation setSlideInAnimation(TingjianlaActivity activity,
			Animation value) {
		activity.slideInAnimation = value;
		return value;
	}

	public static ChoiceCallback setCountdownTask(TingjianlaActivity activity,
			ChoiceCallback value) {
		activity.countdownTask = value;
		return value;
	}

	public static InterpolatedTimer setDataLoader(TingjianlaActivity activity,
			InterpolatedTimer value) {
		activity.dataLoader = value;
		return value;
	}

	/**
	 * Sets needsRefresh when the program's active flag changes or is first known, then hands the
	 * same cursor and time to updateQuestion. Boolean.equals compares the values, so repeated
	 * calls with an unchanged flag leave needsRefresh as it was.
	 */
	private void refreshQuestion(int $cursor, int $time, boolean $out) {
		Program $program = this.currentProgram;
		boolean $valid = isProgramActive($program, $cursor);
		if (this.lastQuestionCorrect == null
				|| !this.lastQuestionCorrect.equals($valid)) {
			this.lastQuestionCorrect = $valid;
			this.needsRefresh = true;
		}

		updateQuestion($program, $cursor, $time);

		if (!this.needsRefresh) {

		}
	}

	/**
	 * Adds APPID to the caller's extras, resets a stored int to 0, and starts the activity for a
	 * result with the caller's request code.
	 */
	public static void launch(final Activity $from, final Bundle $extras,
			int $requestCode) {
		Intent $intent = new Intent();
		$intent.setClassName(
				$from,
				"");
		$intent.putExtras($extras);
		$intent.putExtra("", APPID);
		SecurePrefs $prefs = getPrefs($from);
		$prefs.edit().putInt("", 0).apply();
		$from.startActivityForResult($intent, $requestCode);
	}

	/**
	 * Handles MSG_LOAD_IMAGE. The message can arrive after the screen has moved on, so it does
	 * nothing once the activity is finishing or the state is no longer STATE_PROGRAM_ANIMATION.
	 */
	private void loadProgramImage(Message msg) {
		if (!isFinishing()) {
			synchronized (stateLock) {
				if (state != STATE_PROGRAM_ANIMATION)
					return;
			}

			Program $program = currentProgram;
			if ($program != null) {
				ArrayList $images = $program.getImages();
				String $url = (String) msg.obj;
				ImageLoaderHelper.loadImage(this, $url,
						imageOptions, new ImageLoadListener(this, $images));
			}
		}
	}

	/**
	 * Hides the child at once, then posts RemoveViewRunnable with the parent and child to run 100
	 * ms later.
	 */
	private void hideAfterDelay(final ViewGroup $parent, final View $child) {
		$child.setVisibility(View.GONE);
		handler2.postDelayed(new RemoveViewRunnable(this, $parent, $child), 100);
	}

	/**
	 * A null time becomes cursor -1. For a 1200-second program, cursor 1800 still passes and 1801
	 * is dropped, because the limit is the duration plus half of it.
	 */
	private void updateProgress(ClockTime $tm) {
		Program $program = currentProgram;
		if ($program == null || progressController == null)
			return;
		int $cursor = $tm == null ? -1 : $tm.toSeconds();
		int $duration = $program.getNmProgramDuration();
		if ($cursor > $duration + $program.getNmProgramDuration() / 2)
			return;

		progressController.setCountdown($cursor);
	}

	public static void showBonusIconFor(TingjianlaActivity activity, int value) {
		activity.showBonusIcon(value);
	}

	public static void refreshQuestionFor(TingjianlaActivity activity, int cursor,
			int time, boolean out) {
		activity.refreshQuestion(cursor, time, out);
	}

	public static void hideAfterDelayFor(TingjianlaActivity activity, ViewGroup parent,
			View child) {
		activity.hideAfterDelay(parent, child);
	}

	public static void showProgramFor(TingjianlaActivity activity, Program program) {
		activity.showProgram(program);
	}

	/**
	 * When a question or the detection phase owns the screen, or the same program is already
	 * animating (matched by programContainer's tag), it only restarts flipping if flipping has
	 * stopped. Otherwise it shows the loading overlay, tags the container, sets the message,
	 * switches to child 1 and loads the images. The whole method runs under stateLock, so the
	 * state check and the switch cannot interleave with other writers.
	 */
	private void showProgram(Program $program) {
		if ($program != null) {
			synchronized (stateLock) {
				boolean $hit = (state == STATE_PROGRAM_ANIMATION && $program
						.getStProgramId().equals(programContainer.getTag()));
				if (state != STATE_QUESTION_ANIMATION
						&& state != STATE_DETECT && !$hit) {
					handler2.obtainMessage(MSG_LOADING_ANIMATION, View.VISIBLE, 0)
							.sendToTarget();
					questionFlipper.startFlipping();
					programContainer.setTag($program.getStProgramId());

					int $resId = ResourceIds.StringResolver.getIdentifier(this, "");
					String $title = getString($resId, $program.getStProgramName());
					showMessage($title);

					state = STATE_PROGRAM_ANIMATION;

					if (1 != imageSwitcher.getDisplayedChild()) {
						imageSwitcher.setDisplayedChild(1);
					}

					// Drops any queued image load left from an earlier program.
					handler2.removeMessages(MSG_LOAD_IMAGE);
					ArrayList $images = $program.getImages();
					int $size = $images.size();
					// With no images, the current view gets a plain color drawable. With one
					// image, that image loads straight into the view. With more, only the first
					// URL is queued as MSG_LOAD_IMAGE, and ImageLoadListener later receives the
					// full list.
					if ($size == 0) {
						ImageView $view = (ImageView) imageSwitcherView
								.getCurrentView();
						$view.setImageDrawable(new ColorDrawable(0x0));
					} else if ($size == 1) {
						ImageView $view = (ImageView) imageSwitcherView
								.getCurrentView();
						ImageLoaderHelper.loadImage(this, (String) $images.get(0),
								imageOptions, new ImageViewLoadListener(this, $view));
					} else {
						Message $msg = handler2.obtainMessage(MSG_LOAD_IMAGE,
								$images.get(0));
						$msg.sendToTarget();
					}
				} else if (!questionFlipper.isFlipping()) {
					questionFlipper.startFlipping();
				}
			}
		}
	}

	public static void updateQuestionFor(TingjianlaActivity activity,
			Program program, int cursor, int time) {
		activity.updateQuestion(program, cursor, time);
	}

	public static void finishQuestionFor(TingjianlaActivity activity, String questionId,
			boolean hit, String detectedAnswer) {
		activity.finishQuestion(questionId, hit, detectedAnswer);
	}

	/**
	 * Reports the active flag and time through setTotalTime, then asks the timeline for the slot
	 * at the next second ($tm = cursor + 1). If the slot may be shown, it calls showQuestion.
	 * Otherwise, after second 10, it writes a waiting message. When no question was shown, it ends
	 * by requesting the program page.
	 */
	private void updateQuestion(Program $program, int $cursor, int $time) {
		boolean $running = isProgramActive($program, $cursor);
		setTotalTime(this, $running, $time);
		if ($running) {
			saveLivePeriod(this, $program.getNmPeriods());
		}

		QuestionTimeline $source = questionSource;
		if ($program == null || $source == null)
			return;

		int $tm = $cursor + 1;
		boolean $noTask = true;
		// A slot that belongs to another program is dropped, so findSlot never starts from it.
		if (currentQuestion != null
				&& !$program.getStProgramId().equals(
						currentQuestion.programId)) {
			currentQuestion = null;
		}

		currentQuestion = $source.findSlot($tm, currentQuestion);
		QuestionSlot $task = currentQuestion;

		if ($task != null) {
			Question $question = $task.question;

			// Three skip cases: no question or no start time; an answer already stored for this
			// question id; or a time outside the show window.
			if ($question == null || $task.startTime <= 0) {

			} else if (getAnswers(getContext()).containsKey(
					$question.getStQuestionId())) {

			} else if ($task.startTime != $tm
					&& !($tm - $task.startTime <= 2 && $task.endTime - $tm >= 2)) {

			} else {
				// Reached when $tm equals startTime, or is at most 2 s after it with at least 2 s
				// left. With startTime 100 and endTime 115, $tm 102 shows (2 s late, 13 s left)
				// and $tm 103 does not. A $tm before startTime also passes, since its negative lag
				// is at most 2.
				showQuestion($program, $task, $tm);
				$noTask = false;
			}

			if ($noTask && $tm > 10) {
				// Remaining seconds become minutes only between 60 and 3599. For example 89 gives
				// (89+29)/60 = 1, 90 also gives 1, and 91 gives 2. Other waits leave $mins at 0,
				// which selects a message with no number.
				int $secs = $task.endTime - $tm;
				int $mins = 0;
				if ($secs >= 60 && $secs < 3600) {
					$mins = ($secs + 29) / 60;
				}
				String $msg;

				if ($mins == 0) {
					// An end time of Integer.MAX_VALUE picks between two messages by the active
					// flag, and only the active case sets timeoutPending.
					if ($task.endTime == Integer.MAX_VALUE) {
						if ($running) {
							timeoutPending = true;
							int $resId = ResourceIds.StringResolver.getIdentifier(
									getContext(), "");
							$msg = getString($resId);
						} else {
							int $resId = ResourceIds.StringResolver.getIdentifier(
									getContext(), "");
							$msg = getString($resId);
						}
					} else {
						timeoutPending = false;
						int $resId = ResourceIds.StringResolver.getIdentifier(
								getContext(), "");
						$msg = getString($resId);
					}
				} else {
					timeoutPending = false;
					int $resId = ResourceIds.StringResolver.getIdentifier(
							getContext(), "");
					$msg = getString($resId, $mins);
				}

				// The waiting text lives in the flipper's child 1 and is posted only when it
				// changes.
				TextView $newText = (TextView) questionFlipper.getChildAt(1);
				if (!$msg.equals($newText.getText().toString())) {
					handler2.post(new SetTextRunnable(this, $newText, $msg));
				}

			}
		}

		if ($noTask) {
			postProgram($program);
		}
	}

	/**
	 * 正常问题情况显示
	 */
	private void showQuestion(final Program $program, QuestionSlot $task,
			int $timestamp) {
		// An entry is saved under the question id before anything is displayed; updateQuestion
		// skips any question whose id getAnswers already holds.
		saveAnswer(this, $task.question.getStQuestionId(), "", 0);
		// From here, showProgram only restarts flipping, and clearSession returns early.
		synchronized (stateLock) {
			state = STATE_QUESTION_ANIMATION;
		}

		createDetector();

		questionFlipper.stopFlipping();

		Question $item = $task.question;
		String $id = $item.getStQuestionId();
		countdownTask = null;
		questionContainer.setTag($id);

		AdvertisementPanel $ad = new AdvertisementPanel(this,
				TingjianlaActivity.this, questionContainer);
		ViewAnimator $container = imageSwitcher;
		// Time left in the slot in milliseconds, minus 800. The long cast keeps an
		// Integer.MAX_VALUE end time from overflowing int math. With endTime 115 and $timestamp
		// 102 this is 13*1000-800 = 12200, inside the 1500 and 15000 passed to NumberParser.clamp.
		// endTime 103 gives 200 and endTime 130 gives 27200, both outside that range.
		long $total = ((long) $task.endTime - $timestamp) * 1000L - 800L;
		int $timeout = (int) NumberParser.clamp(1500L, $total, 15000L);
		AdLoadTask $task2 = new AdLoadTask(this, $ad, $item,
				$program, $container, $timeout);
		// AdLoadTask receives the panel, question, program, image switcher and timeout, and runs
		// on the UI thread.
		runOnUiThread($task2);

		handler2.obtainMessage(MSG_LOADING_ANIMATION, View.GONE, 0)
				.sendToTarget();

	}

	/**
	 * Removes any pending title update first, so only the newest string reaches titleView through
	 * handleMessage.
	 */
	private void showTitle(CharSequence $string) {
		handler2.removeMessages(MSG_SHOW_TITLE);
		Message $msg = handler2.obtainMessage(MSG_SHOW_TITLE, $string);
		$msg.sendToTarget();
	}

	/**
	 * Centers the toast and replaces the background of its view.
	 */
	private void showToast(CharSequence $string, int $duration) {
		Toast $toast = Toast.makeText(this, $string, $duration);
		$toast.setGravity(Gravity.CENTER, 0, 0);
		View $toastView = $toast.getView();
		$toastView.setBackgroundResource(ResourceIds.DrawableResolver.getIdentifier(this, ""));
		$toast.show();
	}

	/**
	 * Cancels the countdown first so it cannot fire after the answer. A hit floats onto the coin
	 * view and stores points only while the program is active at currentStep. A miss floats onto
	 * the score view, stores an empty answer, and shows any detected answer as a long toast. Both
	 * paths then enter the detection phase and show the result.
	 */
	private void finishQuestion(String $questionId, boolean $hit,
			String $detectedAnswer) {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		boolean $toastShown = false;
		if ($hit) {
			showCoinFloat(1);

			// 根据答题时间，确定奖励分数
			long $time = SystemClock.elapsedRealtime();
			// Whole seconds since startTime, passed to NumberParser.clamp with 1 and 15; an answer
			// 7.8 s after the start gives 7.
			int $seconds = (int) (($time - startTime) / 1000L);
			int $point = NumberParser.clamp(1, $seconds, 15);

			Program $program = currentProgram;
			if ($program != null
					&& ProgramController.getBroadcastState(currentStep,
							$program) == 0) {
				saveAnswer(this, $questionId, "" + $point, $program.getNmPeriods());
			}
		} else {
			showMinusFloat(1);

			Program $program = currentProgram;
			if ($program != null) {
				saveAnswer(this, $questionId, "", $program.getNmPeriods());
			}

			if (StringUtils.isNotEmpty($detectedAnswer)) {
				showToast($detectedAnswer, Toast.LENGTH_LONG);
				$toastShown = true;
			}
		}
		startDetectorIfPermitted();
		showResult($hit, $toastShown);
	}

	/**
	 * Each answer gets at most one toast: a hit always gets the centered toast, and a miss gets it
	 * only when no detected answer was shown. The sound is soundSuccess for a hit, soundWin for a
	 * miss with a detected answer, and soundFail otherwise.
	 */
	private void showResult(boolean $hit, boolean $toastShown) {
		if ($hit) {
			ToastUtils.showAt(this, "", Gravity.CENTER, 0, 0);
		} else if (!$toastShown) {
			ToastUtils.showAt(this, "", Gravity.CENTER, 0, 0);
		}
		playSound($hit ? soundSuccess
				: $toastShown ? soundWin : soundFail);
	}

	/**
	 * Adds a number view at the container's top-left and slides it upward past the coin view. The
	 * status bar height is subtracted from the window coordinates from getGlobalVisibleRect. With
	 * a coin rect of 600..700 by 100..160 and a 50 px status bar, x is 700+33 = 733, and y runs
	 * from 160+15-50 = 125 to 100-15-50 = 35.
	 */
	private void showCoinFloat(int $amount) {
		int res = ResourceIds.LayoutResolver.getIdentifier(this, "");
		TextView $view = (TextView) getLayoutInflater().inflate(res,
				floatContainer, false);
		FrameLayout.LayoutParams $params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		$params.gravity = Gravity.TOP | Gravity.LEFT;
		$view.setText("" + $amount);
		floatContainer.addView($view, $params);

		int statusHeight = ViewUtils2.getStatusBarHeight(this);
		Rect viewRect = new Rect();
		coinView.getGlobalVisibleRect(viewRect);
		float x1 = viewRect.right + viewRect.width() / 3;
		float y1 = viewRect.bottom + viewRect.height() / 4 - statusHeight;
		float y2 = viewRect.top - viewRect.height() / 4 - statusHeight;
		Animation $anim = new TranslateAnimation(x1, x1, y1, y2);
		$anim.setDuration(1000);
		$anim.setInterpolator(new DecelerateInterpolator());
		// Applies the starting offset from the first frame, so the view is not drawn at the
		// top-left before it moves.
		$anim.setFillBefore(true);
		$anim.setAnimationListener(new ScoreUpdateListener(this, $view, $amount));
		$view.startAnimation($anim);
	}

	/**
	 * runOnUiThread runs it at once on the UI thread and posts it from any other thread.
	 */
	private void postProgram(final Program $program) {
		runOnUiThread(new ProgramStartRunnable(this, $program));
	}

	/**
	 * Same coalescing as showTitle, but the text goes to the flipper's first child.
	 */
	private void showMessage(CharSequence $string) {
		handler2.removeMessages(MSG_SHOW_MESSAGE);
		Message $msg = handler2.obtainMessage(MSG_SHOW_MESSAGE, $string);
		$msg.sendToTarget();
	}

	public static int setState(TingjianlaActivity activity, int value) {
		activity.state = value;
		return value;
	}

	public static Rect getOverlayRect(TingjianlaActivity activity) {
		return activity.overlayRect;
	}

	public static Animation setSlideOutAnimation(TingjianlaActivity activity,
			Animation value) {
		activity.slideOutAnimation = value;
		return value;
	}

	public static int setCurrentStep(TingjianlaActivity activity, int value) {
		activity.currentStep = value;
		return value;
	}

	public static Animation setFadeAnimation(TingjianlaActivity activity,
			Animation value) {
		activity.fadeAnimation = value;
		return value;
	}

	public static ImageView getRootImage(TingjianlaActivity activity) {
		return activity.rootImage;
	}

	/**
	 * Works like showCoinFloat but is anchored to scoreView: the number slides from its right edge
	 * to its left edge while rising.
	 */
	private void showMinusFloat(int $amount) {
		int res = ResourceIds.LayoutResolver.getIdentifier(this, "");
		TextView $view = (TextView) getLayoutInflater().inflate(res,
				floatContainer, false);
		FrameLayout.LayoutParams $params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		$params.gravity = Gravity.TOP | Gravity.LEFT;
		$view.setText("" + $amount);
		floatContainer.addView($view, $params);

		int statusHeight = ViewUtils2.getStatusBarHeight(this);
		Rect viewRect = new Rect();
		scoreView.getGlobalVisibleRect(viewRect);
		float x1 = viewRect.right;
		float y1 = viewRect.bottom + viewRect.height() / 4 - statusHeight;
		float destX2 = viewRect.left;
		float y2 = viewRect.top - viewRect.height() / 4 - statusHeight;
		Animation $anim = new TranslateAnimation(x1, destX2, y1, y2);
		$anim.setDuration(1000);
		$anim.setInterpolator(new DecelerateInterpolator());
		$anim.setFillBefore(true);
		$anim.setAnimationListener(new TextCountAnimationListener(this, $view,
				$amount));
		$view.startAnimation($anim);
	}

	public static ViewGroup getFloatContainer(TingjianlaActivity activity) {
		return activity.floatContainer;
	}

	/**
	 * Floats the view up from 2/5 of the container's height, centered horizontally, by 1/8 of that
	 * height. For a container 1000 px tall at top 50, with a 50 px status bar, y runs from
	 * 50+400-50 = 400 to 275.
	 */
	private void showBonusIcon(int $amount) {
		int res = ResourceIds.LayoutResolver.getIdentifier(this, "");
		View $view = getLayoutInflater().inflate(res, floatContainer, false);
		FrameLayout.LayoutParams $params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		$params.gravity = Gravity.TOP | Gravity.LEFT;
		floatContainer.addView($view, $params);

		int statusHeight = ViewUtils2.getStatusBarHeight(this);
		Rect viewRect = new Rect();
		floatContainer.getGlobalVisibleRect(viewRect);
		float x1 = viewRect.left + viewRect.width() / 2;
		float y1 = viewRect.top + viewRect.height() * 2 / 5 - statusHeight, y2 = y1
				- viewRect.height() / 8;
		Animation $anim = new TranslateAnimation(x1, x1, y1, y2);
		$anim.setDuration(1000);
		$anim.setInterpolator(new DecelerateInterpolator());
		$anim.setFillBefore(true);
		$anim.setAnimationListener(new RewardAnimationListener(this, $view,
				$amount));
		$view.startAnimation($anim);
	}

	public static void showCenterTextFor(TingjianlaActivity activity, int value) {
		activity.showCenterText(value);
	}

	public static Program getCurrentProgram(TingjianlaActivity activity) {
		return activity.currentProgram;
	}

	/**
	 * Pauses the previous stream so sounds do not overlap. SoundPool.play returns 0 on failure,
	 * and a stored 0 skips the pause on the next call. Exceptions are swallowed.
	 */
	private void playSound(int $id) {
		try {
			int $stream = playingStreamId;
			if ($stream > 0)
				soundPool.pause($stream);
			playingStreamId = soundPool.play($id, 1.0f, 1.0f, 1, 0, 1.0f);
		} catch (Exception e) {

		}
	}

	public static Boolean getLastQuestionCorrect(TingjianlaActivity activity) {
		return activity.lastQuestionCorrect;
	}

	private void showCenterText(int $sec) {
		CharSequence $string = CountdownFormatter.formatCountdown(this, $sec, 0xFFAC621B);
		showTitle($string);
	}

	/**
	 * Handles back and the exit button, and ignores calls within 2500 ms of lastResumeTime. With
	 * no program, or a program not active at currentStep, it shows a dialog that can finish the
	 * activity. Otherwise it picks a message from a string array by answer state and reward stars.
	 */
	private void loadConfig() {
		// 如果间隔太短，忽略
		if (lastResumeTime > 0
				&& SystemClock.elapsedRealtime() - 2500 < lastResumeTime) {
			return;
		}
		Program $program = currentProgram;
		QuestionTimeline $source = questionSource;
		int $step = currentStep;
		if ($program == null
				|| ProgramController.getBroadcastState($step,
						$program) != 0) {
			new AlertDialog.Builder(this)
					.setTitle(ResourceIds.StringResolver.getIdentifier(this, ""))
					.setMessage(
							ResourceIds.StringResolver.getIdentifier(this, ""))
					.setPositiveButton(
							ResourceIds.StringResolver.getIdentifier(this, ""),
							null)
					.setNegativeButton(
							ResourceIds.StringResolver.getIdentifier(this, ""),
							new FinishDialogClickListener(this)).show();
			return;
		}

		// 55 or more reward stars counts as enough.
		int $coin1 = getRewardStar(getContext());
		boolean $enough = $coin1 >= 55;
		QuestionSlot $task = $source == null ? null : $source
				.findLastQuestionSlot();
		boolean $answered = false;
		// The last question counts as answered when the first field of its stored answer is
		// non-empty, or when currentStep is past its start time.
		if ($task != null) {
			String $answer = (String) getAnswers(this).get(
					$task.question.getStQuestionId());
			String $value = StringUtils.split($answer, "")[0];

			if ($value.length() != 0) {
				$answered = true;
			} else if ($step > $task.startTime) {
				$answered = true;
			}
		}

		String[] $strings = getResources()
				.getStringArray(ResourceIds.ArrayResolver.getIdentifier(this,
						""));
		// The index is 2 when answered with enough stars or at most 120 s left, 1 when answered
		// otherwise, 0 when unanswered with enough stars, and 1 otherwise. A 1800 s program at
		// step 1700 has 100 s left, so an answered user sees index 2.
		int $index = 1;
		if ($answered) {
			int $rest = $program.getNmProgramDuration() - $step;
			if ($enough || $rest <= 120) {
				$index = 2;
			}
		} else if ($enough) {
			$index = 0;
		}

		new AlertDialog.Builder(this)
				.setTitle(ResourceIds.StringResolver.getIdentifier(this, ""))
				.setMessage($strings[$index])
				.setPositiveButton(
						ResourceIds.StringResolver.getIdentifier(this, ""),
						null)
				.setNegativeButton(
						ResourceIds.StringResolver.getIdentifier(this, ""),
						new ExitDialogClickListener(this)).show();
	}

	public static TextView getScoreView(TingjianlaActivity activity) {
		return activity.scoreView;
	}

	public static TextView getCoinView(TingjianlaActivity activity) {
		return activity.coinView;
	}

	/**
	 * Acts only in state -1 or STATE_PROGRAM_ANIMATION. It cancels and forgets the timer, hides
	 * the countdown view while keeping its layout space, and runs ActivityRunnable on the UI
	 * thread.
	 */
	private void clearSession() {
		synchronized (stateLock) {
			if (state == STATE_IDLE || state == STATE_QUESTION_ANIMATION
					|| state == STATE_DETECT) {
				return;
			}
		}

		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownView.setVisibility(View.INVISIBLE);
		runOnUiThread(new ActivityRunnable(this));
	}

	public static DigitView getDigitView(TingjianlaActivity activity) {
		return activity.digitView;
	}

	/**
	 * Moves any non-idle state to STATE_IDLE and shows the loading overlay. The idle page is
	 * rebuilt only on first entry or when another child is displayed: questions are cleared, child
	 * 0 is shown, both frame animations restart, and the tip is hidden and shown again 4 s later.
	 */
	private void reloadConfig() {
		synchronized (stateLock) {
			if (state != STATE_IDLE) {
				handler2.obtainMessage(MSG_LOADING_ANIMATION, View.VISIBLE, 0)
						.sendToTarget();
				questionFlipper.stopFlipping();
				// 首次进入时强制回到首页
				boolean $force = state == -1;
				state = STATE_IDLE;
				if ($force || imageSwitcher.getDisplayedChild() != 0) {
					questionContainer.removeAllViews();
					imageSwitcher.setDisplayedChild(0);

					ViewUtils2.restartFrameAnimation(iconImage.getDrawable());
					ViewUtils2.restartFrameAnimation(hintImage.getDrawable());

					handler2.removeMessages(MSG_SHOW_TIP);
					tipView.setVisibility(View.INVISIBLE);
					handler2.sendEmptyMessageDelayed(MSG_SHOW_TIP, 4000);
				}
			}
		}
	}

	public static ImageView getIconImage(TingjianlaActivity activity) {
		return activity.iconImage;
	}

	/**
	 * Enters STATE_DETECT and schedules StateResetRunnable DELAY_DETECTION ms later.
	 */
	private void startDetectorIfPermitted() {
		synchronized (stateLock) {
			state = STATE_DETECT;
		}
		handler2.postDelayed(new StateResetRunnable(this),
				DELAY_DETECTION);
	}

	public static ImageView getHintImage(TingjianlaActivity activity) {
		return activity.hintImage;
	}

	/**
	 * Vibrates for 50 ms when the service lookup returns a vibrator, then plays the click sound.
	 */
	private void createDetector() {
		Vibrator vibrator = (Vibrator) getSystemService("");
		if (vibrator != null) {
			vibrator.vibrate(50);
		}

		playSound(soundClick);
	}

	public static Animation getSlideInAnimation(TingjianlaActivity activity) {
		return activity.slideInAnimation;
	}

	public static ImageView getTipImage(TingjianlaActivity activity) {
		return activity.tipImage;
	}

	public static Animation getSlideOutAnimation(TingjianlaActivity activity) {
		return activity.slideOutAnimation;
	}

	public static Animation getFadeAnimation(TingjianlaActivity activity) {
		return activity.fadeAnimation;
	}

	public static boolean isTimeoutPending(TingjianlaActivity activity) {
		return activity.timeoutPending;
	}

	public static Runnable getPollRunnable(TingjianlaActivity activity) {
		return activity.pollRunnable;
	}

	public static void resetToIdle(TingjianlaActivity activity) {
		activity.reloadConfig();
	}

	public static Object getStateLock(TingjianlaActivity activity) {
		return activity.stateLock;
	}

	public static int getState(TingjianlaActivity activity) {
		return activity.state;
	}

	public static CountDownView getCountDownView(TingjianlaActivity activity) {
		return activity.countDownView;
	}

	public static ViewGroup getQuestionContainer(TingjianlaActivity activity) {
		return activity.questionContainer;
	}

	public static CountDownTimer getCountDownTimer(TingjianlaActivity activity) {
		return activity.countDownTimer;
	}

	public static ChoiceCallback getCountdownTask(TingjianlaActivity activity) {
		return activity.countdownTask;
	}

	public static View getLoadingView(TingjianlaActivity activity) {
		return activity.loadingView;
	}

	public static ProgressBar getProgressBar(TingjianlaActivity activity) {
		return activity.progressBar;
	}

	/**
	 * Synchronized on the activity, so identifications never interleave. A negative identity only
	 * updates progress. Otherwise it toggles the progress counter between 0 and -1 and calls
	 * onSessionReady. It then looks up the program under ProgramDao.lock, makes any found program
	 * current along with its timeline, and saves the program id when the identity is new.
	 */
	@Override
	protected synchronized void onIdentified(long $identity, ClockTime $tm) {
		int $id = (int) $identity;
		if ($id < 0) {
			updateProgress($tm);
		} else {
			if (progressController != null) {
				if (progressController.getLast() == -1) {
					progressController.setCountdown(0);
				} else {
					progressController.setCountdown(-1);
				}
			}
			onSessionReady();
			Program $nextProgram;
			synchronized (ProgramDao.lock) {
				$nextProgram = programStore.findByIdentity($id);
			}

			if ($nextProgram != null) {
				currentProgram = $nextProgram;
				// The timeline is rebuilt for every found program, even when its identity has not
				// changed.
				questionSource = ProgramController.getProgramData($nextProgram);
				if (lastProgramIdentity == -1) {
					needsRefresh = true;
					saveProgramId(this, $nextProgram.getStProgramId());
				} else if (lastProgramIdentity != $nextProgram
						.getStProgramIdentity()) {
					currentQuestion = null;
					lastProgramIdentity = $nextProgram.getStProgramIdentity();
					needsRefresh = true;
					saveProgramId(this, $nextProgram.getStProgramId());
				}
			}
			updateProgress($tm);
		}

		Program $program = currentProgram;
		// Only positive identities resize the progress bar.
		if ($program != null && $id > 0) {
			progressBar.setMax($program.getNmProgramDuration());
		}
	}

	/**
	 * Installs this activity as the default uncaught-exception handler and keeps the previous one.
	 * It then resolves each view by resource name, restores stored counters and texts, loads the
	 * ad image and four sounds, and hooks a layout listener onto rootImage.
	 */
	@Override
	protected void initContent(Bundle savedInstanceState) {
		Intent $intent = getIntent();
		if ($intent != null) {
		}

		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		imageOptions = new DisplayOptionsBuilder().cacheInMemory(true)
				.cacheOnDisk(true).build();

		int[] $ids = new int[] {
				ResourceIds.IdResolver.getIdentifier(this, ""),
				ResourceIds.IdResolver.getIdentifier(this, ""),
				ResourceIds.IdResolver.getIdentifier(this, ""),
				ResourceIds.IdResolver.getIdentifier(this, "") };
		hideViews(this, $ids);

		int $id5 = ResourceIds.IdResolver.getIdentifier(this, "");
		View $button = findViewById($id5);
		new ShowViewClickListener(this).attach($button);

		int $id = ResourceIds.IdResolver.getIdentifier(this, "");
		floatContainer = (ViewGroup) findView($id);

		int $viewId2 = ResourceIds.IdResolver.getIdentifier(this, "");
		floatLayer = (FrameLayout) findView($viewId2);

		int $id2 = ResourceIds.IdResolver.getIdentifier(this, "");
		rulesView = findView($id2);

		int $id3 = ResourceIds.IdResolver.getIdentifier(this, "");
		titleView = (TextView) findView($id3);

		int $id4 = ResourceIds.IdResolver.getIdentifier(this, "");
		subtitleView = (TextView) findView($id4);

		int $id6 = ResourceIds.IdResolver.getIdentifier(this, "");
		scoreView = (TextView) findView($id6);

		int $id7 = ResourceIds.IdResolver.getIdentifier(this, "");
		coinView = (TextView) findView($id7);

		int $id8 = ResourceIds.IdResolver.getIdentifier(this, "");
		imageSwitcher = (ViewAnimator) findView($id8);

		int $viewId = ResourceIds.IdResolver.getIdentifier(this, "");
		resultContainer = (ViewGroup) findView($viewId);

		int $id9 = ResourceIds.IdResolver.getIdentifier(this, "");
		programContainer = (ViewGroup) findView($id9);

		int $id10 = ResourceIds.IdResolver.getIdentifier(this, "");
		questionContainer = (ViewGroup) findView($id10);

		int $id11 = ResourceIds.IdResolver.getIdentifier(this, "");
		questionFlipper = (ViewFlipper) findView($id11);

		int $id12 = ResourceIds.IdResolver.getIdentifier(this, "");
		countDownView = (CountDownView) findView($id12);

		int $id13 = ResourceIds.IdResolver.getIdentifier(this, "");
		rootImage = (ImageView) findView($id13);

		int $id14 = ResourceIds.IdResolver.getIdentifier(this, "");
		overlayView = findView($id14);

		int $id15 = ResourceIds.IdResolver.getIdentifier(this, "");
		digitView = (DigitView) findView($id15);

		int $id16 = ResourceIds.IdResolver.getIdentifier(this, "");
		iconImage = (ImageView) findView($id16);

		int $id17 = ResourceIds.IdResolver.getIdentifier(this, "");
		tipView = (TextView) findView($id17);

		int $id18 = ResourceIds.IdResolver.getIdentifier(this, "");
		hintImage = (ImageView) findView($id18);
		// reloadConfig later restarts this drawable as a frame animation.
		hintImage.setImageDrawable(AnimationDrawableFactory.createAnimationDrawable(this));

		int $id19 = ResourceIds.IdResolver.getIdentifier(this, "");
		imageSwitcherView = (ImageSwitcher) findView($id19);

		int $viewId3 = ResourceIds.IdResolver.getIdentifier(this, "");
		tipImage = (ImageView) findView($viewId3);

		int $id20 = ResourceIds.IdResolver.getIdentifier(this, "");
		progressBar = (ProgressBar) findView($id20);

		int $value = getPrefs(getContext()).getInt("", 0);
		digitView.setValue($value);
		// addIncorrect and addCorrect are called with 0, and their results fill the two counters.
		scoreView.setText(Integer.toString(addIncorrect(this, 0)));
		coinView.setText(Integer.toString(addCorrect(this, 0)));

		SecurePrefs $prefs = getPrefs(this);
		String $string = $prefs.getString("", "");
		setTextById(ResourceIds.IdResolver.getIdentifier(this, ""),
				$string);

		String $adImage = $prefs.getString("", "");
		int $resId = ResourceIds.DrawableResolver.getIdentifier(this, "");
		// The ad image skips the memory cache and uses the same drawable while loading and on
		// failure.
		DisplayOptions $options2 = new DisplayOptionsBuilder()
				.cacheInMemory(false).cacheOnDisk(true)
				.showImageOnLoading($resId).showImageOnFail($resId).build();
		ImageView $view = (ImageView) findView(ResourceIds.IdResolver
				.getIdentifier(this, ""));
		ImageLoaderHelper.display($adImage, $view, $options2);

		int $resId2 = ResourceIds.IdResolver.getIdentifier(this, "");
		loadingView = findView($resId2);

		ViewTreeObserver $vto = rootImage.getViewTreeObserver();
		VisibleRectLayoutListener listener = new VisibleRectLayoutListener(this);
		$vto.addOnGlobalLayoutListener(listener);

		// The title starts with the stored total time, formatted as a countdown.
		int $total = getTimeTotal(this);
		showCenterText($total);

		int $id22 = ResourceIds.IdResolver.getIdentifier(this, "");
		helpStub = (ViewStub) findView($id22);

		// Allows at most 4 streams at once on the ring audio stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_RING, 5);
		int $id21 = ResourceIds.RawResolver.getIdentifier(this,
				"");
		soundSuccess = soundPool.load(this, $id21, 1);

		int $id24 = ResourceIds.RawResolver.getIdentifier(this,
				"");
		soundClick = soundPool.load(this, $id24, 1);

		int $id23 = ResourceIds.RawResolver.getIdentifier(this, "");
		soundFail = soundPool.load(this, $id23, 1);

		int $id25 = ResourceIds.RawResolver.getIdentifier(this, "");
		soundWin = soundPool.load(this, $id25, 1);

		int $color = 0xFFEF7500;
		SpannableBuilder $tipString = new SpannableBuilder("")
				.appendStyled("", $color).append("");
		tipView.setText($tipString.build());
	}

	/**
	 * A valid config replaces the progress counter, starts async loading, records lastResumeTime,
	 * reloads the saved program, refreshes at cursor 0 and resets the countdown. An invalid config
	 * shows a dialog whose only button finishes the activity.
	 */
	@Override
	protected void applyConfig(UiConfig $config) {
		if ($config.isValid()) {
			PermissionUtil.stop(progressController);

			// The old counter goes to PermissionUtil.stop before a new listener, seeded with the
			// stored total time, replaces it.
			progressController = new PlaybackProgressListener(this, null);
			progressController.setCounter(getTimeTotal(this));
			progressController.start();

			startAsyncLoad();

			lastResumeTime = SystemClock.elapsedRealtime();
			synchronized (ProgramDao.lock) {
				String $id = getProgramId(this);
				currentProgram = programStore.findById($id);
			}
			if (currentProgram != null) {
				progressBar.setMax(currentProgram.getNmProgramDuration());
			}

			refreshQuestion(0, getTimeTotal(this), true);
			clearSession();

			ErrorReporter.validateFromPrefs(this, getPrefs(this));
		} else {
			new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage("")
					.setNegativeButton(
							ResourceIds.StringResolver.getIdentifier(getContext(), ""),
							new FinishClickListener(this)).show();
		}
	}

	/**
	 * Reports the detector's status and detail when present, plus the stored uid and the error
	 * code. The try keeps a reporting failure from blocking the feedback below: -1002 gets a toast
	 * through handler2, and any other code gets a dialog on the UI thread.
	 */
	@Override
	public void onDetectorError(DetectorThread $thread, int $error,
			String $re) {
		try {
			JsonObject $json = new JsonObject();
			if ($thread != null) {
				$json.put("", $thread.getStatus());
				$json.put("", $thread.getDetail());
			}
			String $uid = getPrefs(this).getString("", "");
			$json.put("uid", (Object) $uid);
			$json.put("", $error);
			ErrorReporter.reportError(this, getPrefs(this), "", $json);
		} catch (Exception e) {

		}

		if ($error == -1002) {
			ToastUtils.postToast(this, handler2, "");
		} else {
			runOnUiThread(new ErrorCodeDialogRunnable(this, $error));
		}
	}

	/**
	 * Active means getBroadcastState returns 0 for that time; a null program is never active.
	 */
	protected boolean isProgramActive(Program $program, int $broadcastTime) {
		return $program != null
				&& ProgramController.getBroadcastState($broadcastTime,
						$program) == 0;
	}

	/**
	 * Returns true for each code it handles, so the Handler stops there, and false for any other
	 * code.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_EMPTY:
			return true;
		case MSG_SHOW_MESSAGE: {
			CharSequence $message = (CharSequence) msg.obj;
			TextView $view = (TextView) questionFlipper.getChildAt(0);
			$view.setText($message);
			return true;
		}
		case MSG_SHOW_TIP:
			tipView.setVisibility(View.VISIBLE);
			return true;
		case MSG_SHOW_TITLE: {
			CharSequence $message = (CharSequence) msg.obj;
			titleView.setText($message);
			return true;
		}
		case MSG_LOAD_IMAGE:
			// Removes pending copies before loading, so a burst of requests loads once.
			handler2.removeMessages(MSG_LOAD_IMAGE);
			loadProgramImage(msg);
			return true;
		// arg1 carries the level and obj the target ImageView.
		case MSG_SET_LEVEL:
			((ImageView) msg.obj).setImageLevel(msg.arg1);
			return true;
		case MSG_SET_TEXT:
			messageView.setText((CharSequence) msg.obj);
			return true;
		// Animates only when arg1 asks for the opposite of the overlay's current visibility, so
		// repeated requests do not restart it.
		case MSG_LOADING_ANIMATION: {
			// arg1 为目标可见状态
			if (msg.arg1 == View.VISIBLE && loadingView.getVisibility() == View.GONE) {
				int $animId = ResourceIds.AnimResolver.getIdentifier(getContext(), "");
				Animation $anim = AnimationUtils.loadAnimation(this, $animId);
				$anim.setAnimationListener(new ToggleVisibilityAnimationListener(this));
				ViewUtils2.restartAnimation(loadingView, $anim);
			} else if (msg.arg1 == View.GONE && loadingView.getVisibility() == View.VISIBLE) {
				int $animId = ResourceIds.AnimResolver.getIdentifier(getContext(), "");
				Animation $anim = AnimationUtils.loadAnimation(this, $animId);
				$anim.setAnimationListener(new HideOnAnimationListener(this));
				ViewUtils2.restartAnimation(loadingView, $anim);
			}
			return true;
		}
		default:
			break;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int $requestCode, int $resultCode,
			Intent $data) {
		// After the treasure chest returns, the stored value is read back into both digitView and
		// scoreView; super runs for every request code.
		if ($requestCode == REQUEST_TREASURE_CHEST) {
			int $value = getPrefs(getContext())
					.getInt("", 0);
			digitView.setValue($value);
			scoreView.setText("" + $value);
		}
		super.onActivityResult($requestCode, $resultCode, $data);
	}

	/**
	 * Back closes the help view first, then the rules view, and only then goes to loadConfig's
	 * exit dialog.
	 */
	@Override
	public void onBackPressed() {
		if (ViewUtils2.isVisible(helpView)) {
			ViewUtils2.hide(helpView);
		} else if (ViewUtils2.isVisible(rulesView)) {
			rulesView.setVisibility(View.GONE);
		} else {
			loadConfig();
		}
	}

	/**
	 * Dispatches by view id to the exit dialog, closing the rules, the treasure chest (with the
	 * current program and a stored token), showing help, or hiding help.
	 */
	@Override
	public void onClick(View $view) {
		int $id = $view.getId();
		if ($id == ResourceIds.IdResolver.getIdentifier(this, "")) {
			loadConfig();
		} else if ($id == ResourceIds.IdResolver.getIdentifier(this, "")) {
			rulesView.setVisibility(View.GONE);
		} else if ($id == ResourceIds.IdResolver.getIdentifier(this, "")) {
			Intent $intent = new Intent(this, OpenTreasureChestActivity.class);
			$intent.putExtra("", currentProgram);
			SecurePrefs $prefs = getPrefs(this);
			String $token = $prefs.getString("", "");
			$intent.putExtra("", $token);
			startActivityForResult($intent, REQUEST_TREASURE_CHEST);
		} else if ($id == ResourceIds.IdResolver.getIdentifier(this, "")) {
			// The help view is inflated from its stub once and then reused. Click binding, the
			// model hint and the styled tip are set up only on that first inflation.
			if (helpView == null) {
				helpView = helpStub.inflate();
				ViewUtils2.bindViewClicks(helpView, this,
						ResourceIds.IdResolver.getIdentifier(this, ""));

				// 判别机型
				String $model = Build.MODEL;
				// Build.MODEL is tested against two patterns; the first match makes one extra view
				// visible.
				if (Pattern.compile("").matcher($model).find()) {
					helpView.findViewById(
							ResourceIds.IdResolver.getIdentifier(this, ""))
							.setVisibility(View.VISIBLE);
				} else if (Pattern.compile("").matcher($model).find()) {
					helpView.findViewById(
							ResourceIds.IdResolver.getIdentifier(this, ""))
							.setVisibility(View.VISIBLE);
				}

				int $color = 0xFF8C3607;
				SpannableBuilder $sb = new SpannableBuilder("");
				$sb.appendRange("", $color, 1);
				$sb.append("");

				int $tipId = ResourceIds.IdResolver.getIdentifier(this, "");
				TextView $tipView = (TextView) helpView.findViewById($tipId);
				$tipView.setText($sb.build());
			}

			helpView.setVisibility(View.VISIBLE);

			// Every help click also calls ShareHelper.openBrowser with ShareInfo.HELP.
			ShareHelper.openBrowser(this, ShareInfo.HELP);
		} else if ($id == ResourceIds.IdResolver.getIdentifier(this, "")) {
			ViewUtils2.hide(helpView);
		}
	}

	/**
	 * Releases the sound pool (errors ignored), cancels the countdown, zeroes a stored int, and
	 * restores the previous exception handler before calling super.
	 */
	@Override
	protected void onDestroy() {
		try {
			soundPool.release();
		} catch (Exception e) {

		}

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		getPrefs(getContext()).edit().putInt("", 0).apply();
		Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
		super.onDestroy();
	}

	/**
	 * On API 10 and below, RecycleImagesRunnable runs 500 ms after resume. In the idle or program
	 * state, the overlay's old animation is cleared and the overlay is asked to show again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (Build.VERSION.SDK_INT <= 10) {
			handler2.postDelayed(new RecycleImagesRunnable(this), 500);
		}

		synchronized (stateLock) {
			if (state == STATE_IDLE || state == STATE_PROGRAM_ANIMATION) {
				if (loadingView != null) {
					loadingView.clearAnimation();
				}

				progressBar.setVisibility(View.VISIBLE);
				handler2.obtainMessage(MSG_LOADING_ANIMATION, View.VISIBLE, 0)
						.sendToTarget();
			}
		}
		tipImage.postDelayed(pollRunnable, 1000);
	}

	/**
	 * Caches rootImage's visible rect each time the window gains focus.
	 */
	@Override
	public void onWindowFocusChanged(boolean $focus) {
		super.onWindowFocusChanged($focus);
		if ($focus) {
			rootImage.getGlobalVisibleRect(imageRect);
		}
	}

	/**
	 * 重写uncaughtException方法,用于异常捕获
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// Prints the stack trace, then reports the detector state, uid, message and full trace as
		// JSON. Any failure while reporting is swallowed, so the decision below still runs.
		if (throwable != null) {
			throwable.printStackTrace();
			try {
				JsonObject $json = new JsonObject();
				DetectorThread $handler = detectorThread;

				if ($handler != null) {
					$json.put("", $handler.getStatus());
					$json.put("", $handler.getDetail());
				}

				String $uid = getPrefs(this).getString("",
						"");
				$json.put("uid", (Object) $uid);

				StringWriter $writer = new StringWriter();
				PrintWriter $printWriter = new PrintWriter($writer);
				throwable.printStackTrace($printWriter);

				String $message = throwable.getMessage();
				$json.put("msg", (Object) $message);
				$json.put("", (Object) $writer.toString());
				ErrorReporter.reportError(this,
						getPrefs(this), "", $json, 0L);
			} catch (Exception e) {

			}
		}
		// Only a worker thread's failure is swallowed; the main thread's goes on to the default
		// handler, as nothing on the screen runs once that thread has ended.
		if ((throwable instanceof NullPointerException
				|| throwable instanceof IndexOutOfBoundsException
				|| throwable instanceof IOException
				|| throwable instanceof SQLException
				|| throwable instanceof RuntimeException)
				&& thread != Looper.getMainLooper().getThread()) {
			// RuntimeException already includes the first two types tested, so this returns for
			// any RuntimeException, IOException or SQLException off the main thread. Errors, other
			// exceptions, and anything thrown on the main thread go on.
			return;
		}

		// With no previous handler, the activity finishes instead.
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, throwable);
		} else {
			finish();
		}
	}
}
