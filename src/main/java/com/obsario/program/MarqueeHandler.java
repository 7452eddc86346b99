/*
 * Drives marquee scrolling for a MarqueeTextView. Each message 1 moves the offset back by the
 * scroll speed, redraws the view, and reposts itself after a delay set by the speed factor while
 * the view is still scrolling.
 */
package com.obsario.program;

import android.os.Handler;
import android.os.Message;

import com.obsario.module.tjl.view.MarqueeTextView;

/** 滚动文本标题消息处理器
 */
public class MarqueeHandler extends Handler {

    final MarqueeTextView view;

    public MarqueeHandler(MarqueeTextView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Dropping pending ticks first keeps at most one queued, so extra sends cannot speed
            // up the scroll.
            this.removeMessages(1);
            if (MarqueeTextView.isScrolling(this.view)) {
                MarqueeTextView.setOffset(this.view, MarqueeTextView.getOffset(this.view)
                        - MarqueeTextView.getScrollSpeed(this.view));
                this.view.invalidate();
                sendEmptyMessageDelayed(1, MarqueeTextView.getSpeedFactor(this.view));
            }
        }
    }

}
