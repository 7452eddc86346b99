/*
 * onClick hands every click to onClick2; attach sets this listener on a view and returns it, so
 * making and attaching fit in one expression.
 */
package com.obsario.program;

import android.view.View;

/**
 * Click listener of the quiz screens: subclasses handle the click in {@link #onClick2}; {@link #attach} sets it
 * on a view.
 */
public abstract class BaseClickListener implements View.OnClickListener {

	public BaseClickListener attach(View view) {
		view.setOnClickListener(this);
		return this;
	}

	@Override
	public void onClick(View view) {
		onClick2(view);
	}

	public abstract void onClick2(View view);
}
