/*
 * Displays the web page named in the url extra and starts photo uploads for it. loadUrlFromIntent
 * configures the WebView, then loads the URL with user, version, login and common parameters
 * appended. doCamera records an mstId and shows a photo dialog. The gallery or camera result
 * returns in onActivityResult, which sends a file path and that mstId to UploadPhotoActivity.
 */
package com.tornevel.eagle.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.flight.UploadPhotoActivity;
import com.tornevel.eagle.callback.CameraCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.CameraDialog;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;

import java.util.HashMap;

public class UrlDetailActivity extends NetBaseActivity implements
        CameraCallback {
    /**
     * 显示网页的视图
     */
    public WebView webView;
    public ProgressBar progressBar;
    //选择照片对话框
    private CameraDialog photoDialog;
    /**
     * This is set by the latest doCamera call and forwarded with every upload. It is null until
     * doCamera runs.
     */
    private String mstId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magical_event_detail);
        loadUrlFromIntent();
    }

    /**
     * 从Intent中获取URL并显示
     */
    protected void loadUrlFromIntent() {
        String url = getIntent().getExtras().getString("url");
        // initWebView must come first, because loadUrl uses the webView field that it assigns.
        initWebView();
        loadUrl(url);
    }

    /**
     * 初始化WebView并显示
     */
    protected void initWebView() {
        webView = (WebView) findViewById(R.id.magicalDetailWebView);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        webView.getSettings().setNeedInitialFocus(true);


        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //以概览模式载入页面
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // The app cache is capped at 1024*1024*8 = 8,388,608 bytes (8 MB) and kept in the
        // application's cache directory.
        webSettings.setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);


        // createWebViewClient lets subclasses supply their own client in place of
        // UrlDetailPageClient.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new UrlDetailChromeClient(this));
        // Page scripts reach WebAppInterface through the global name Android.
        webView.addJavascriptInterface(new com.tornevel.eagle.jsbridge.WebAppInterface(this), "Android");

        //获取默认UA并保存起来
        String defaultUserAgent = webSettings.getUserAgentString();
        // The default user agent is saved under "ua" on every initialisation, overwriting any
        // earlier value.
        PreferenceUtil.putString("ua",defaultUserAgent);
    }

    /**
     * 创建一个WebViewClient
     *
     * @return WebViewClient
     */
    protected WebViewClient createWebViewClient() {
        return new UrlDetailPageClient(this);
    }

    /**
     * 加载URL并显示
     *
     * @param url URL
     */
    protected void loadUrl(String url) {

        String urlstr = buildUrlWithParams(url);
        webView.loadUrl(urlstr);
    }

    /**
     * 构造URL
     *
     * @param url URL
     * @return 完整的URL
     */
    private String buildUrlWithParams(String url) {
        // Puts uid (default "0"), vsn, ctype "1" and loginFlag, then merges buildCommonParams.
        // putAll lets common entries replace any key already set. HttpUtil.buildUrl then attaches
        // the map to url.
        HashMap<String, String> params = new HashMap<String, String>();
        String uid = PreferenceUtil.getStringWithDefault("uid", "0");
        String vsn = AppConfig.VERSION_NAME;
        params.put("uid", uid);
        params.put("vsn", vsn);
        params.put("ctype", "1");

        boolean user_login = AppUtils.isLoggedIn(this);
        params.put("loginFlag", (user_login ? "1" : "0"));
        params.putAll(AppUtils.buildCommonParams(this));
        url = HttpUtil.buildUrl(url, params);
        return url;
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first. The activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void doCamera(String mstId) {
        // The id is stored even when the user is not logged in.
        this.mstId = mstId;
        boolean isLogined = isLogined();
        if (isLogined) {
            // The dialog is created once and reused on later calls.
            if (photoDialog == null) {
                photoDialog = new CameraDialog(this, R.style.dialog);
            }
            photoDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are examined. Everything else goes straight to super.
        if (resultCode == Activity.RESULT_OK) {
            // 从图库选取
            if (requestCode == 33250) {
                String path;
                String dataString = data.getDataString();
                if (!TextUtils.isEmpty(dataString) && dataString.contains("file://")) {
                    path = dataString.replaceFirst("file://", "");
                    startUploadActivity(path, true);
                } else {
                    Uri uri = data.getData();
                    String[] columns = {MediaStore.Images.Media.DATA};
                    // The cursor is always closed. A null cursor, no row, or a null column value
                    // leaves path null, and no upload starts.
                    Cursor cursor = getContentResolver().query(uri, columns,
                            null, null, null);
                    path = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndex(columns[0]));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        startUploadActivity(path, false);
                    }
                }
            // 拍照
            } else if (requestCode == 11250) {
                // For the camera result, the picture is taken from the fixed
                // AppConfig.TEMP_JPG_PATH, and data is not read.
                String picturePath = AppConfig.TEMP_JPG_PATH;
                startUploadActivity(picturePath, true);
            }
        }
        // Super runs for every result, including upload results with code 963.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startUploadActivity(String picturePath, boolean isCamera) {
        Intent intent = new Intent(this, UploadPhotoActivity.class);
        intent.putExtra("picturePath", picturePath);
        intent.putExtra("isCamera", isCamera);
        intent.putExtra("mstId", mstId);
        // Code 963 is not examined by onActivityResult here. It only reaches super.
        startActivityForResult(intent, 963);
    }
}
