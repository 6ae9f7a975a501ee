/*
 * Base activity that requires every concrete subclass to implement toLoginActivity.
 */
package com.galnovex.cip.common.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 基类Activity
 */
public abstract class SuperActivity extends AppCompatActivity {

    public abstract void toLoginActivity();
}
