/*
 * Background thread that, while a deadline is open, turns a base value into a count rising by one
 * each second and passes each new value to overridable hooks. setCountdown sets the base and opens
 * a 10-second window, extendDeadline keeps the window at least 3 seconds ahead, and resetToLast
 * closes it and rebases on the last value; these share state with the run loop under one lock.
 * reportValue and the loop share last, so a value is reported once, and values skipped by a jump
 * of two or three are back-filled.
 */
package com.obsario.program;

import android.os.SystemClock;

public class TickCounter extends Thread {
	private final Object lock = new Object();
	private int value;
	private int counter;
	private int last = -1;
	private long deadline;
	private long startTime;
	private boolean running;

	/**
	 * No effect while value is 0; it never shortens the window and restarts timing only when the
	 * window was closed.
	 */
	public void extendDeadline() {
		synchronized (lock) {
			if (value == 0) {
				return;
			}
			long now = SystemClock.elapsedRealtime();
			if (deadline == 0) {
				startTime = now;
			}
			deadline = Math.max(deadline, now + 3000);
		}
	}

	/**
	 * A negative value leaves the base unchanged and only reopens the window, and only when some
	 * value has been reported before.
	 */
	public void setCountdown(int value) {
		long now = SystemClock.elapsedRealtime();
		if (value >= 0) {
			synchronized (lock) {
				this.value = value;
				this.startTime = now;
			}
			reportValue(value);
		}
		synchronized (lock) {
			if (value < 0 && last == -1) {
				return;
			}
			if (deadline == 0) {
				startTime = now;
			}
			// Every accepted call gives the window a full 10 s from now, e.g. setCountdown(5) at
			// 1000 ms ticks until 11000 ms.
			deadline = now + 10000;
		}
	}

	protected void onTick(int value, int counter) {
	}

	protected void onSecond(long now) {
	}

	public int getValue() {
		return value;
	}

	/**
	 * Reports only when the value differs from the last one, so repeats and values the loop
	 * already reported are dropped.
	 */
	public void reportValue(int currentValue) {
		boolean duplicate;
		synchronized (lock) {
			duplicate = last == currentValue;
			if (!duplicate) {
				last = currentValue;
			}
		}
		if (!duplicate) {
			onReport(currentValue, counter);
		}
	}

	protected void onReport(int currentValue, int counter) {
	}

	/**
	 * Closing the window with deadline 0 makes the next setCountdown or extendDeadline restart
	 * timing from the last value, so counting resumes where it stopped.
	 */
	public void resetToLast() {
		synchronized (lock) {
			if (last > 0) {
				value = last;
			}
			deadline = 0;
		}
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public int getLast() {
		return last;
	}

	@Override
	public void interrupt() {
		running = false;
		super.interrupt();
	}

	@Override
	public void run() {
		running = true;
		startTime = SystemClock.elapsedRealtime();
		long lastSecond = -1;
		try {
			while (!interrupted() && running) {
				long now = SystemClock.elapsedRealtime();
				long delay = 500;
				if (now < deadline) {
					int currentValue;
					boolean duplicate;
					int diff;
					synchronized (lock) {
						// Elapsed time is rounded up to whole seconds: base 5 with 300 ms elapsed
						// gives 6, with 1300 ms gives 7.
						currentValue = value + (int) ((now - startTime + 999) / 1000);
						duplicate = last == currentValue;
						diff = currentValue - last;
						if (!duplicate) {
							last = currentValue;
						}
					}
					// The deadline is checked again because resetToLast may have closed the window
					// meanwhile.
					if (!duplicate && now < deadline) {
						counter++;
						if (running) {
							// A jump of 2 or 3 reports the skipped values first, so a jump from 4
							// to 7 reports 5 and 6 before ticking 7; larger jumps are not
							// back-filled.
							if (diff == 2 || diff == 3) {
								if (diff == 3 && currentValue > 2) {
									onReport(currentValue - 2, counter);
								}
								if (currentValue > 1) {
									onReport(currentValue - 1, counter);
								}
							}
							onTick(currentValue, counter);
						}
						// Sleeps the rest of a 500 ms period but at least 100 ms; hooks taking 450
						// ms give a 100 ms sleep.
						delay = Math.max(100, 500 - (SystemClock.elapsedRealtime() - now));
					}
				}
				Thread.sleep(delay);
				// Runs after the sleep when at least a second has passed since the last call, and
				// on the first pass because lastSecond starts at -1.
				if (now - lastSecond >= 1000) {
					lastSecond = now;
					onSecond(now);
				}
			}
		} catch (InterruptedException e) {
		}
	}
}
