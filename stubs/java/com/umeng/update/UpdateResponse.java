// Stand-in for the Umeng update SDK's com.umeng.update.UpdateResponse (details of an available update).
package com.umeng.update;

public class UpdateResponse {

	public boolean hasUpdate;
	public String updateLog;
	public String version;
	public String path;
}
