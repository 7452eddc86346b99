/*
 * Base activity for sound-based content detection: onCreate records the entry time, clears session
 * values after a day away, stores user details from the intent in the shared SecurePrefs, checks a
 * custom permission, and then loads config either directly or after the remind screen returns OK.
 * Config drives the detector type and the periodic sync thread, and startDetectorIfPermitted
 * builds an AwmSyncDetector that runs on a DetectorThread. Payload events go from onPayload
 * through handlePayload and dispatchPayload to the subclass's onIdentified. Session counters,
 * times and answers live in prefs, and finish packs them into the result intent before clearing
 * the session.
 */
package com.obsario.program;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.WindowManager;

import com.ellenia.syncnow.AwmSyncDetector;
import com.ellenia.syncnow.AwmSyncDetector.DetectorParameters;
import com.ellenia.syncnow.AwmSyncDetector.SdkDetectorType;
import com.ellenia.syncnow.AwmSyncDetector.SnapDetectorParameters;
import com.kantarmedia.syncnow.AwmSyncDetectorFactory;
import com.ellenia.syncnow.AwmSyncDetectorListener;
import com.ellenia.syncnow.AwmSyncDetectorListener.AlarmEvent;
import com.ellenia.syncnow.AwmSyncDetectorListener.PayloadEvent;
import com.ellenia.syncnow.AwmSyncDetectorListener.PayloadType;
import com.obsario.ObsarioNative;
import com.obsario.module.tjl.activity.TjlRemindActivity;
import com.obsario.module.tjl.db.model.Program;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class DetectorActivity extends BaseActivity2 implements AwmSyncDetectorListener, OnSyncListener {
  
  /**
   * Request code for the remind screen; onActivityResult matches it to decide whether to load
   * config or cancel.
   */
  private static final int REQUEST_REMIND = 0x120;
  /**
   * 获取派发
   * @param contentId
   * @param timeStamp
   */
  abstract protected void onIdentified(long contentId, ClockTime timeStamp);
  
  /**
   * Set by loadConfig and reloadConfig; getDetectorType and restartTimer read it, so detection
   * must start only after one of those has run.
   */
  private UiConfig config;
  protected AwmSyncDetector detector;
  protected DetectorThread detectorThread;
  protected ProgramDao programStore;
  /**
   * When true, finish returns RESULT_CANCELED with an error report instead of the session summary;
   * onActivityResult sets it when the remind screen is not confirmed.
   */
  protected boolean cancelled;
  /**
   * Guards start and stop under the activity lock: startDetectorIfPermitted acts only while this
   * is false, and stopDetector only while it is true.
   */
  protected boolean detecting;
  /**
   * Lets finish run its body once; it is checked and set inside a synchronized block so concurrent
   * calls cannot both pass.
   */
  boolean finishing;
  private PeriodicSyncThread reloadTimer;
  private long detectStartTime;
  /**
   * Lazily parsed map from question id to a cost#period string, shared by getAnswers and
   * saveAnswer.
   */
  private Map answers;
  /**
   * Last total passed to setTotalTime, used to skip writes when the value is unchanged; it starts
   * at 0, so a first total of 0 is not written.
   */
  private int totalTime;
  protected final Handler handler = new Handler();
  /**
   * Most recently created instance; dispatchPayload delivers results to it rather than to the
   * instance that received the event.
   */
  private static DetectorActivity current; 
  
  /**
   * 初始化视图
   * @param savedInstanceState
   */
  protected abstract void initContent(Bundle savedInstanceState);
  protected abstract void applyConfig(UiConfig config);
  /**
   * Shows an indeterminate progress dialog that runs ErrorAlertTask, but only while detection is
   * not running.
   */
  protected synchronized void startAsyncLoad() {
    if (!detecting) {
      ProgressTaskLauncher launcher = new ProgressTaskLauncher(Res.string.get(this, ""), true);
      launcher.setIndeterminate(true);
      launcher.setTask(new ErrorAlertTask(this, launcher));
      launcher.show(this, new Void[0]);
    }
  }
  
  /**
   * Process-wide SecurePrefs, created on the first getPrefs call with whatever Context is passed
   * then; later contexts are ignored.
   */
  private static SecurePrefs prefsCache; 
  
  /**
   * 获取缓存
   */
  public static SecurePrefs getPrefs(Context context) {
    if(prefsCache == null) {
      prefsCache = new SecurePrefs(context, AppConstants.prefsName);
    }
    return prefsCache;
  }
  
  protected SecurePrefs prefs;
  
  /**
   * Adds count to the stored correct total and returns the new total.
   */
  public int addCorrect(Context ctx,int count) {
    return addToPref(ctx, "v_user_CORRECT", count);
  }
  
  public int getTimeTotal(Context ctx) {
    return getPrefs(ctx).getInt("v_user_TIME_TOTAL", 0);
  }
  
  protected void pauseDetection() {
    stopDetector();
  }
  
  public void saveLivePeriod(Context ctx,int period) {
    getPrefs(ctx).edit().putInt("v_user_LIVE_PROGRAM_PERIOD", period).commit();  
  }
  
  /**
   * Returns -1 when no period was saved; finish treats a negative value as unset and falls back to
   * the program's period count.
   */
  private int getLiveProgramPeriod(Context ctx) {
    return getPrefs(ctx).getInt("v_user_LIVE_PROGRAM_PERIOD", -1);
  }
  
  /**
   * 设置并返回计数.
   */
  private int addToPref(Context ctx,String key,int count) {
    // Called only so that prefsCache exists before it is read directly below.
    getPrefs(ctx);
    // Read-modify-write with no lock, so concurrent callers can lose an update; for example, a
    // stored 3 plus a count of 2 stores and returns 5.
    int ret = prefsCache.getInt(key, 0) + count;
    prefsCache.edit().putInt(key, ret).commit();
    return ret;
  }
  
  protected void onSessionReady() {
  }
  /**
   * 加载配置并同步
   */
  private void loadConfig() {
    config = ConfigManager.loadConfig(this);
    if(StringUtils.isNotEmpty(config.appRootUrl)) {
      AppConstants.appRootUrl = config.appRootUrl;
    }
    long cfgTime = prefs.getLong("config_time", 0L);
    boolean cfgIsInit = config.isValid();
    // Expired means the config is valid and more than 1,200,000 ms (20 minutes) lie between now
    // and config_time in either direction, because of Math.abs.
    boolean cfgIsExpired = cfgIsInit && Math.abs(ServerClock.currentTime() - cfgTime) > 1200000L;
    // An uninitialised config always forces a sync with FinishCallback; a valid one syncs with
    // FinishCallbackImpl and forces only when expired.
    if(!cfgIsInit) {
      //对配置进行第一次更新
      ConfigManager.syncConfig(this, true, new FinishCallback(this));
    } else {
      //已经进行过初始化，配置超过20分钟时强制更新
      ConfigManager.syncConfig(this, cfgIsExpired, new FinishCallbackImpl(this));
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before anything else so that payloads are dispatched to this newest instance.
    current = this;
    setContentView(Res.layout.get(this, ""));
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    prefs = getPrefs(this);
    //距上次进入超过24小时，清除上次的会话。
    
    long currentTime = ServerClock.currentTime();
    // Clears the session when more than DateUtils.DAY_IN_MILLIS lies between the server clock and
    // the stored entry time; a missing entry time reads as 0, so a first launch clears too.
    if(Math.abs(currentTime - prefs.getLong("v_user_LAST_ENTER_TIME", 0L)) > DateUtils.DAY_IN_MILLIS) {
      clearSession();
    }
    // The entry time is stored after the check so the next launch compares against this one.
    prefsCache.edit().putLong("v_user_LAST_ENTER_TIME", currentTime).commit();
    
    Intent intent = getIntent();
    if (intent != null) {
      String uid = intent.getStringExtra("EXTRA_UID");
      String nickName = intent.getStringExtra("EXTRA_UNICK");
      String photo = intent.getStringExtra("EXTRA_UPIC");
      String lastUid = prefsCache.getString("v_user_ID", "@");
      // User info is reloaded when the incoming uid differs from the stored one; the "@" default
      // makes a first launch count as different.
      if (!uid.equals(lastUid) || StringUtils.isEmpty(prefsCache.getString("", ""))) {
        ConfigManager.loadUserInfo(this, uid, nickName, photo, false, new UserSyncCallback(this));
      }
      prefsCache.edit()
        .putString("v_user_ID", uid).
        putString("v_user_NICK", nickName)
        .putString("", photo)
        .commit();
      // The star count from the intent is stored only the first time; later launches keep the
      // saved value until clearSession removes it.
      if(!prefsCache.hasKey("v_user_STAR")) {
        int star = intent.getIntExtra("EXTRA_USTAR", 0);
        prefsCache.edit().putInt("v_user_STAR", star).commit();
      }
    }
    // Finishing here happens before programStore is created, which is why finish checks
    // programStore for null.
    if( !PermissionUtil.hasPermission(this, "com.obsario.tingjianla.DETECTOR")) {
      ToastUtils.showShort(this, "没有配置com.obsario.tingjianla.DETECTOR权限");
      finish();
      return;
    }
    programStore = new ProgramDao(this);
    
    // The remind screen is shown unless the stored marker equals PermissionUtil's current marker;
    // when it is shown, config loading waits for its result in onActivityResult.
    boolean showRemind = !PermissionUtil.getRemindMarker(this).equals(prefsCache.getString("cfg_donot_show_remind", ""));
    if(showRemind) {
      Intent remind = new Intent(this, TjlRemindActivity.class);
      startActivityForResult(remind, REQUEST_REMIND);
      overridePendingTransition(Res.anim.get(this, ""), 0);
      initContent(savedInstanceState);
    } else {
      initContent(savedInstanceState);
      loadConfig();
    }
  }
  
  /**
   * Delivers to the static current instance, not necessarily this one, and drops the result when
   * that instance is null or finishing.
   */
  private synchronized void dispatchPayload(long contentId, ClockTime timeStamp) {
    DetectorActivity a = current;
    if(a == null || a.isFinishing()) {
      return;
    }
    a.onIdentified(contentId, timeStamp);
  }
  
  
  @Override
  protected void onDestroy() {
    // Only the reload timer is stopped here; detection is stopped through finish and
    // pauseDetection.
    PermissionUtil.stopThread(reloadTimer);
    super.onDestroy();
  }
  
  public void saveProgramId(Context ctx,String programId) {
    getPrefs(ctx).edit().putString("v_user_PROGRAM_ID", programId).commit();
  }
  
  public String getProgramId(Context ctx) {
    return getPrefs(ctx).getString("v_user_PROGRAM_ID", "");
  }
  
  protected void resetSession() {
    clearSession();
  }
  
  /**
   * Removes the session counters, stars, times, nickname and program choice; the user ID and the
   * last entry time are not removed.
   */
  private void clearSession() {
    getPrefs(this).edit()
      .remove("v_user_NICK")
      .remove("")
      .remove("v_user_STAR")
      .remove("v_user_REWARD_STAR")
      .remove("v_user_CORRECT")
      .remove("v_user_INCORRECT")
      .remove("v_user_PROGRAM_ID")
      
      .remove("v_user_LIVE_PROGRAM_PERIOD")
      .remove("v_user_TIME_TOTAL")
      .remove("v_user_TIME_LIVE")
      
      .remove("")
      .commit();
  }
  
  /**
   * Re-reads the stored config without syncing, lets the subclass apply it, then restarts the
   * periodic sync thread.
   */
  void reloadConfig() {
    config = ConfigManager.loadConfig(this);
    applyConfig(config);
    restartTimer();
  }
  
  /**
   * An error or unknown detector type, or parameters that the detector rejects, makes this throw
   * RuntimeException out of startDetectorIfPermitted.
   */
  private void createDetector() {
    
    // The detector is created and its listener set before the type is queried, because
    // getDetectorType passes the detector in.
    detector = AwmSyncDetectorFactory.createAwmSyncDetector(this);
    detector.setListener(this);
    SdkDetectorType detectorType = getDetectorType();
    if((SdkDetectorType.DETECTOR_TYPE_ERROR == detectorType)) {
      throw new RuntimeException();
    }
    if(SdkDetectorType.DETECTOR_TYPE_SYNCNOW == detectorType) {
      DetectorParameters params = new DetectorParameters();
      // SyncNow detection takes its identifier and timestamp bit counts from AppConstants; the
      // snap branch sets no bit counts.
      params.mNumIdentifierBits = AppConstants.identifierBits;
      params.mNumTimeStampBits = AppConstants.timeStampBits;
      params.mMode = 2;
      params.mTimeStampLoop = true;
      boolean b = detector.setDetectorParameters(params);
      if(!b) {
        throw new RuntimeException("");
      }
    } else if(SdkDetectorType.DETECTOR_TYPE_SNAP == detectorType) {
      SnapDetectorParameters params = new SnapDetectorParameters();
      params.mMode = 2;
      params.mTimeStampLoop = true;
      boolean b = detector.setSnapDetectorParameters(params);
      if(!b) {
        throw new RuntimeException("");
      }
    } else {
      throw new RuntimeException("");
    }
    // Any earlier DetectorThread is stopped before the new one is started on this detector.
    PermissionUtil.stopThread(detectorThread);
    detectorThread = new DetectorThread(detector, this);
    detectorThread.start();
  }
  
  /**
   * Clears the detector fields at once, hands the old detector to a DetectorStopper thread with
   * the latch held in an array, and waits at most one second, so a slow stop blocks the caller for
   * no longer than that.
   */
  final synchronized void stopDetector() {
    if(detecting) {
      detecting = false;
      try {
        AwmSyncDetector d = null;
        PermissionUtil.stopThread(detectorThread);
        detectorThread = null;
        final CountDownLatch[] latches = {new CountDownLatch(1)};
        if(detector != null) {
          d = detector;
          detector = null;
          new DetectorStopper(this, d, latches).start();
        }
        // When there was no detector, no other code holds the latch, so this waits the full
        // second.
        latches[0].await(1L, TimeUnit.SECONDS);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  synchronized void startDetectorIfPermitted() {
    if(!detecting) {
      // Without RECORD_AUDIO, this reports error code -1000 through onDetectorError and leaves
      // detecting false.
      if(!PermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
        onDetectorError(detectorThread, -1000, getString(Res.string.get(this, "")));
        return;
      }
      detectStartTime = SystemClock.uptimeMillis();
      detecting = true;
      createDetector();
    }
  }
  
  private SdkDetectorType getDetectorType() {
    String configUrl = config.configUrl;
    return new ObsarioNative().a(this, detector, configUrl);
  }
  
  private void restartTimer() {
    PermissionUtil.stopThread(reloadTimer);
    // A new thread is started only when the config has a root URL; otherwise the previous one
    // stays stopped.
    if(StringUtils.isNotEmpty(config.appRootUrl) ) {
      reloadTimer = new PeriodicSyncThread(this);
      reloadTimer.start();
    }
  }
  
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An OK result from the remind screen continues into loadConfig; any other result marks the
    // session cancelled and finishes.
    if(requestCode == REQUEST_REMIND) {
      if(resultCode == Activity.RESULT_OK) {
        loadConfig();
        return;
      } else {
        cancelled = true;
        finish();
        return;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Stores the value as cost#period (cost 12 and period 3 become 12#3), then writes the whole map
   * back in serialized form.
   */
  public synchronized void saveAnswer(Context ctx,String qaId ,String qaCost,int period) {
    Map answers = getAnswers(ctx);
    answers.put(qaId, qaCost + "#" +(period));
    prefsCache.edit().putString("", serializeAnswers(answers)).commit();
  }
  
  /**
   * Splits the stored string on @ and lets KeyValueCollector fill a ConcurrentHashMap, which
   * accepts no null keys or values.
   */
  private static Map parseAnswers(String s) {
    final Map ret = new ConcurrentHashMap();
    StringUtils.splitAndMap(s, "@", new KeyValueCollector(ret));
    return ret;
  }
  
  /**
   * Writes id:value@ for each entry and trims the final @; for example, {a=1#2, b=3#4} gives
   * a:1#2@b:3#4 in the map's iteration order, and an empty map gives an empty string.
   */
  private String serializeAnswers(Map answers) {
    StringBuffer buf = new StringBuffer();
    for(Iterator i = answers.entrySet().iterator();i.hasNext();) {
      Map.Entry e = (Entry) i.next();
      buf.append((String)e.getKey()).append(":").append((String)e.getValue()).append("@");
    }
    int len = buf.length();
    if(len > 0) {
      buf.setLength( len - 1 );
    }
    return buf.toString();
  }
  
  /**
   * Parsed from prefs once per instance; later calls return the same map, so saveAnswer edits it
   * in place.
   */
  public synchronized Map getAnswers(Context ctx) {
    if(answers == null) {
      String s = getPrefs(ctx).getString("", "");
      answers = parseAnswers(s);
    }
    return answers;
  }
  
  public int getRewardStar(Context ctx) {
    return getPrefs(ctx).getInt("v_user_REWARD_STAR", 0);
  }
  
  public int addIncorrect(Context ctx,int count) {
    return addToPref(ctx, "v_user_INCORRECT", count);
  }
  
  /**
   * Both paths stop detection and clear the session only after the result is set: the cancelled
   * path sends RESULT_CANCELED and an error report, the normal path a summary intent.
   */
  @Override
  public void finish() {
    synchronized(this) {
      if(finishing) return;
      finishing = true;
    }
    pauseDetection();
    if(cancelled) {
      setResult(Activity.RESULT_CANCELED);
      resetSession();
      try {
        JsonObject json = new JsonObject();
        json.put("uid", (Object) getPrefs(this).getString("v_user_ID", ""));
        json.put("cancelled", true);
        ErrorReporter.reportError(this, getPrefs(this), "", json);
      } catch(Exception e) {}
      super.finish();
    } else {
      Intent intent = new Intent();
      getPrefs(this);
      int time = getTimeTotal(this);
      // Live time is capped at the total and not-live time is floored at 0; total 10 with live 12
      // gives liveTime 10 and notliveTime 0.
      int timeLive = Math.min(getTimeLive(this), time);
      intent.putExtra("time", time);
      intent.putExtra("liveTime", timeLive);
      intent.putExtra("notliveTime", Math.max(0, time - timeLive));
      intent.putExtra("star", prefsCache.getInt("v_user_STAR", 0));
      intent.putExtra("reward", prefsCache.getInt("v_user_REWARD_STAR", 0));
      intent.putExtra("correct", prefsCache.getInt("v_user_CORRECT", 0));
      intent.putExtra("incorrect", prefsCache.getInt("v_user_INCORRECT", 0));
      String programId = prefsCache.getString("v_user_PROGRAM_ID", "");
      Program program = programStore == null ? null : programStore.findById(programId);
      intent.putExtra("programId", programId);
      int liveProgramPeriod = getLiveProgramPeriod(this);
      // The period comes from the saved live period if one was stored, otherwise from the
      // program's period count, otherwise 0.
      if (liveProgramPeriod >= 0) {
        intent.putExtra("period", liveProgramPeriod);
      } else if (program == null) {
        intent.putExtra("period", 0);
      } else {
        intent.putExtra("period", program.getNmPeriods());
      }
      
      Map answers = getAnswers(this);
      StringBuffer periodQaIds = new StringBuffer(); 
      StringBuffer periodQaCosts = new StringBuffer();
      JsonArray allQa = new JsonArray();
      int answersSize = 0;
      
      // An answer joins the current-period id and cost lists only when its period string equals
      // the program's period count; with no program maxQuest is empty, so only answers with an
      // empty period match.
      String maxQuest = program == null?"":program.getNmPeriods()+"";
      for(Iterator i=answers.entrySet().iterator();i.hasNext();) {
        final Map.Entry e = (Entry) i.next();
        final String qaCost = (String) e.getValue();
        String[] costPeriod = StringUtils.split(qaCost, "#");
        String cost = costPeriod[0];
        String period = costPeriod[1];
        // Answers with an empty cost are skipped entirely, so they count nowhere.
        if (StringUtils.isNotEmpty(cost) && !"".equals(cost)) {
          answersSize++;
          if(maxQuest.equals(period)) {
            periodQaIds.append((String) e.getKey()).append(",");
            periodQaCosts.append(cost).append(",");
          }
          if(StringUtils.isNotEmpty(period)) {
            try {
              JsonObject e2 = new JsonObject();
              e2.put("", e.getKey());
              // If building this JSON entry throws MessageException, the entry is left out of
              // qaInfos but stays counted in answersSize and the period lists.
              e2.put("cost", NumberParser.parseInt(cost));
              e2.put("term", NumberParser.parseInt(period));
              allQa.put(e2);
            } catch (MessageException err) {
            }
          }
        }
      }
      
      // Replaces the correct count put earlier with the number of answers that have a cost.
      intent.putExtra("correct", answersSize);
      // Trims the trailing comma from each list, so q1,q2, becomes q1,q2.
      int len = periodQaIds.length();
      if (len > 0) {
        periodQaIds.setLength(len - 1);
      }
      len = periodQaCosts.length();
      if (len > 0) {
        periodQaCosts.setLength(len - 1);
      }
      intent.putExtra("qaIds", periodQaIds.toString());
      intent.putExtra("qaCosts", periodQaCosts.toString());
      if (allQa.length() == 0) {
        intent.putExtra("qaInfos", "");
      } else {
        intent.putExtra("qaInfos", allQa.toString());
      }
      intent.putExtra("userId", prefsCache.getString("v_user_ID", ""));
      intent.putExtra("userName", prefsCache.getString("v_user_NICK", ""));
      intent.putExtra("userPhoto", prefsCache.getString("", ""));
      setResult(Activity.RESULT_OK, intent);
      // The session is cleared only after the result intent has been built from it.
      ErrorReporter.validateIntent(this, intent);
      resetSession();
      super.finish();
    }
  }
  
  /**
   * 累计总时间
   * @param total
   */
  public void setTotalTime(Context ctx,boolean live,int total) {
    // Writes only when the total changes; when live, the live counter rises by one per changed
    // call but never past the total, so total 5 with a stored live value of 5 leaves live at 5.
    if (totalTime != total) {
      getPrefs(ctx).edit().putInt(
          "v_user_TIME_TOTAL", total).commit();

      if (live) {
        int liveTotal = prefsCache.getInt("v_user_TIME_LIVE", 0);
        liveTotal += 1;
        if (total >= liveTotal) {
          prefsCache.edit().putInt("v_user_TIME_LIVE", liveTotal).commit();
        }
      }

      totalTime = total;
    }
  }
  
  public int getTimeLive(Context ctx) {
    return getPrefs(ctx).getInt("v_user_TIME_LIVE", 0);
  }
  
  @Override
  public void onAlarm(AlarmEvent e) {
  }
  
  /**
   * An identified event can dispatch twice: once with the content ID when it is non-negative, and
   * once with -1 and the timestamp cut to whole seconds when that is non-negative; ID 7 at 12.8 s
   * gives (7, null) and then (-1, 12 s). Other types do nothing, and the return is always null.
   */
  public String handlePayload(PayloadEvent payloadEvent) {
    long l = payloadEvent.contentID;
    double time = payloadEvent.timeStamp;
    if (PayloadType.TYPE_IDENTIFIED == payloadEvent.payloadType) {
      if (l >= 0) {
        dispatchPayload(l, null);
      }
      if (time >= 0) {
        dispatchPayload(-1, ClockTime.fromSeconds((long) payloadEvent.timeStamp));
      }
    } else if (PayloadType.TYPE_NOT_IDENTIFIED == payloadEvent.payloadType) {
    } else if (PayloadType.TYPE_MARKED_BUT_NOT_IDENTIFIED == payloadEvent.payloadType) {
      
    }
    
    return null;
  }
  
  @Override
  public void onPayload(PayloadEvent arg0) {
    // Exceptions from handling are swallowed so they never propagate back into the detector's
    // callback.
    try {
      handlePayload(arg0);
    } catch (Exception e) {
    }
  }
  
  @Override
  public void onDebug(String arg0) {
  }
  
  @Override
  public void onMessage(String arg0) {
  }

}
