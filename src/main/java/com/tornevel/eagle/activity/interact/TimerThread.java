/*
 * While MyService.isRunning() is true, adds 1000 to MyService.startTime about once a second. When
 * it stops, startTime resets to 0.
 */
package com.tornevel.eagle.activity.interact;

/**
 * 计时
 */
class TimerThread extends Thread {
	public void run() {
		while (MyService.isRunning()) {
			MyService.startTime = MyService.startTime + 1000;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (!MyService.isRunning()) {
			MyService.startTime = 0L;
		}
	}
}
