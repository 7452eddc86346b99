/*
 * Opens an app's url with an ACTION_VIEW intent when a recommendation row is tapped. Any exception
 * from parsing the url or starting the activity, such as a null url or no activity that can handle
 * the uri, is caught. It is then shown as a long toast that includes the url.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.model.AppBean;

class RecommendClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;

    private final AppBean app;

    RecommendClickListener(RecommendAdapter adapter, AppBean app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View arg0) {
        try {
            Uri uri = Uri.parse(this.app.url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "网址格式不正确:" + this.app.url, Toast.LENGTH_LONG).show();
        }
    }
}
