/*
 * Bare screen that only sets the invitation layout on top of NetBaseActivity; it has no behaviour
 * of its own.
 */
package com.tornevel.eagle.activity.invitation;

import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

/**
 * 邀请码的页面
 */
public class InvitationActivity extends NetBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
    }

}
