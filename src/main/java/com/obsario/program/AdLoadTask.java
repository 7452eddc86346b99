/*
 * Builds and shows a question panel, then starts a countdown for it. run broadcasts a
 * package-scoped QUESTION_ACTION intent and asks the controller for a content view, collecting
 * pending image requests on the way. It may also queue a random advertisement image. It swaps the
 * view into the activity's question container, loads the queued images, switches the animator to
 * child 2 and replaces any earlier countdown timer with a new ResultCountdownTimer. That timer's
 * length is the index field, and its start time is recorded in the activity.
 */
package com.obsario.program;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.obsario.m.widget.XImageView;
import com.obsario.module.tjl.activity.TingjianlaActivity;
import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.List;

public class AdLoadTask implements Runnable {
    final TingjianlaActivity activity;
    final QuizController adPanel;
    final Question question;
    final Program program;
    final ViewAnimator animator;
    /**
     * Countdown length in milliseconds; the countdown view and ResultCountdownTimer both receive
     * it.
     */
    final int index;

    public AdLoadTask(TingjianlaActivity activity, QuizController adPanel, Question question, Program program, ViewAnimator animator, int index) {
        this.activity = activity;
        this.adPanel = adPanel;
        this.question = question;
        this.program = program;
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        Intent i = new Intent();
        i.setAction(activity.getActivity().getPackageName()+".QUESTION_ACTION");
        activity.sendBroadcast(i);
        List requests = new ArrayList();
        // createAdView may append image requests to this list; they are loaded only once the view
        // is in the container.
        ViewGroup contentView = adPanel.createAdView(question, requests);
        TingjianlaActivity.showBonusIconFor(activity, adPanel.getBonus());
        if (contentView != null && program.getAdvertiseImages().size() != 0) {
            View adsView = contentView.findViewById(ResourceIds.id.resolve(activity.getContext(), ""));
            if ((adsView instanceof ImageView)) {
                if ((adsView instanceof XImageView)) {
                    ((XImageView) adsView).setCircular(true);
                }
                // This local index shadows the field and picks a uniform random slot; for example,
                // 3 images give 0, 1 or 2.
                int index = (int) (Math.random() * program.getAdvertiseImages().size());
                String adUrl = (String) program.getAdvertiseImages().get(index);
                DisplayOptions options = new DisplayOptionsBuilder().cacheOnDisk(false).cacheInMemory(true).build();
                requests.add(new ImageRequest(adUrl, (ImageView) adsView, options, null));
            }
        }
        if (contentView != null) {
            TingjianlaActivity.getQuestionContainer(activity).removeAllViews();
            TingjianlaActivity.getQuestionContainer(activity).addView(contentView);
            for (Object request : requests) {
                ImageLoaderHelper.loadImageRequest((ImageRequest) request);
            }
        }
        // If child 2 is already showing and no new view was built, the method returns and the
        // running countdown is kept; in every other case the countdown restarts.
        if (2 != animator.getDisplayedChild()) {
            animator.setDisplayedChild(2);
        } else if (contentView == null) {
            return;
        }
        TingjianlaActivity.getCountDownView(activity).setVisibility(View.VISIBLE);
        TingjianlaActivity.getCountDownView(activity).setTotalMillis(index);
        // The old timer is cancelled first, so two timers never update the same countdown view.
        if (TingjianlaActivity.getCountDownTimer(activity) != null) {
            TingjianlaActivity.getCountDownTimer(activity).cancel();
        }
        TingjianlaActivity.setStartTime(activity, SystemClock.elapsedRealtime());
        // Ticks every 200 ms; for example, an index of 10000 gives about 50 ticks before onFinish.
        TingjianlaActivity.setCountDownTimer(activity, new ResultCountdownTimer(this, index, 200L).start());
    }
}
