/*
 * Supplies the images for Html.fromHtml text. The src of each img tag is parsed as a drawable
 * resource id, loaded from the activity's resources and bounded to its intrinsic width and height.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ImageResourceGetter implements Html.ImageGetter {

	final NewQuestionsActivityOther activity;

	ImageResourceGetter(NewQuestionsActivityOther
			newquestionsactivityother)
		{
			super();
			activity = newquestionsactivityother;
		}

		@Override
		public Drawable getDrawable(String id) {
			// 通过id 取得R.java 里面对应的资源
			int rid = Integer.parseInt(id);
			Drawable d = activity.getResources().getDrawable(rid);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			return d;
		}
}
