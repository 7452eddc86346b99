/*
 * Click handler for a reward dialog: it dismisses the dialog first, then asks the activity held by
 * the opening task to show the reward for the stored map model.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;
import com.obsario.module.tjl.db.model.MapModel;

class MapModelClickListener implements View.OnClickListener {
    final ChestOpenTask chestOpenTask;
    final ContentDialog contentDialog;
    final MapModel mapModel;

    MapModelClickListener(ChestOpenTask chestOpenTask, ContentDialog contentDialog, MapModel mapModel) {
        this.chestOpenTask = chestOpenTask;
        this.contentDialog = contentDialog;
        this.mapModel = mapModel;
    }

    @Override
    public void onClick(View view) {
        contentDialog.dismiss();
        OpenTreasureChestActivity.showMapReward(chestOpenTask.activity, mapModel);
    }
}
