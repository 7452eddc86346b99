// Stand-in for the Umeng social SDK's com.umeng.socialize.media.UMediaObject (anything a share can carry).
package com.umeng.socialize.media;

public interface UMediaObject {
}
