/*
 * Handler callback that redraws the timeline view on any message, whatever its what code.
 * Returning false lets the Handler's own handleMessage run as well.
 */
package com.obsario.program;

import android.os.Handler;
import android.os.Message;

import com.obsario.module.tjl.view.ProgramTimelineView;

/** 进度计时器回调
 */
public class ProgramTimelineCallback implements Handler.Callback {

    final ProgramTimelineView view;

    public ProgramTimelineCallback(ProgramTimelineView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        this.view.invalidate();
        return false;
    }

}
