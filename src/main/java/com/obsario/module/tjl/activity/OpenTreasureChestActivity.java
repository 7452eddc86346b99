/*
 * Runs a treasure chest screen that reads a Program and a user id from the intent and shows a
 * stored amount in a DigitView, hiding the chest and target views when that amount is zero. Reward
 * images rotate through handler messages with code 61744: handleMessage calls showReward, which
 * loads the URL with a TreasureImageListener, and scheduleReward posts the next random URL four
 * seconds later. Gaining window focus after each resume measures the chest and target bounds
 * relative to a base view, and those bounds feed the translate animation. Clicks lazily inflate a
 * reward list stub or a web page stub, and the back key hides the web panel, then the reward list,
 * before leaving. The static accessors at the bottom let other classes read and write the private
 * state and call the private steps.
 */
package com.obsario.module.tjl.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obsario.ShareHelper;
import com.obsario.program.DetectorActivity;
import com.obsario.program.BaseActivity2;
import com.obsario.program.ChestAnimationEndListener;
import com.obsario.program.ChestLayoutRunnable;
import com.obsario.program.ChestOpenTask;
import com.obsario.program.ChestTouchListener;
import com.obsario.program.DialogWebChromeClient;
import com.obsario.program.DisplayOptions;
import com.obsario.program.DisplayOptionsBuilder;
import com.obsario.program.ImageLoaderHelper;
import com.obsario.program.LayoutReadyListener;
import com.obsario.program.PermissionUtil;
import com.obsario.program.ProgramListView;
import com.obsario.program.ProgressDialogBuilder;
import com.obsario.program.ProgressTask;
import com.obsario.program.QuestionReceiver;
import com.obsario.program.RelayoutRunnable;
import com.obsario.program.ResourceIds;
import com.obsario.program.ImageLoadListener2;
import com.obsario.program.TreasureImageListener;
import com.obsario.program.TreasureWebViewClient;
import com.obsario.program.ViewUtils2;
import com.obsario.module.tjl.db.model.MapModel;
import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.view.DigitView;
import com.obsario.module.tjl.view.StatusImage;
import com.obsario.module.tjl.view.XImageSwitcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

