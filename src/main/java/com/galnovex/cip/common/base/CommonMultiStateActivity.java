/*
 * Activity base that switches its screen between loading, empty, error and content views through a
 * SimpleMultiStateView found in the subclass layout. onCreate sets mContext, then the layout, then
 * calls initView, initStateView, initData and initListener in that order. Because of that order,
 * initData can already switch states. Locale wrapping and the shared loading dialog work as in
 * CommonActivity.
 */
package com.galnovex.cip.common.base;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.cip.common.R;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.view.LoadingDialog;
import com.galnovex.cip.common.view.MultiStateView;
import com.galnovex.cip.common.view.SimpleMultiStateView;

/**
 * 多状态的activity
 */
public abstract class CommonMultiStateActivity extends SuperActivity {

    protected Context mContext;
    protected SimpleMultiStateView mSimpleMultiStateView;
    protected RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * 加载框
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewLayoutID());
        initView();
        // Runs after setContentView so findViewById can see the layout, and before initData so
        // data loading can switch states; here initData precedes initListener, the reverse of
        // CommonActivity.
        initStateView();
        initData();
        initListener();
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
            // Exceptions are printed only.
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
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStateView() {
        mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        // If the layout has no view with id SimpleMultiStateView, setup is skipped and the field
        // stays null, so showLoading, showContent, showError and showEmpty do nothing.
        if (mSimpleMultiStateView == null) return;
        // The retry and no-network states both use load_error_view, so they look the same; the
        // reload listener is attached to whatever build() returns.
        mSimpleMultiStateView.setEmptyResource(R.layout.load_empty_view)
                .setRetryResource(R.layout.load_error_view)
                .setLoadingResource(R.layout.load_loading_view)
                .setNoNetResource(R.layout.load_error_view)
                .build()
                .setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        onMultiStateRetry();
                    }
                });
    }

    /**
     * Subclass hook reached from the state view's reload callback; it cannot fire when the layout
     * had no SimpleMultiStateView.
     */
    protected abstract void onMultiStateRetry();

    /**
     * Each state switch is behind the same null check, so a call made before initStateView, or in
     * a layout without the state view, is ignored.
     */
    public void showLoading() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showLoadingView();
        }
    }

    public void showContent() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showContent();
        }
    }

    public void showError() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showErrorView();
        }
    }

    public void showEmpty() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showEmptyView();
        }
    }
}
