/*
 * Bare screen that only sets the my-invitation layout on top of NetBaseActivity; it has no
 * behaviour of its own.
 */
package com.tornevel.eagle.activity.invitation;

import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

/**
 * 我的邀请码页面
 */
public class MyInvitationActivity extends NetBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
    }

}
