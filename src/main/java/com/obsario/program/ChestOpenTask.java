/*
 * Opens a treasure chest as a background task. doInBackground consumes a stone for the current
 * user and wraps either the reward or the exception in a TaskResult. postResult casts the result
 * to a MapModel for showReward, and showResultDialog handles error results with a toast. Both
 * paths dismiss the progress task and reset the same chest views first. On the reward path the
 * stored count is also decremented and persisted, and a non-null reward is shown in a dialog with
 * its name and thumbnail.
 */
package com.obsario.program;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;
import com.obsario.module.tjl.db.model.MapModel;

public class ChestOpenTask extends AsyncLoadTask {

  final OpenTreasureChestActivity activity;
  final ProgressTask task;

  public ChestOpenTask(OpenTreasureChestActivity activity, ProgressTask task) {
    this.activity = activity;
    this.task = task;
  }

  protected TaskResult loadReward(Void... params) {
    TaskResult result;
    try {
      // Any exception from consumeStone becomes an error result instead of escaping the worker
      // thread.
      MapModel reward =
          StoneConsumer.consumeStone(taskContext, OpenTreasureChestActivity.getUserId(activity));
      result = new TaskResult(reward);
    } catch (Exception e) {
      result = new TaskResult(e);
    }
    return result;
  }

  @Override protected void showResultDialog(TaskResult result) {
    task.dismiss();
    // Uses the exception's message when it has one and otherwise falls back to the fixed text,
    // following StatusResult.getErrorMessage.
    ToastUtils.showShort(taskContext, result.getErrorMessage("哎呀呀，发生错误了, 请重试"));
    OpenTreasureChestActivity.getStatusImage(activity).clearAnimation();
    OpenTreasureChestActivity.getTargetImage(activity).getDrawable().setLevel(0);
    OpenTreasureChestActivity.resetStatusImageOf(activity);
  }

  protected void showReward(final MapModel reward) {
    task.dismiss();
    OpenTreasureChestActivity.getStatusImage(activity).clearAnimation();
    OpenTreasureChestActivity.getTargetImage(activity).getDrawable().setLevel(0);
    OpenTreasureChestActivity.resetStatusImageOf(activity);
    // The displayed count drops by one after the stone is consumed and is saved under
    // "statue.amount", so later reads of the preference see the new value.
    int statueCount = OpenTreasureChestActivity.getDigitView(activity).getValue();
    statueCount -= 1;
    OpenTreasureChestActivity.getDigitView(activity).setValue(statueCount);
    DetectorActivity.getPrefs(activity.getAppContext()).edit().putInt("statue.amount", statueCount)
        .apply();
    // The chest drawable uses level 1 while the count is positive and level 0 otherwise; for
    // example, a count going from 1 to 0 switches it to level 0.
    OpenTreasureChestActivity.getChestImage(activity).getDrawable()
        .setLevel(OpenTreasureChestActivity.getDigitView(activity).getValue() > 0 ? 1 : 0);
    OpenTreasureChestActivity.setMapModel(activity, reward);
    // A null reward means the stone yielded nothing, so only a toast is shown and no dialog is
    // built.
    if (reward == null) {
      ToastUtils.showShort(taskContext, "哎呀呀，刚和一个大礼擦肩而过啦");
    } else {
      View content =
          LayoutInflater.from(taskContext).inflate(ResourceIds.layout.get(taskContext, ""), null);
      TextView prompt = (TextView) content.findViewById(ResourceIds.id.get(taskContext, ""));
      prompt.setText("" + reward.value("stRewardName") + "");
      ImageView thumbnail = (ImageView) content.findViewById(ResourceIds.id.get(taskContext, ""));
      ImageLoaderHelper.display(reward.value("stThumbnailPicUrl"), thumbnail,
          OpenTreasureChestActivity.getImageOptions(activity));
      final ContentDialog dialog =
          new DialogBuilder(taskContext).setMessage("").setCustomView(content, -1)
              .create();
      TextView okButton = (TextView) content.findViewById(ResourceIds.id.get(taskContext, ""));
      TextView cancelButton = (TextView) content.findViewById(ResourceIds.id.get(taskContext, ""));
      cancelButton.setText("");
      // Cancel only dismisses the dialog, while OK hands both the dialog and the reward to
      // MapModelClickListener.
      cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
      okButton.setOnClickListener(new MapModelClickListener(this, dialog, reward));
      dialog.show();
    }
  }

  @Override protected void postResult(Object result) {
    showReward((MapModel) result);
  }

  /**
   * Bridges the untyped doInBackground signature to the typed loadReward.
   */
  @Override protected Object doInBackground(Object[] params) {
    return loadReward((Void[]) params);
  }
}
