// Stand-in for appcompat-v7's android.support.v7.app.ActionBarActivity (not served by Maven Central):
// a support-v4 FragmentActivity whose support action bar wraps the framework action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	private ActionBar supportActionBar;

	/**
	 * Never null in this stub, unlike appcompat, which returns null when the window has no action
	 * bar.
	 */
	public ActionBar getSupportActionBar() {
		if (supportActionBar == null) {
			supportActionBar = new ActionBar(this);
		}
		return supportActionBar;
	}
}
