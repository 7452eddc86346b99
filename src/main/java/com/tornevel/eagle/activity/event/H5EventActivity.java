/*
 * Shows a web page described by an H5Bean from the intent, reusing the URL detail activity's web
 * view. loadUrlFromIntent reads the bean, then sets the action bar title or hides the bar. When
 * the bean enables sharing, it prepares a share action before initialising the web view and
 * loading the page. The share menu item's visibility follows shareEnabled. Pause, resume and
 * destroy are forwarded to the web view.
 */
package com.tornevel.eagle.activity.event;

import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.model.H5Bean;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.ShareUtils;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class H5EventActivity extends UrlDetailActivity {
    /**
     * 标识是否需要显示分享按钮
     */
    private boolean shareEnabled;
    /**
     * 分享服务
     */
    private UMSocialService shareController;
    /**
     * 分享结果回调
     */
    private SocializeListeners.SnsPostListener shareListener;


    @Override
    protected void loadUrlFromIntent() {
        // Expects a serializable H5Bean under "bean". If the extra is absent, bean is null and the
        // next line throws.
        H5Bean bean = (H5Bean) getIntent().getSerializableExtra("bean");
        shareEnabled = bean.isShowShareBtn;
        if (bean.isShowNavBar) {
            actionBar.setTitle(bean.html5Title);
            actionBar.show();
        } else {
            actionBar.hide();
        }
        // Makes onPrepareOptionsMenu run again so the share item's visibility matches the flag
        // just read.
        invalidateOptionsMenu();
        if (shareEnabled) {
            setupShare(bean);
        }
        String loadUrl = bean.html5Url;
        this.initWebView();
        loadUrl(loadUrl);
    }

    private void setupShare(final H5Bean bean) {
        SnsBean snsBean = new SnsBean();
        snsBean.title = bean.shareTitle;
        snsBean.url = bean.shareUrl;
        snsBean.content = bean.shareDesc;
        snsBean.pic = bean.shareImgUrl;
        // shareController and shareListener are set only here. They stay null when sharing is off.
        shareController = ShareUtils.shareToAll(this, snsBean);
        shareListener = new ShareListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case android.R.id.button1:
                // This guard keeps openShare away from the null controller when setupShare never
                // ran.
                if (shareEnabled) {
                    shareController.openShare(this, shareListener);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Shows or hides the share item on each menu preparation, driven only by the flag set in
        // loadUrlFromIntent.
        if (shareEnabled) {
            menu.findItem(android.R.id.button1).setVisible(true);
        } else {
            menu.findItem(android.R.id.button1).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the superclass teardown, so it is not used after this
        // point.
        webView.destroy();
        super.onDestroy();
    }
}
