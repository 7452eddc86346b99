/*
 * Cancel action that counts the latch in slot 0 down to zero, releasing any waiter; an empty slot
 * is skipped.
 */
package com.obsario.program;

import java.util.concurrent.CountDownLatch;

final class LatchDrainer implements Runnable {
	final CountDownLatch[] latches;

	LatchDrainer(CountDownLatch[] latches) {
		this.latches = latches;
	}

	@Override
	public void run() {
		CountDownLatch latch = this.latches[0];
		if (latch != null) {
			while (latch.getCount() > 0) {
				latch.countDown();
			}
		}
	}

}
