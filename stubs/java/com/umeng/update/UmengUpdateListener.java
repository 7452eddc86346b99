// Stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateListener (the update check's answer).
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
