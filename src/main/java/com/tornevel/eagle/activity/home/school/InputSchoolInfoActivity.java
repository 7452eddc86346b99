/*
 * Shows a form where the user types a school name, and saves it to the server together with the
 * grade, school level and region that earlier screens passed in the intent. Saripaar's Validator
 * checks the annotated name field and reports back through this activity's two listener methods.
 * On success, submitSchoolInfo looks up the province and lower-level names in RegionLoader by
 * their intent positions and posts everything to updateUserInfoById. On failure, the rule's
 * message is shown to the user.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AreaBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.RegionLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

/**
 * Collects a typed school name plus the region and grade chosen on earlier screens, and posts them
 * when onValidationSucceeded runs. The launching intent must carry "grade", "cengji", "schoolLevel" and
 * "position1"–"position3".
 */
public class InputSchoolInfoActivity extends NetBaseActivity implements Validator.ValidationListener {

    /**
     * The regex accepts only 4 to 25 characters, all in the CJK range 一–龥. A name containing Latin
     * letters, digits or spaces fails that rule.
     */
    @ViewInject(R.id.schoolName)
    @Regex(message = "学校名称为4到25的汉字", order = 4, pattern = "^[一-龥]{4,25}$")
    @Password(message = "请填写学校名称！", order = 3)
    EditText schoolNameInput;
    @ViewInject(R.id.submit)
    private Button submitButton;

    @ViewInject(R.id.toSetGrade)
    private TextView setGradeView;

    @ViewInject(R.id.myGrade)
    private TextView gradeLabel;
    /**
     * Created in onCreate with this activity as its target and listener, so results arrive in
     * onValidationSucceeded and onValidationFailed.
     */
    Validator validator;
    private RegionLoader areaProvider;
    /**
     * Filled only inside submitSchoolInfo, from areaProvider. They are null until the first
     * submit.
     */
    private String[] provinceNames;
    private String[] cityNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.inputSchoolInfo);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_school_info);
        // Injection must follow setContentView so the @ViewInject fields find their views. Until
        // then they are null.
        ViewUtils.inject(InputSchoolInfoActivity.this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // getExtras() must not be null here. An intent without extras makes this line throw.
        gradeLabel.setText(getIntent().getExtras().getString("grade"));
        setGradeView.setOnClickListener( new InputSchoolNextListener(this));
        submitButton.setOnClickListener(new InputSchoolRetryListener(this));
        areaProvider = new RegionLoader(this);
    }


    /**
     * 提交学校名称、所在地区、年级和学段
     */
    private void submitSchoolInfo() {
        provinceNames = areaProvider.provinceNames();
        // position1 indexes both areaProvider.provinces and provinceNames, so the two must list
        // provinces in the same order.
        cityNames = areaProvider.cityNames(areaProvider.provinces.get(getIntent().getExtras().getInt("position1")));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        // A blank school id is sent and the typed name goes in school_desc.
        // SelectSchoolActivity.saveSchool sends a real id instead.
        params.put("school", " ");
        params.put("school_desc", schoolNameInput.getText().toString());
        params.put("provice_name", provinceNames[getIntent().getExtras().getInt("position1")]);
        // When cengji is "1", the city is fixed to 市辖区 and the second-level list at position2
        // supplies area_name. For example, position2 = 3 gives cityNames[3]. Otherwise the three
        // positions walk the tree down to the third-level name. A missing cengji throws on equals.
        if(getIntent().getExtras().getString("cengji").equals("1")){
            params.put("city_name", "市辖区");
            params.put("area_name", cityNames[getIntent().getExtras().getInt("position2")]);
        }else {
            params.put("city_name", cityNames[getIntent().getExtras().getInt("position2")]);
            params.put("area_name", areaProvider.provinces.get
                    (getIntent().getExtras().getInt("position1")).
                    sub.get(getIntent().getExtras().getInt("position2")).sub.get
                    (getIntent().getExtras().getInt("position3")).name);
        }
        params.put("grade",getIntent().getExtras().getString("grade"));
        params.put("schoolLevel",getIntent().getExtras().getString("schoolLevel"));
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "updateUserInfoById",
                new InputSchoolSubmitCallback(this, this), params);
    }


    @Override
    public void onValidationSucceeded() {
//      提交学校信息
        submitSchoolInfo();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // Only an EditText can show an inline error, so any other failing view falls back to a
        // toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

}
