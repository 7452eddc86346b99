/*
 * When a score animation ends, this listener schedules the score view to be hidden and records a
 * correct answer. It may also award a bonus. It then shows the new total in the coin view.
 */
package com.obsario.program;

import android.view.animation.Animation;
import android.widget.TextView;

import com.obsario.module.tjl.activity.TingjianlaActivity;
import com.obsario.module.tjl.db.model.Program;

public class ScoreUpdateListener extends AnimationEndListener {
    final TingjianlaActivity activity;
    final TextView scoreView;
    final int index;

    public ScoreUpdateListener(TingjianlaActivity activity, TextView scoreView, int index) {
        this.activity = activity;
        this.scoreView = scoreView;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        TingjianlaActivity.hideAfterDelayFor(activity, TingjianlaActivity.getFloatContainer(activity), scoreView);
        // addCorrect returns the running total, which is used both for the bonus check and for the
        // coin text.
        int total = activity.addCorrect(activity.getAppContext(), index);
        Program program = TingjianlaActivity.getCurrentProgram(activity);
        // A bonus is considered only when the last answer was correct and the total is a multiple
        // of the program's exchange value. That value is clamped to at least 1, so zero or a
        // negative value never causes a division by zero. With exchange 5, totals 5, 10 and 15
        // qualify.
        if (program != null && Boolean.TRUE.equals(TingjianlaActivity.getLastQuestionCorrect(activity))
                && total % Math.max(1, program.getExchange()) == 0) {
            SecurePrefs prefs = DetectorActivity.getPrefs(activity.getAppContext());
            int totalDiamond = program.getNmDailyScoresTotal();
            String key = "statue.amount." + program.getStProgramId();
            int knownDiamond = prefs.getInt(key, 0);
            // A per-program counter caps bonuses at getNmDailyScoresTotal(). With a cap of 3, a
            // fourth qualifying answer adds nothing. Each award increments both the global
            // "statue.amount" and this program's counter in a single apply() edit.
            if (totalDiamond > 0 && knownDiamond < totalDiamond) {
                int newQuantity = prefs.getInt("statue.amount", 0) + 1;
                prefs.edit().putInt("statue.amount", newQuantity).putInt(key, knownDiamond + 1).apply();
                TingjianlaActivity.showBonusIconFor(activity, newQuantity);
            }
        }
        TingjianlaActivity.getCoinView(activity).setText(Integer.toString(total));
    }
}
