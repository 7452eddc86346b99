/*
 * Calls ProgramController.checkDataVersion about every ten minutes, with the first call after five
 * minutes. The loop ends when the thread is interrupted or running is cleared. A check that throws
 * is retried once after twenty seconds, and then the normal schedule resumes.
 */
package com.obsario.program;

import android.os.SystemClock;

class PeriodicSyncThread extends Thread {

  final DetectorActivity prefs;
  public boolean running;

  PeriodicSyncThread(DetectorActivity prefs) {
    this.prefs = prefs;
  }

  /**
   * Also clears running, so the loop condition fails even if the interrupt status has been
   * consumed.
   */
  @Override public void interrupt() {
    super.interrupt();
    running = false;
  }

  @Override public void run() {
    running = true;
    long lastCheckTime = 0;
    while (!interrupted() && running) {
      try {
        long current = SystemClock.elapsedRealtime();
        // The wait is ten minutes minus the time since the last check, clamped between 1 and 600
        // seconds; if the previous check itself took 2 s, the next sleep is 598 s.
        Thread.sleep(
            lastCheckTime == 0 ? 5 * 60 * 1000 : NumberParser.clamp(1000, 10 * 60 * 1000 - current + lastCheckTime,
                10 * 60 * 1000));
        lastCheckTime = SystemClock.elapsedRealtime();
        ProgramController.checkDataVersion(prefs.getContext());
      } catch (InterruptedException e) {
        break;
      } catch (Exception e) {
        try {
          Thread.sleep(20000);
          ProgramController.checkDataVersion(prefs.getContext());
        } catch (InterruptedException ex) {
          break;
        } catch (Exception ex) {
          // NoOp
        }
      }
    }
    running = false;
  }
}
