/*
 * Shows a password entry of four input fields and holds the flower password saved in preferences,
 * so that the entry can be checked against it before the password is cancelled. onCreate sets the
 * title, runs the base setup, inflates the layout, injects the annotated views and then attaches
 * the listeners. Each watcher and key listener is given this activity, so it can reach the four
 * inputs, verifyText and the password and savedPassword fields.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.common.Prefs;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 取消小红花（密码验证）界面
 */
public class RedFlowerCancel extends BaseActivity {

    @ViewInject(R.id.firstEdit)
    EditText firstInput;

    @ViewInject(R.id.secondEdit)
    EditText secondInput;

    @ViewInject(R.id.thirdEdit)
    EditText thirdInput;

    @ViewInject(R.id.fourthEdit)
    EditText fourthInput;

    @ViewInject(R.id.verifyTv)
    TextView verifyText;

    /**
     * Package-private and never assigned in this file; the listener objects built with this
     * activity can reach it.
     */
    String password;
    String savedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees the title when its own
        // onCreate runs.
        title = "取消小红花密码";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower_cancel);
        // Must follow setContentView, because the injected ids are looked up in that layout;
        // before this call the input fields are null.
        ViewUtils.inject(this);

        initListeners();
    }

    /**
     * 初始化各输入框的监听器
     */
    private void initListeners() {
        // Read once when the screen is created, so a password changed elsewhere while the screen
        // is open is not seen here.
        savedPassword = Prefs.getString2("redFlowerPW");

        firstInput.addTextChangedListener(new CancelFirstWatcher(this));
        secondInput.addTextChangedListener(new CancelSecondWatcher(this));
        // The second, third and fourth fields get a key listener as well as a watcher; the first
        // field gets only a text watcher.
        secondInput.setOnKeyListener(new CancelSecondKeyListener(this));
        thirdInput.addTextChangedListener(new CancelThirdWatcher(this));
        thirdInput.setOnKeyListener(new CancelThirdKeyListener(this));
        fourthInput.addTextChangedListener(new CancelFourthWatcher(this));
        fourthInput.setOnKeyListener(new CancelFourthKeyListener(this));
    }
}
