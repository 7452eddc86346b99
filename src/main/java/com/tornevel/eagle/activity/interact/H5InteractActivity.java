/*
 * Shows a web page described by an H5Bean from the launching intent, with an optional titled
 * action bar and share item. loadUrlFromIntent reads the bean, stores the share flag and prepares
 * sharing when allowed, then loads the page. The menu callbacks read that flag to show the share
 * item and open the share panel, and the web view follows the activity's pause, resume and
 * destroy.
 */
package com.tornevel.eagle.activity.interact;

import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.model.H5Bean;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.ShareUtils;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class H5InteractActivity extends UrlDetailActivity {

    private boolean shareEnabled;
    private UMSocialService socialService;
    private SocializeListeners.SnsPostListener snsListener;

    @Override
    protected void loadUrlFromIntent() {

        // If the intent has no "bean" extra, bean is null and the next line throws a
        // NullPointerException.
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
        String url = bean.html5Url;

        initWebView();
        // 加载url
        loadUrl(url);
    }

    private void setupShare(H5Bean bean) {
        SnsBean snsBean = new SnsBean();
        snsBean.title = bean.shareTitle;
        snsBean.url = bean.shareUrl;
        snsBean.content = bean.shareDesc;
        snsBean.pic = bean.shareImgUrl;
        // socialService and snsListener are only assigned here, so they stay null when sharing is
        // off.
        socialService = ShareUtils.shareToAll(this, snsBean);
        snsListener = new H5InteractShareListener(this);
    }

    /*
     * (非 Javadoc) 如果不需要更改items,可以不覆盖这个方法
     * 
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 将share菜单设置到menu上
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case android.R.id.button1:
                // This check keeps the null socialService from being used when sharing is
                // disabled.
                if (shareEnabled) {
                    socialService.openShare(this, snsListener);
                }
                break;

            default:
                break;
        }
        return true;
    }

    // 多次调用
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu call.
        if (shareEnabled) {
            // 分享按钮可见
            menu.findItem(android.R.id.button1).setVisible(true);
        } else {
            // 分享按钮不可见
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
        // Frees the web view's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
