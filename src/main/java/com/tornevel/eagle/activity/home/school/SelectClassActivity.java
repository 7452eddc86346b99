/*
 * Shows a fixed list of thirty classes, 一班 through 三十班, pre-marking the class passed in the
 * intent. A chosen class number can be saved with saveClass. saveClass posts the user id and class
 * number to updateUserInfoById and hands the number to ClassSelectCallback. Item clicks go to
 * ClassItemClickListener.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.ClassSelectAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.SchoolClass;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectClassActivity extends NetBaseActivity {

    @ViewInject(R.id.list)
    private ListView classList;
    /**
     * Filled by initClasses before classAdapter is built, and handed to the adapter as its data.
     */
    ArrayList<SchoolClass> classes = new ArrayList<SchoolClass>();
    ClassSelectAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.selectClassInfo);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);
        ViewUtils.inject(SelectClassActivity.this);

        // Must run before the adapter is created so that all thirty entries and the preselected
        // flag are already in the list.
        initClasses();
        classAdapter = new ClassSelectAdapter(classes, this);
        classList.setAdapter(classAdapter);
        classList.setOnItemClickListener(new ClassItemClickListener(this));
    }

    /**
     * Only classNum reaches the request, as school_classes. ClassSelectCallback also receives it
     * for handling the response.
     */
    final void saveClass(String vClass, String classNum) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("school_classes", classNum);
        HttpUtil.postRequest(this, AppConfig.BASE_URL
                        + "updateUserInfoById",
                new ClassSelectCallback(this, this, classNum), params);
    }

    /**
     * List index i holds class i + 1, so a 1-based class number maps straight to an index.
     */
    private void initClasses() {
        classes.add(new SchoolClass("一班", false, false));
        classes.add(new SchoolClass("二班", false, false));
        classes.add(new SchoolClass("三班", false, false));
        classes.add(new SchoolClass("四班", false, false));
        classes.add(new SchoolClass("五班", false, false));
        classes.add(new SchoolClass("六班", false, false));
        classes.add(new SchoolClass("七班", false, false));
        classes.add(new SchoolClass("八班", false, false));
        classes.add(new SchoolClass("九班", false, false));
        classes.add(new SchoolClass("十班", false, false));
        classes.add(new SchoolClass("十一班", false, false));
        classes.add(new SchoolClass("十二班", false, false));
        classes.add(new SchoolClass("十三班", false, false));
        classes.add(new SchoolClass("十四班", false, false));
        classes.add(new SchoolClass("十五班", false, false));
        classes.add(new SchoolClass("十六班", false, false));
        classes.add(new SchoolClass("十七班", false, false));
        classes.add(new SchoolClass("十八班", false, false));
        classes.add(new SchoolClass("十九班", false, false));
        classes.add(new SchoolClass("二十班", false, false));
        classes.add(new SchoolClass("二十一班", false, false));
        classes.add(new SchoolClass("二十二班", false, false));
        classes.add(new SchoolClass("二十三班", false, false));
        classes.add(new SchoolClass("二十四班", false, false));
        classes.add(new SchoolClass("二十五班", false, false));
        classes.add(new SchoolClass("二十六班", false, false));
        classes.add(new SchoolClass("二十七班", false, false));
        classes.add(new SchoolClass("二十八班", false, false));
        classes.add(new SchoolClass("二十九班", false, false));
        classes.add(new SchoolClass("三十班", false, false));
        // The "class" extra is 1-based. For example, "3" gives index 2, and 三班 is marked. A
        // missing or empty extra marks nothing. A non-numeric value throws NumberFormatException,
        // and a number outside 1–30 throws IndexOutOfBoundsException.
        if (!getIntent().getExtras().getString("class", "").equals("")) {
            classes.get(Integer.parseInt(getIntent().getExtras().getString("class")) - 1).yesorno = true;
        }
    }
}
