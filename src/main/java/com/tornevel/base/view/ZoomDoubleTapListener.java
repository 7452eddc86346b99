/*
 * Steps the zoom on a double tap, centred on the tap point: below 2x it zooms to 2x, from 2x up to
 * 4x it zooms to 4x, and otherwise it returns to minScale.
 */
package com.tornevel.base.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击放大事件监听 处理双击事件
 */
class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView zoomView;

	ZoomDoubleTapListener(ZoomImageView zoomImageView) {
		this.zoomView = zoomImageView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		// Taps are ignored while isAnimating is set; each branch sets it after posting its
		// animation with a 16 ms delay.
		if (!zoomView.isAnimating) {
			float x = event.getX();
			float y = event.getY();
			if (zoomView.getScale() < 2.0f) {
				// 当前缩放倍率小于2，缩放倍率至双击位，最大放大至2.0
				zoomView.postDelayed(zoomView.new ZoomAnimation(2f, x, y), 16);
				zoomView.isAnimating = true;
			} else if (zoomView.getScale() >= 2.0f && zoomView.getScale() < 4.0f) {
				// 当前缩放倍率大于2小于4，缩放倍率至双击位，最大放大至4.0
				zoomView.postDelayed(zoomView.new ZoomAnimation(4f, x, y), 16);
				zoomView.isAnimating = true;
			} else {
				// 当前缩放倍率至少为4，则缩放至最小值
				zoomView.postDelayed(zoomView.new ZoomAnimation(zoomView.minScale, x, y),
						16);
				zoomView.isAnimating = true;
			}
		}
		// The tap counts as handled even when it was ignored during an animation.
		return true;
	}
}
