/*
 * While advance reports more frames, redraws and reposts itself after frameInterval; on the last
 * step it redraws once more and stops.
 */
package com.obsario.program;

/**
 * One frame of an {@link InterpolatedTimer}: advances it, redraws its view and posts the next frame until it ends.
 */
class FrameCallback implements Runnable {
	final InterpolatedTimer timer;

	FrameCallback(InterpolatedTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		if (timer.advance()) {
			timer.invalidateView();
			timer.handler.postDelayed(this, timer.frameInterval);
		} else {
			timer.invalidateView();
		}
	}
}
