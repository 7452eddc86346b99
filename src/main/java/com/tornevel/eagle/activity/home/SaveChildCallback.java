/*
 * On a successful child save request from EditChildActivity, copies the form values into the
 * activity's child, stores it through ChildrenDao and returns the birthday to the caller. The sex
 * comes from the constructor argument rather than from a form field.
 */
package com.tornevel.eagle.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.util.DateUtils2;

class SaveChildCallback extends StringCallback {

    final EditChildActivity activity;
    /**
     * Sex value captured when the request was made, written into the child on success.
     */
    private final String childSex;
    SaveChildCallback(EditChildActivity activity, DialogMessageCallback loadingCallback, String childSex) {
        super(loadingCallback);
        this.activity = activity;
        this.childSex = childSex;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void onData(String t) {
        activity.show("添加宝宝信息成功！");
        try {
            ChildrenDao dao = ChildrenDao.getInstance(activity);
            activity.child.setChildName(activity.babyNameEdit.getText().toString());
            activity.child.setChildBirth(activity.birthdayEdit.getText().toString());
            activity.child.setChildSex(childSex);
            // The age text is computed from the birthday just set on the child, so the stored
            // description matches the stored birth.
            String ageText = DateUtils2.getAgeText(activity.child.getChildBirth());
            activity.child.setAgedesc(ageText);
            dao.saveChild(activity.child);
        } catch (com.lidroid.xutils.exception.DbException e) {
            activity.show("数据存储失败！");
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("count", "");
        intent.putExtra("birth", activity.birthdayEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
