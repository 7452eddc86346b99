// Stand-in for appcompat-v7's android.support.v7.app.ActionBar: forwards the called members to the
// framework action bar of the activity; when the window has none, the calls change nothing.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Concrete here, while appcompat's ActionBar is abstract with its own implementations; this one
 * holds only the activity and fetches the framework bar anew on each call.
 */
public class ActionBar {

	private final Activity activity;

	ActionBar(Activity activity) {
		this.activity = activity;
	}

	public void setTitle(CharSequence title) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setTitle(title);
		}
	}

	public void setDisplayShowHomeEnabled(boolean showHome) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setDisplayShowHomeEnabled(showHome);
		}
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
		}
	}

	public void setHomeButtonEnabled(boolean enabled) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setHomeButtonEnabled(enabled);
		}
	}

	public void setBackgroundDrawable(Drawable d) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setBackgroundDrawable(d);
		}
	}

	public void setHomeAsUpIndicator(int resId) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setHomeAsUpIndicator(resId);
		}
	}

	public void setLogo(int resId) {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setLogo(resId);
		}
	}

	public void show() {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.show();
		}
	}

	public void hide() {
		android.app.ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.hide();
		}
	}
}
