/*
 * Base activity that passes its context through LocalManageUtil.setLocal before attaching it. In
 * onCreate it then sets the layout from getContentViewLayoutID and calls the subclass hooks
 * initView, initListener and initData in that order. It also holds an RxPermissions instance
 * created with the activity, and a LoadingDialog that is created on first use and shared by the
 * show and hide methods.
 */
package com.galnovex.cip.common.base;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.cip.common.R;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.view.LoadingDialog;

/**
 * activity带mContext和loading的基类
 */
public abstract class CommonActivity extends SuperActivity {

    protected Context mContext;
    /**
     * 加载框
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * rx权限
     */
    protected RxPermissions mRxPermissions = new RxPermissions(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        // mContext is assigned only here, after setContentView, so it is null in attachBaseContext
        // and field initialisers but is set before any init hook runs.
        mContext = this;
        initView();
        initListener();
        initData();
    }

    /**
     * 设置layout
     *
     * @return layout
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化各type Listener
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public void showLoadingDialog() {
        try {
            // One dialog serves every call, so hideLoadingDialog hides what any earlier call showed.
            // Failures are printed and not rethrown.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
            }
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                // Calling this before any show does nothing, because the dialog is only created on
                // show.
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