public class OpenTreasureChestActivity extends BaseActivity2 implements Handler.Callback,
        View.OnClickListener {

    /**
     * Both rects hold global visible bounds shifted up by the base view's top, so their y values
     * are relative to that view; animateToTarget uses chestRect as its destination.
     */
    private Rect chestRect = new Rect();
    private Rect targetRect = new Rect();
    private ImageView chestImage;
    private ImageView targetImage;
    private StatusImage statusImage;
    /**
     * startX and startY are the origin that animateToTarget subtracts from chestRect; they are
     * written only through setStartX and setStartY.
     */
    private int startX;
    private int startY;
    private int tickCount;
    /**
     * Cleared by resetRewardCycle and otherwise written only through setAnimating.
     */
    private boolean animating;
    private int pendingCount;
    private DisplayOptions imageOptions;
    /**
     * Guards measureViews so it runs once per resume: onResume clears it and the next focus gain
     * sets it.
     */
    private boolean layoutDone;
    /**
     * The activity is its own Handler.Callback, so every message sent here ends in handleMessage
     * on the thread that built the activity.
     */
    protected final Handler handler = new Handler(this);
    private int chestState;
    private ViewStub webStub;
    /**
     * Null until the first web click inflates webStub; once set, the WebView inside is already
     * configured and loading.
     */
    private View webContainer;
    private ViewStub rewardStub;
    /**
     * Null until the first reward list click; kept afterwards because a ViewStub can be inflated
     * only once.
     */
    private View rewardView;
    private DigitView digitView;
    private int openCount;
    private Random random = new Random();
    /**
     * Registered at the end of onCreate and unregistered in onDestroy only when non-null.
     */
    private BroadcastReceiver questionReceiver;
    private ProgramListView rewardPopup;
    /**
     * Set through setMapModel and passed to share on the share click; a null value makes share use
     * the generic title.
     */
    private MapModel mapModel;
    private String userId;
    private XImageSwitcher rewardSwitcher;
    private Program program;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById would return null for
        // each of them.
        setContentView(ResourceIds.layout.resolve(this, ""));
        // Null when the intent has no such extra; the reward block below checks for that before
        // touching it.
        program = (Program) getIntent().getParcelableExtra("EXTRA_PROGRAM");
        userId = getIntent().getStringExtra("EXTRA_USER_ID");
        // Memory and disk caching are on for every image load in this activity, since all of them
        // reuse imageOptions.
        imageOptions = new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true).build();
        findViewById(ResourceIds.id.resolve(this, ""))
                .getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        chestImage = (ImageView) findViewById(ResourceIds.id.resolve(this, ""));
        targetImage = (ImageView) findViewById(ResourceIds.id.resolve(this, ""));
        statusImage = (StatusImage) findViewById(ResourceIds.id.resolve(this, ""));
        digitView = (DigitView) findViewById(ResourceIds.id.resolve(this, ""));
        webStub = (ViewStub) findViewById(ResourceIds.id.resolve(this, ""));
        rewardStub = (ViewStub) findViewById(ResourceIds.id.resolve(this, ""));
        // The amount comes from preferences with 0 as default, and the chest drawable level
        // follows it: an amount of 3 gives level 1, an amount of 0 gives level 0.
        digitView.setValue(DetectorActivity.getPrefs(getContext()).getInt("statue.amount", 0));
        chestImage.getDrawable().setLevel(digitView.getValue() > 0 ? 1 : 0);
        // With nothing stored, one view is shown and the parents of the target and chest images
        // are made invisible.
        if (digitView.getValue() == 0) {
            findViewById(ResourceIds.id.resolve(this, "")).setVisibility(View.VISIBLE);
            ((View) targetImage.getParent()).setVisibility(View.INVISIBLE);
            ((View) chestImage.getParent()).setVisibility(View.INVISIBLE);
        }
        // All four ids route to onClick, which tells them apart by comparing view ids.
        bindClicks(this, new int[]{ResourceIds.id.resolve(this, ""),
                ResourceIds.id.resolve(this, ""), ResourceIds.id.resolve(this, ""),
                ResourceIds.id.resolve(this, "")});
        statusImage.setOnTouchListener(new ChestTouchListener(this));

        // Reward images are handled only when a program arrived and it lists at least one image
        // URL.
        if (program != null && program.getRewardImages().size() != 0) {
            rewardSwitcher = (XImageSwitcher) findViewById(ResourceIds.id.resolve(getContext(), ""));
            rewardSwitcher.setWidthRatio(0f);
            // Any cycle message still pending is dropped before choosing how to show the rewards,
            // so at most one cycle runs.
            handler.removeMessages(61744);
            ArrayList<String> rewardImages = program.getRewardImages();
            int size = rewardImages.size();
            if (size == 0) {
                ((ImageView) rewardSwitcher.getCurrentView()).setImageDrawable(new ColorDrawable(0));
            } else if (size == 1) {
                // A single image is loaded straight into the switcher's current view and no cycle
                // is started.
                ImageView currentView = (ImageView) rewardSwitcher.getCurrentView();
                ImageLoaderHelper.loadImage(this, rewardImages.get(0), imageOptions,
                        new ImageLoadListener2(this, currentView));
            } else {
                // several rewards: start cycling through them
                handler.obtainMessage(61744, rewardImages.get(0)).sendToTarget();
            }
        }
        // The action is the package name plus ".QUESTION_ACTION", so for a package "a.b" the
        // filter matches "a.b.QUESTION_ACTION".
        registerReceiver(questionReceiver = new QuestionReceiver(this),
                new IntentFilter(getContext().getPackageName() + ".QUESTION_ACTION"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag makes the next focus gain measure again, for example after returning
        // from another activity.
        layoutDone = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus changes in the same resume, such as a dialog closing, do not measure again.
        if (hasFocus && !layoutDone) {
            layoutDone = true;
            measureViews();
        }
    }

    private void measureViews() {
        // The base view's top is subtracted from each rect: with base top 75 and chest top 300,
        // chestRect.top becomes 225.
        Rect baseRect = new Rect();
        findViewById(ResourceIds.id.resolve(this, ""))
                .getGlobalVisibleRect(baseRect);
        chestImage.getGlobalVisibleRect(chestRect);
        chestRect.offset(0, -baseRect.top);
        targetImage.getGlobalVisibleRect(targetRect);
        targetRect.offset(0, -baseRect.top);
        // RelayoutRunnable runs 200 ms after measuring, on the status image's message queue.
        statusImage.postDelayed(new RelayoutRunnable(this), 200);
    }

    private void resetStatusImage() {
        // Content is hidden first, then ChestLayoutRunnable runs 10 ms later on the status image's
        // queue.
        statusImage.setShowContent(false);
        statusImage.postDelayed(new ChestLayoutRunnable(this), 10);
    }

    @Override
    protected void onDestroy() {
        // A failure to dismiss sharing is only printed, so super.onDestroy and unregistering the
        // receiver still run.
        try {
            ShareHelper.dismissShare(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
        if (questionReceiver != null) {
            unregisterReceiver(questionReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ResourceIds.id.resolve(this, "")) {
            finish();
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            // ViewStub.inflate replaces the stub and throws if called twice, so the inflated view
            // is cached and its close button bound once.
            if (rewardView == null) {
                rewardView = rewardStub.inflate();
                ViewUtils2.bindViewClicks(rewardView, this, ResourceIds.id.resolve(this, ""));
            }
            if (rewardPopup == null || rewardPopup.getView() != rewardStub) {
                rewardPopup = new ProgramListView(this, rewardView, userId);
            }
            // The list is reset and reloaded from page 0 each time the panel opens.
            rewardPopup.reset();
            rewardPopup.loadPage(0);
            // After inflation, setting the stub's visibility is applied to the inflated view,
            // which onBackPressed later checks.
            rewardStub.setVisibility(View.VISIBLE);
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            // The web panel is built once; later clicks only show it again and keep the page
            // already loaded.
            if (webContainer == null) {
                webContainer = webStub.inflate();
                ViewUtils2.bindViewClicks(webContainer, this, ResourceIds.id.resolve(this, ""));
                WebView webView = (WebView) webContainer.findViewById(ResourceIds.id.resolve(this, ""));
                
                
// Failures while building or showing the progress dialog are printed, and the page still loads
// because loadUrl is outside this try.
try
{


                
                ProgressDialogBuilder pdb = new ProgressDialogBuilder(this);
				pdb.setTitle(ResourceIds.string.resolve(this, ""));
				pdb.setProgressMode(true);
				pdb.setAlternateView(true);
				// 不允许rollback键
				pdb.setCancelable(false);
				// With touches outside also ignored, the dialog stays until code closes it; the
				// builder is handed to TreasureWebViewClient in setupWebView.
				pdb.setCanceledOnTouchOutside(false);
				
				
				
                
                // The clients are attached before show and before loadUrl, so they observe the
                // first load.
                setupWebView(webView, pdb);
                
                pdb.show();
				
                
                
                
            } catch (Exception e)
            {
            	e.printStackTrace();
            }
                
                
                // The r parameter is the milliseconds since boot, so each new panel requests a
                // different URL.
                webView.loadUrl(
                        "http://app.example/ztest/fkmj/?r=" + SystemClock.elapsedRealtime());
            }
            webStub.setVisibility(View.VISIBLE);
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            // The close buttons only hide the panels; the inflated views and their state are kept
            // for the next open.
            rewardStub.setVisibility(View.GONE);
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            webStub.setVisibility(View.GONE);
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            share(mapModel);
        }
    }

    /**
     * Enables JavaScript, database, DOM storage, app cache and content access, then tags the user
     * agent and attaches the activity's clients.
     */
    private void setupWebView(WebView webView, ProgressDialogBuilder pdb) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        enableContentAccess(settings);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        String ua = webView.getSettings().getUserAgentString();
        // A null agent, or one without "android" in any case, is replaced with a built string;
        // otherwise " TjlModule" is appended, so "...Android 10..." becomes "...Android 10...
        // TjlModule".
        if (ua == null || !ua.toLowerCase().contains("android")) {
            ua = "Mozilla/5.0 (Linux; Android " + Build.VERSION.CODENAME + "; AppleWebKit/537.36"
                    + "(KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 TjlModule";
        } else {
            ua += " TjlModule";
        }
        settings.setUserAgentString(ua);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new TreasureWebViewClient(this, pdb));
        webView.setWebChromeClient(new DialogWebChromeClient(this));
    }

    @TargetApi(11)
    private void enableContentAccess(WebSettings settings) {
        // setAllowContentAccess exists only from API 11, so older devices skip it; @TargetApi
        // keeps lint from flagging the call.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setAllowContentAccess(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The web panel is checked first, so when both panels are visible one back press hides
        // only the web panel.
        if (webContainer != null && webContainer.getVisibility() == View.VISIBLE) {
            webStub.setVisibility(View.GONE);
        } else if (rewardView != null && rewardView.getVisibility() == View.VISIBLE) {
            rewardStub.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean result = false;
        // Only message code 61744 is handled; returning false for others lets the Handler run its
        // own handleMessage.
        switch (message.what) {
            case 61744:
                // Removing queued copies first keeps a single pending cycle message.
                handler.removeMessages(61744);
                showReward(message);
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Clears the animating flag and schedules the next reward with "@" as the current value, which
     * is non-empty so scheduleReward posts a message.
     */
    private void resetRewardCycle() {
        animating = false;
        if (program != null) {
            scheduleReward(program.getRewardImages(), "@");
        }
    }

    private void showReward(Message msg) {
        // Once the activity is finishing, the pending URL is dropped and no image load starts.
        if (!isFinishing()) {
            ArrayList<String> rewardImages = program.getRewardImages();
            ImageLoaderHelper.loadImage(this, (String) msg.obj, imageOptions,
                    new TreasureImageListener(this, rewardImages));
        }
    }

    private void playChestAnimation() {
        // The animation plays on the status image while a ProgressTask runs ChestOpenTask; the
        // task is created first because ChestOpenTask receives it.
        Animation animation = AnimationUtils.loadAnimation(this,
                ResourceIds.anim.resolve(this, ""));
        statusImage.startAnimation(animation);
        ProgressTask task = new ProgressTask(
                ResourceIds.string.resolve(this, ""), true, false);
        task.setTask(new ChestOpenTask(this, task));
        task.show(this, new Void[0]);
    }

    private void animateToTarget() {
        // The image moves by the chest offset from the start point: chest left 120 and startX 40
        // move it 80 px right, over 800 ms with an overshoot tension of 2 that passes the end and
        // settles back.
        Animation animation = new TranslateAnimation(0, chestRect.left - startX, 0, chestRect.top
                - startY);
        animation.setDuration(800);
        animation.setInterpolator(new OvershootInterpolator(2));
        // Fill-before applies the starting transform before the animation begins;
        // ChestAnimationEndListener handles its events.
        animation.setFillBefore(true);
        animation.setAnimationListener(new ChestAnimationEndListener(this));
        statusImage.startAnimation(animation);
    }

    /**
     * Builds a share URL from the app version, device name, OS release and user id, adds prize
     * fields when a model is given, and hands title, text, image and URL to ShareHelper.
     */
    private void share(MapModel data) {
        String version = PermissionUtil.getVersion(this, "");
        String osver = Build.VERSION.RELEASE;
        String dev = Build.DEVICE;

        String url = "http://share.example/jyktHtml5/SKSharedH5?ctype=1"
                + "&vsn="
                + encodeUrlParam(version)
                + "&imei="
                + ""
                + "&dev="
                + encodeUrlParam(dev)
                + "&uid="
                + userId
                + "&osver="
                + encodeUrlParam(osver)
                + ""
                + encodeUrlParam(version);

        // Platforms are passed in this order to ShareHelper.share.
        String share2PlatFormOrders[] = new String[] { "WEIXIN", "WEIXIN_CIRCLE" };

        String shareTitle = null;
        String shareDescription = null;
        // With a model, the title embeds the reward name and three prize fields are appended, each
        // URL-encoded; without one, a fixed title is used and no prize fields are added.
        if (data != null) {
            shareTitle = "噢耶，我又摇到了【" + data.value("stRewardName")
                    + "】,疯狂的麦咭千万好礼已备，就等你啦！";
            shareDescription = "来快乐家APP，参与疯狂的麦咭直播互动，赢取千万好礼！";

            url += "&prizeCode=" + encodeUrlParam(data.value("englishMark")) + "&prize="
                    + encodeUrlParam(data.value("stRewardName")) + "&prizeImg="
                    + encodeUrlParam(data.value("stThumbnailPicUrl"));
        } else {
            shareTitle = "疯狂的麦咭1000万豪礼已备，就等你来！";
            shareDescription = "来快乐家APP，参与疯狂的麦咭直播互动，赢取千万好礼！";
        }
        String shareImgUrl = "http://203.0.113.10/app/module-h5/fkdmj/img/logo_share.jpg";

        ShareHelper.share(this, shareTitle, shareDescription, shareImgUrl, url,
                share2PlatFormOrders);
    }

    /**
     * Encodes with URLEncoder as UTF-8, so "Big Prize" becomes "Big+Prize"; if encoding throws
     * UnsupportedEncodingException the input is returned unchanged.
     */
    String encodeUrlParam(String param) {
        try {
            param = URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return param;
    }

    private void scheduleReward(ArrayList<String> urls, String current) {
        // An empty current value schedules nothing, which ends the cycle.
        if (current.length() > 0) {
            String url = "";
            // try a few times to pick an image other than the current one
            for (int i = 0; i < 3; i++) {
                url = urls.get(random.nextInt(urls.size()));
                if (!url.equals(current)) {
                    break;
                }
            }
            // The chosen URL returns to handleMessage as code 61744 after 4000 ms, which keeps the
            // rotation going.
            handler.sendMessageDelayed(handler
                    .obtainMessage(61744, url), 4000);
        }
    }

    private void cancelRewardMessages() {
        handler.removeMessages(61744);
    }

    /**
     * Each static method from here down takes the activity as its first argument and forwards to a
     * private member; setters return the value they assigned.
     */
    public static void cancelRewardMessagesOf(OpenTreasureChestActivity context) {
        context.cancelRewardMessages();
    }

    public static void measureChest(OpenTreasureChestActivity context) {
        context.measureViews();
    }

    public static boolean setAnimating(OpenTreasureChestActivity context, boolean animating) {
        return context.animating = animating;
    }

    public static void playChestAnimationOf(OpenTreasureChestActivity context) {
        context.playChestAnimation();
    }

    public static void animateToTargetOf(OpenTreasureChestActivity context) {
        context.animateToTarget();
    }

    public static int setStartX(OpenTreasureChestActivity context, int startX) {
        return context.startX = startX;
    }

    public static int setStartY(OpenTreasureChestActivity context, int startY) {
        return context.startY = startY;
    }

    public static void resetStatusImageOf(OpenTreasureChestActivity context) {
        context.resetStatusImage();
    }

    public static int setPendingCount(OpenTreasureChestActivity context, int pendingCount) {
        return context.pendingCount = pendingCount;
    }

    public static void resetRewardCycleOf(OpenTreasureChestActivity context) {
        context.resetRewardCycle();
    }

    public static int setTickCount(OpenTreasureChestActivity context, int tickCount) {
        return context.tickCount = tickCount;
    }

    public static int getTickCount(OpenTreasureChestActivity context) {
        return context.tickCount;
    }

    public static Rect getChestRect(OpenTreasureChestActivity context) {
        return context.chestRect;
    }

    public static Rect getTargetRect(OpenTreasureChestActivity context) {
        return context.targetRect;
    }

    public static ImageView getChestImage(OpenTreasureChestActivity context) {
        return context.chestImage;
    }

    public static ImageView getTargetImage(OpenTreasureChestActivity context) {
        return context.targetImage;
    }

    public static StatusImage getStatusImage(OpenTreasureChestActivity context) {
        return context.statusImage;
    }

    public static DisplayOptions getImageOptions(OpenTreasureChestActivity context) {
        return context.imageOptions;
    }

    public static int setChestState(OpenTreasureChestActivity context, int chestState) {
        return context.chestState = chestState;
    }

    public static int getChestState(OpenTreasureChestActivity context) {
        return context.chestState;
    }

    public static MapModel setMapModel(OpenTreasureChestActivity context, MapModel mapModel) {
        return context.mapModel = mapModel;
    }

    /**
     * Starts sharing with the given model; it does not store the model in mapModel.
     */
    public static void showMapReward(OpenTreasureChestActivity context, MapModel mapModel) {
        context.share(mapModel);
    }

    public static int getOpenCount(OpenTreasureChestActivity context) {
        return context.openCount;
    }

    public static int setOpenCount(OpenTreasureChestActivity context, int count) {
        return context.openCount = count;
    }

    public static int getPendingCount(OpenTreasureChestActivity context) {
        return context.pendingCount;
    }

    public static XImageSwitcher getRewardSwitcher(OpenTreasureChestActivity context) {
        return context.rewardSwitcher;
    }

    public static String getUserId(OpenTreasureChestActivity context) {
        return context.userId;
    }

    public static DigitView getDigitView(OpenTreasureChestActivity context) {
        return context.digitView;
    }

    public static void scheduleRewardOf(OpenTreasureChestActivity context, ArrayList<String> urls,
            String current) {
        context.scheduleReward(urls, current);
    }

}
