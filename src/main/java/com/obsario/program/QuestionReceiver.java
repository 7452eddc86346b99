/*
 * Broadcast receiver that finishes the given OpenTreasureChestActivity on any broadcast it gets,
 * ignoring the intent's contents.
 */
package com.obsario.program;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class QuestionReceiver extends BroadcastReceiver {
	final OpenTreasureChestActivity activity;

	public QuestionReceiver(OpenTreasureChestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
