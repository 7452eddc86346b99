/*
 * Moves the chest view with the finger and decides on release whether it landed on the target. All
 * state it reads and changes lives in OpenTreasureChestActivity through its static accessors; this
 * listener keeps only the press position.
 */
package com.obsario.program;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

/**
 * Drags a statue out of the chest: dropped on the target it opens the chest, anywhere else it flies back.
 * There is nothing to drag while the user has no statue.
 */
public class ChestTouchListener implements View.OnTouchListener {
	final OpenTreasureChestActivity activity;
	private int downX;
	private int downY;

	public ChestTouchListener(OpenTreasureChestActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Rect chest = OpenTreasureChestActivity.getChestRect(activity);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false while the user has no statue means this view gets no further events
			// of the gesture.
			if (OpenTreasureChestActivity.getDigitView(activity).getValue() <= 0) {
				return false;
			}
			OpenTreasureChestActivity.setAnimating(activity, true);
			OpenTreasureChestActivity.cancelRewardMessagesOf(activity);
			OpenTreasureChestActivity.getStatusImage(activity).setShowContent(true);
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			return true;
		case MotionEvent.ACTION_MOVE: {
			// Raw screen offsets from the press: pressed at (100, 200) and now at (130, 180), dx
			// is 30 and dy is -20, so the view sits 30 right of and 20 above the chest rect.
			int dx = (int) event.getRawX() - downX;
			int dy = (int) event.getRawY() - downY;
			view.layout(chest.left + dx, chest.top + dy, chest.right + dx, chest.bottom + dy);
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			OpenTreasureChestActivity.setStartX(activity, view.getLeft());
			OpenTreasureChestActivity.setStartY(activity, view.getTop());
			Rect target = OpenTreasureChestActivity.getTargetRect(activity);
			// Only a real lift whose view center lies inside the target counts; a cancel always
			// goes to animateToTargetOf.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& target.contains((view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2)) {
				view.layout(target.left, target.top, target.left + chest.width(), target.top + chest.height());
				OpenTreasureChestActivity.playChestAnimationOf(activity);
			} else {
				OpenTreasureChestActivity.animateToTargetOf(activity);
			}
			return true;
		default:
			return false;
		}
	}
}
