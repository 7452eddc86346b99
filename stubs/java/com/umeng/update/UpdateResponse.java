// Stand-in for the Umeng update SDK's com.umeng.update.UpdateResponse (details of an available update; none is ever reported here).
package com.umeng.update;

public class UpdateResponse {
}
