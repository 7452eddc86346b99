package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.widget.ImageView;

/**
 * The song player of a singing question: plays from a path or URL with the round progress bar and play button
 * of the screen, and can be stopped.
 */
public class SingingController extends BackgroundPlayer {

	public SingingController(RoundProgressBar cover, Context context, ImageView imageView) {
		super(cover, context, imageView);
	}

	public void stop() {
		mediaPlayer.stop();
	}
}
