package com.tornevel.eagle.service;

class ProgressUpdater implements Runnable {
    final AudioPlayService audioPlayService;
    ProgressUpdater(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public void run() {

        audioPlayService.broadcastPlayStatus();
        // Reposts itself every second, broadcasting status each run, until it is removed from the
        // handler.
        audioPlayService.handler.postDelayed(this, 1000);
    }
}
