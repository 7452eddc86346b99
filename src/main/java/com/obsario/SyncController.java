/*
 * Keeps the running and synced flags a page asks about; start and stop change only the running
 * flag, and handlePayload sets synced from each payload the detector reports.
 */
package com.obsario;

import com.ellenia.syncnow.AwmSyncDetectorListener.PayloadEvent;
import com.ellenia.syncnow.AwmSyncDetectorListener.PayloadType;

/**
 * The audio sync a page can start and stop. The detection itself is the vendor SDK's (not in the tree): here it
 * only keeps the state the page asks about and passes on what the detector reports.
 */
public class SyncController {
    ResultCallback resultHandler;
    private boolean running;
    private boolean synced;

    public SyncController(ResultCallback resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isSynced() {
        return synced;
    }

    static void handlePayload(SyncController owner, PayloadEvent event) {
        // Only an identified payload sets synced; any other type clears it again, even after an
        // earlier match.
        owner.synced = event.payloadType == PayloadType.TYPE_IDENTIFIED;
        if (owner.resultHandler != null) {
            // The handler gets 1 or 0 as synced stands, with the content id as text; a null
            // handler skips the report but not the flag update.
            owner.resultHandler.onResult(owner.synced ? 1 : 0, String.valueOf(event.contentID));
        }
    }
}
