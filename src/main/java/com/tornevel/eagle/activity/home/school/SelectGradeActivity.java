/*
 * Offers fourteen grade labels, and each tap turns the chosen label into a school level. Primary
 * grades are "1", junior "2", high "3", and kindergarten and other "4". The level is always
 * written to preferences. If the intent carries a non-empty "cengji", the grade is posted to
 * updateUserInfoById. Otherwise it goes back to the caller with result code 28. The action bar's
 * home button also returns code 28, with the grade and level that came in.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class SelectGradeActivity extends NetBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.primary1)
    private TextView primary1Label;

    @ViewInject(R.id.primary2)
    private TextView primary2Label;

    @ViewInject(R.id.primary3)
    private TextView primary3Label;

    @ViewInject(R.id.primary4)
    private TextView primary4Label;

    @ViewInject(R.id.primary5)
    private TextView primary5Label;

    @ViewInject(R.id.primary6)
    private TextView primary6Label;

    @ViewInject(R.id.junior1)
    private TextView junior1Label;

    @ViewInject(R.id.junior2)
    private TextView junior2Label;

    @ViewInject(R.id.junior3)
    private TextView junior3Label;

    @ViewInject(R.id.high1)
    private TextView high1Label;

    @ViewInject(R.id.high2)
    private TextView high2Label;

    @ViewInject(R.id.high3)
    private TextView high3Label;

    @ViewInject(R.id.kinderGarten)
    private TextView kinderGartenLabel;

    @ViewInject(R.id.other)
    private TextView otherLabel;
    /**
     * Holds the tapped label's text. This text, not a code, is what gets sent or returned as
     * "grade".
     */
    String selectedGradeName = "";
    String schoolLevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "选择年级";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select);
        ViewUtils.inject(SelectGradeActivity.this);
        primary1Label.setOnClickListener(this);
        primary2Label.setOnClickListener(this);
        primary3Label.setOnClickListener(this);
        primary4Label.setOnClickListener(this);
        primary5Label.setOnClickListener(this);
        primary6Label.setOnClickListener(this);
        junior1Label.setOnClickListener(this);
        junior2Label.setOnClickListener(this);
        junior3Label.setOnClickListener(this);
        high1Label.setOnClickListener(this);
        high2Label.setOnClickListener(this);
        high3Label.setOnClickListener(this);
        kinderGartenLabel.setOnClickListener(this);
        otherLabel.setOnClickListener(this);
    }

    /**
     * Only the action bar home button is handled here. It hands back the incoming grade and level
     * unchanged, so the caller receives the same extras whether or not anything was picked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("name", getIntent().getExtras().getString("grade"));
                intent.putExtra("schoolLevel", getIntent().getExtras().getString("schoolLevel"));
                intent.putExtra("grade",getIntent().getExtras().getString("grade"));
                // Uses the same code 28 as the return path in onClick, so the caller can handle
                // both results alike.
                setResult(28, intent);
                this.finish();
                break;
            default:
                break;
        }
        return true;
    }

    private String gradeCode = "";

    @Override
    public void onClick(View view) {
        // Only the fourteen labels registered in onCreate use this listener, and all are
        // TextViews, so the cast holds.
        selectedGradeName = ((TextView) view).getText().toString();
        // Maps the view id to a grade and level. For example, tapping junior2 gives gradeCode "2"
        // and schoolLevel "2". The kindergarten and other labels share level "4".
        switch (view.getId()) {
            case R.id.primary1:
                gradeCode = "1";
                schoolLevel = "1";
                break;
            case R.id.primary2:
                gradeCode = "2";
                schoolLevel = "1";
                break;
            case R.id.primary3:
                gradeCode = "3";
                schoolLevel = "1";
                break;
            case R.id.primary4:
                gradeCode = "4";
                schoolLevel = "1";
                break;
            case R.id.primary5:
                gradeCode = "5";
                schoolLevel = "1";
                break;
            case R.id.primary6:
                gradeCode = "6";
                schoolLevel = "1";
                break;
            case R.id.junior1:
                gradeCode = "1";
                schoolLevel = "2";
                break;
            case R.id.junior2:
                gradeCode = "2";
                schoolLevel = "2";
                break;
            case R.id.junior3:
                gradeCode = "3";
                schoolLevel = "2";
                break;
            case R.id.high1:
                gradeCode = "1";
                schoolLevel = "3";
                break;
            case R.id.high2:
                gradeCode = "2";
                schoolLevel = "3";
                break;
            case R.id.high3:
                gradeCode = "3";
                schoolLevel = "3";
                break;
            case R.id.kinderGarten:
                gradeCode = "1";
                schoolLevel = "4";
                break;
            case R.id.other:
                gradeCode = "2";
                schoolLevel = "4";
                break;
        }
        // Written before either branch runs. SelectSchoolActivity.onResume reads this key and
        // reloads its school list whenever the value is non-empty.
        PreferenceUtil.putString("schoolLevel", schoolLevel);
        // A non-empty cengji selects a direct save to the server. If it is null or empty, the
        // choice goes back to the caller. The intent must carry extras, or getExtras() is null
        // here.
        if(!TextUtils.isEmpty(getIntent().getExtras().getString("cengji"))){
            submitGrade();
        }else {
            Intent intent = new Intent();
            // Both "name" and "grade" carry the label text. SelectSchoolActivity later reads
            // "grade" from its own intent.
            intent.putExtra("name", selectedGradeName.toString());
            intent.putExtra("schoolLevel", schoolLevel.toString());
            intent.putExtra("grade",selectedGradeName.toString());
            setResult(28, intent);
            finish();
        }
    }

    /**
     * Posts the label text and level chosen in onClick. GradeSelectCallback receives the response.
     */
    private void submitGrade() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("grade", selectedGradeName.toString());
        params.put("schoolLevel", schoolLevel.toString());
        HttpUtil.postRequest(this, AppConfig.BASE_URL
                        + "updateUserInfoById",
                new GradeSelectCallback(this, this), params);
    }

}
