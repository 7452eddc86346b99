/*
 * Activity whose only code runs NetBaseActivity's onCreate; it sets no layout of its own.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Bundle;

import com.tornevel.eagle.activity.NetBaseActivity;

public class NewSingingInformation extends NetBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
