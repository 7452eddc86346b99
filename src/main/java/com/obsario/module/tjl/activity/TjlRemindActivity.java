/*
 * Asks the user to confirm and returns RESULT_OK only after the accept button, which opens the
 * help page in a browser and then finishes. On that path finish stores the device IMEI in
 * SecurePrefs when the checkbox is ticked, or an empty string when it is not, before returning;
 * every other exit returns RESULT_CANCELED without writing anything.
 */
package com.obsario.module.tjl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.obsario.ShareHelper;
import com.obsario.program.AppConstants;
import com.obsario.program.BaseActivity2;
import com.obsario.program.PermissionUtil;
import com.obsario.program.ResourceIds;
import com.obsario.program.SecurePrefs;
import com.obsario.program.ShareInfo;

public class TjlRemindActivity extends BaseActivity2 implements View.OnClickListener {

    private boolean accepted;

    @Override
    public void finish() {
        // Only the accept path sets the flag, so the back key and the close button both cancel;
        // the exit transition is applied right after super.finish, where the platform expects it.
        if (accepted) {
            SecurePrefs prefs = new SecurePrefs(this, AppConstants.prefsName);
            CheckBox cb = (CheckBox) findView(ResourceIds.id.resolve(this, ""));
            String value = cb.isChecked() ? PermissionUtil.getImei(this) : "";
            // commit writes synchronously, so the value is stored before the result reaches the
            // caller.
            prefs.edit().putString("", value).commit();

            setResult(RESULT_OK);
            super.finish();
            overridePendingTransition(0, ResourceIds.anim.resolve(this, ""));
        } else {
            setResult(RESULT_CANCELED);
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.layout.resolve(this, ""));
        bindClicks(this, new int[]{ResourceIds.id.resolve(this, ""),
                ResourceIds.id.resolve(this, "")});
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ResourceIds.id.resolve(this, "")) {
            finish();
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            accepted = true;
            // The browser is opened before finish, and finish then sees the flag already set.
            ShareHelper.openBrowser(this, ShareInfo.HELP);
            finish();
        }
    }
}
