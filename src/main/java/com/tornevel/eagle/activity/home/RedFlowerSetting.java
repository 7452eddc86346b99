/*
 * Shows four input fields for choosing a new flower password, with labelText and verifyText as
 * status labels. onCreate sets the title, calls the base onCreate, inflates the layout and injects
 * the views, then attaches a text watcher to every field and a key listener to the last three.
 * Each listener holds this activity and so can reach password and confirmPassword.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 小红花密码设置界面
 */
public class RedFlowerSetting extends BaseActivity {

    @ViewInject(R.id.firstEdit)
    EditText firstInput;

    @ViewInject(R.id.secondEdit)
    EditText secondInput;

    @ViewInject(R.id.thirdEdit)
    EditText thirdInput;

    @ViewInject(R.id.fourthEdit)
    EditText fourthInput;

    @ViewInject(R.id.labTv)
    TextView labelText;

    @ViewInject(R.id.verifyTv)
    TextView verifyText;

    /**
     * Both are package-private and never assigned in this file; only the listener objects given
     * this activity reach them here.
     */
    String password;
    String confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "设置小红花密码";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower_setting);
        // Injection has to come after setContentView, because the annotated ids are resolved in
        // the inflated layout.
        ViewUtils.inject(this);

        initListeners();
    }

    /**
     * 初始化各输入框的监听器
     */
    private void initListeners() {
        firstInput.addTextChangedListener(new SettingFirstWatcher(this));
        secondInput.addTextChangedListener(new SettingSecondWatcher(this));
        // The first field has no key listener; only the second to fourth fields get one.
        secondInput.setOnKeyListener(new SettingSecondKeyListener(this));
        thirdInput.addTextChangedListener(new SettingThirdWatcher(this));
        thirdInput.setOnKeyListener(new SettingThirdKeyListener(this));
        fourthInput.addTextChangedListener(new SettingFourthWatcher(this));
        fourthInput.setOnKeyListener(new SettingFourthKeyListener(this));
    }
}
