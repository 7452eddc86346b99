/*
 * Base activity that returns itself as its Context and hides the soft keyboard before finishing.
 */
package com.obsario.program;

import android.content.Context;

/**
 * 基 Activity 类。
 */
public abstract class BaseActivity2 extends BaseActivity
{
    public static BaseActivity2 current;

    public Context getContext()
    {
        return this;
    }

    @Override
    public void finish()
    {
        ViewUtils2.hideSystemUi(this);
        super.finish();
    }

}
