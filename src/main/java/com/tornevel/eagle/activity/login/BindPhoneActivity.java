/*
 * Hosts the phone-binding screen: onCreate inflates the layout and puts a BindPhoneNumberFragment
 * into holderPlace, and the fragment reports back through the Callback, where onDone closes the
 * activity and show turns a string resource into a toast.
 */
package com.tornevel.eagle.activity.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.fragment.home.BindPhoneNumberFragment;
import com.lidroid.xutils.ViewUtils;

/**
 * 绑定手机号码的界面
 */
public class BindPhoneActivity extends NetBaseActivity implements BindPhoneNumberFragment.Callback {
    private Fragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "绑定手机号";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ViewUtils.inject(this);
        contentFragment = new BindPhoneNumberFragment();
        FragmentTransaction transaction =  getFragmentManager().beginTransaction();
        // Each onCreate, including a recreation after a configuration change, builds a fresh
        // fragment and replaces whatever holderPlace already holds.
        transaction.replace(R.id.holderPlace,contentFragment);
        transaction.commit();
    }

    @Override
    public void onDone() {
        finish();
    }

    public void show(int resId) {
        showToastResource(resId);
    }
}
