/*
 * Steps the image's zoom on each double tap, centred on the tap point. Below 2x it zooms to 2x;
 * from 2x up to below 4x it zooms to 4x; at 4x or more it returns to minScale. Taps during a
 * running animation are ignored, and the tap is always reported as consumed.
 */
package com.tornevel.eagle.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * @description 双击图片监听
 */
class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

	final ZoomImageView imageView;

	ZoomDoubleTapListener(ZoomImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (imageView.isAnimating == false) {
			float x = event.getX();
			float y = event.getY();
			if (imageView.getScale() < 2.0F) {
				imageView.postDelayed(imageView.new ZoomAnimator(2.0F, x, y), 16);
				imageView.isAnimating = true;
			} else {
				if (imageView.getScale() >= 2.0F && imageView.getScale() < 4.0F) {
					imageView.postDelayed(imageView.new ZoomAnimator(4.0F, x, y), 16);
					imageView.isAnimating = true;
				} else {
					imageView.postDelayed(imageView.new ZoomAnimator(imageView.minScale, x, y), 16);
					imageView.isAnimating = true;
				}
			}
		}
		return true;
	}

}
