// Stand-in for the TalkingData analytics SDK's com.tendcloud.tenddata.TCAgent: start-up is accepted,
// nothing is collected or sent.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

	public static void init(Context context) {
	}
}
