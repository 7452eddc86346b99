/*
 * Handles taps on a SongItemView download button. It logs the item id, then either shows a long
 * toast or broadcasts the item's bendibofang and playPath.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.util.LogUtils;

class DownloadClickListener implements View.OnClickListener {
    final SongItemView owner;

    DownloadClickListener(SongItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        LogUtils.reportControl(owner.getContext(), "" + owner.item.id);
        // This is the same bendibofang test SongItemView.bindItem uses to pick the download icon,
        // so the button's icon and its action agree.
        if (owner.item.bendibofang.equals("")) {
            Toast.makeText(owner.getContext(), "未完成下载，请返回歌曲界面继续下载！", Toast.LENGTH_LONG).show();
        } else {
            Intent songChooseintent = new Intent("");
            songChooseintent.putExtra("lixianPath", owner.item.bendibofang);
            songChooseintent.putExtra("playpath", owner.item.playPath);
            songChooseintent.putExtra("", "-1");
            owner.getContext().sendBroadcast(songChooseintent);
        }
    }
}
