package com.obsario.program;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obsario.NativeEvent;
import com.obsario.SyncController;

/**
 * Base of the module's screens: onCreate hands over to {@link #onInit}, then {@link #onDataReady}; the screen in
 * front is kept in {@link BaseActivity2#current}.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        onDataReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this instanceof BaseActivity2) {
            BaseActivity2.current = (BaseActivity2) this;
        }
    }

    @Override
    protected void onDestroy() {
        if (BaseActivity2.current == this) {
            BaseActivity2.current = null;
        }
        super.onDestroy();
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    protected void onDataReady() {
    }

    /**
     * Passes an event of the audio sync to the screen; msgId is the page's callback id.
     */
    protected void dispatchEvent(long msgId, NativeEvent event) {
    }

    /**
     * Passes a result (share, payment...) to the screen.
     */
    public void sendResult(int code, String data) {
    }

    /**
     * The audio sync the screen's page may start; null where the screen has none.
     */
    protected SyncController createClient() {
        return null;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public int bindClicks(View.OnClickListener listener, int... viewIds) {
        return ViewUtils2.bindClicks(this, listener, viewIds);
    }

    public static void hideViews(Activity activity, int[] viewIds) {
        for (int i = 0; i < viewIds.length; i++) {
            ViewUtils2.hide(activity.findViewById(viewIds[i]));
        }
    }

    public void setTextById(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
