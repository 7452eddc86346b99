// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. No push service runs and
// nothing is sent: the alias and tags are accepted, and the callback hears code 0 (set) on the
// main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		// Any alias and tags get code 0 here, whereas the real SDK can report a failure code.
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					callback.gotResult(0, alias, tags);
				}
			});
		}
	}
}
