/*
 * Offers one static helper that passes a code to WebPageActivity.forwardToActivity and ignores any
 * exception it throws.
 */
package com.obsario.module.h5.view;

import com.obsario.WebPageActivity;

public class TingjianlaActivity extends WebPageActivity {
	

	public static void forwardCode(int code) {
        try {
        	WebPageActivity.forwardToActivity(code);
        } catch (Exception e) {
        }
    }
	
}
