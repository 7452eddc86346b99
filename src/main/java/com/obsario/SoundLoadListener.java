/*
 * Plays a sound as soon as SoundPool reports it loaded, passing the stored value as play()'s loop
 * count. A nonzero status means the load failed, and then nothing plays.
 */
package com.obsario;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final NativeBridge soundOwner;
	final int priority;

	SoundLoadListener(NativeBridge soundOwner, int priority) {
		this.soundOwner = soundOwner;
		this.priority = priority;
	}

	@Override
	public void onLoadComplete(SoundPool pool, int id, int status) {
		if (status == 0 && id >= 0) {
			soundOwner.soundPool.play(id, 1.0F, 1.0F, 1, priority, 1.0F);
		}
	}

}
