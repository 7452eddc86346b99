/*
 * Lists schools for one region and school level, and saves the one the user picks. The province,
 * second-level and third-level positions, grade, level and cengji come from the intent. Positions
 * are turned into names through RegionLoader, and getSchoolList is posted with SchoolListCallback.
 * The list's header shows the current grade with a link handled by SelectSchoolGradeListener, and
 * the footer link goes to NoSchoolClickListener. The list is requested once from onCreate, and
 * again from onResume whenever the "schoolLevel" preference is non-empty. saveSchool posts the
 * picked school's id and region names to updateUserInfoById.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.ClassSelectAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AreaBean;
import com.tornevel.eagle.model.SchoolBean;
import com.tornevel.eagle.model.SchoolClass;
import com.tornevel.eagle.model.SchoolsBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.RegionLoader;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 年级已经在之前的页面就取好了
 */
public class SelectSchoolActivity extends NetBaseActivity {
    @ViewInject(R.id.list)
    ListView schoolList;
    ArrayList<SchoolClass> schools = new ArrayList<SchoolClass>();
    ClassSelectAdapter schoolAdapter;
    private RegionLoader areaProvider;
    private String[] provinceNames;
    private String[] cityNames;

    int provinceIndex;
    int cityIndex;
    int areaIndex;
    String schoolLevel;
    String grade;
    String cengji;
    SchoolsBean selectedSchool;
    TextView setGradeFooter;
    TextView setGradeLink;
    TextView gradeLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.selectSchool);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);
        ViewUtils.inject(SelectSchoolActivity.this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so its layout is used as the list footer.
        View view_img = inflater.inflate(R.layout.include_school_select_has_no_class, null);

        View view_img1 = inflater.inflate(R.layout.include_school_select_wrong_class, null);
        // These views live in the header layout, not the activity layout, so they are looked up by
        // hand rather than injected.
        gradeLabel = (TextView) view_img1.findViewById(R.id.myGrade);
        setGradeLink = (TextView) view_img1.findViewById(R.id.toSetGrade);
        gradeLabel.setText(getIntent().getExtras().getString("grade"));
        // Must run before loadAreaData, which reads provinceIndex, and before onResume, which
        // reads the level this stores.
        loadExtras();
        setGradeLink.setOnClickListener(new SelectSchoolGradeListener(this));
        // Header and footer are added here, before any adapter is set in this method. ListView
        // required that order before API 19.
        schoolList.addHeaderView(view_img1);

        setGradeFooter = (TextView) view_img.findViewById(R.id.toSetGrade);
        setGradeFooter.setOnClickListener(new NoSchoolClickListener(this));
        schoolList.addFooterView(view_img);

        // Must exist before loadAreaData, which reads provinces and names from it.
        areaProvider = new RegionLoader(this);
        loadAreaData();
    }

    private void loadExtras() {
        provinceIndex = getIntent().getExtras().getInt("position1");
        cityIndex = getIntent().getExtras().getInt("position2");
        areaIndex = getIntent().getExtras().getInt("position3");
        schoolLevel = getIntent().getExtras().getString("schoolLevel");
        // Copies the intent's level into preferences so onResume sees a non-empty value.
        // SelectGradeActivity overwrites this key when a new grade is chosen.
        PreferenceUtil.putString("schoolLevel", schoolLevel);
        grade = getIntent().getExtras().getString("grade");
        cengji = getIntent().getExtras().getString("cengji");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                LogUtils.reportControl(this, "klj-27-SchoolSelection-0-icon-t-School-back");
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Fills provinceNames and cityNames, which loadSchools indexes. Calling loadSchools before
     * this throws on the null arrays.
     */
    private void loadAreaData() {
        provinceNames = areaProvider.provinceNames();
        cityNames = areaProvider.cityNames(areaProvider.provinces.get(provinceIndex));
        loadSchools();
    }

    @Override
    protected void onResume() {
//	schoolLevel返回时有值,去请求网络
        schoolLevel = PreferenceUtil.getStringWithDefault("schoolLevel", null);
        if (!TextUtils.isEmpty(schoolLevel)) {
            loadSchools();
        }
        super.onResume();
    }

    private void loadSchools() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("proviceName", provinceNames[provinceIndex]);
        // Uses the same cengji rule as InputSchoolInfoActivity. With "1", the city is 市辖区 and the
        // area comes from the second-level list. Otherwise the three indices walk down to the
        // third-level name.
        if(getIntent().getExtras().getString("cengji").equals("1")){
            params.put("cityName", "市辖区");
            params.put("areaName", cityNames[cityIndex]);
        }else {
            params.put("cityName", cityNames[cityIndex]);
            params.put("areaName", areaProvider.provinces.get(provinceIndex).
                    sub.get(cityIndex).sub.get(areaIndex).name);
        }

        params.put("schoolLevel", schoolLevel);
        HttpUtil.postRequest(this, AppConfig.BASE_URL
                + "getSchoolList", new SchoolListCallback(
                this, this), params);
    }

    /**
     * The region names come from the chosen school bean, not from the intent positions. The grade
     * is the one received in the intent.
     */
    final void saveSchool(SchoolBean school) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("school", school.id);
        params.put("school_desc", school.school_name);
        params.put("provice_name", school.provice_name);
        params.put("city_name", school.city_name);
        params.put("area_name", school.area_name);
        params.put("grade", grade);
        // This sends the schoolLevel field refreshed in onResume, which matches the loaded list.
        params.put("schoolLevel", schoolLevel);
        HttpUtil.postRequest(this, AppConfig.BASE_URL
                + "updateUserInfoById", new SchoolSelectCallback(
                this, this, school), params);
    }
}
