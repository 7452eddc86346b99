/*
 * Shows the event's HTML detail page by loading the intent's "url" extra into a WebView with
 * JavaScript enabled. DetailWebClient hides the progress bar when loading ends.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

public class MagicalDetailActivity extends NetBaseActivity {
    public static final String TAG = MagicalDetailActivity.class.getName();
    ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        // Requires launch extras, which MagicalMusicActivity.showDetail supplies with the event's
        // HTML detail URL.
        Bundle bundle = this.getIntent().getExtras();
        String urlAddress = bundle.getString("url");
        setContentView(R.layout.activity_magical_event_detail);
        
        webView = (WebView) findViewById(R.id.magicalDetailWebView);
        progressBar=(ProgressBar)findViewById(R.id.loading_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(urlAddress);
        webView.setWebViewClient(new DetailWebClient(this));
    }
    
}
