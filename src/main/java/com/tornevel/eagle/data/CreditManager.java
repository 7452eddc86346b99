/*
 * Keeps the credit total in the "credit" preference. addCredit adds to the stored value and
 * consume subtracts from it, each with one read and one write through PreferenceUtil. Both methods
 * are synchronized on the single shared instance, so two calls through it cannot interleave.
 */
package com.tornevel.eagle.data;

import android.content.Context;

import com.tornevel.eagle.common.PreferenceUtil;
import com.lidroid.xutils.exception.DbException;

/**
 * The free-quiz credit kept under the "credit" preference, which the credit callbacks set from the
 * server's value.
 */
public class CreditManager {

	private static CreditManager instance;

	public synchronized static CreditManager getInstance(Context context) {
		if (instance == null) {
			instance = new CreditManager();
		}
		return instance;
	}

	public synchronized void addCredit(int credit) {
		PreferenceUtil.putInt("credit", PreferenceUtil.getInt2("credit") + credit);
	}

	public synchronized void consume(int credit) throws DbException {
		// There is no lower bound: consuming 5 from a stored 3 writes -2.
		PreferenceUtil.putInt("credit", PreferenceUtil.getInt2("credit") - credit);
	}
}
