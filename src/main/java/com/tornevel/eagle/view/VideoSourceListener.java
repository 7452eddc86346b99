/*
 * Handles the video-source dialog. Item 0 opens the recorder, which writes to the row's .3gp path
 * with a quality and duration limit attached. Item 1 opens the video picker. Each is started for a
 * result on the row's activity with its own request code.
 */
package com.tornevel.eagle.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class VideoSourceListener implements DialogInterface.OnClickListener{
		final VideoFieldView view;
		VideoSourceListener(VideoFieldView view){
			this.view=view;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// currentImage is set again at the moment a source is chosen, not only when the dialog
			// opened.
			view.activity.currentImage = view.fromImage;
			// The index follows the dialog's items array: "录像" is 0 and "视频" is 1; any other index
			// does nothing.
			if (which == 0) {
				Intent intent = new Intent(
						MediaStore.ACTION_VIDEO_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(view.filePath)));
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
				intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 70000);
				view.activity.startActivityForResult(intent,6600);
			} else if (which == 1) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				view.activity.startActivityForResult(intent,4327);
			}
		}
	}
