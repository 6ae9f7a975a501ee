/*
 * Fragment base with the same multi-state handling as CommonMultiStateActivity. onCreateView
 * inflates getLayoutId, lets the subclass bind views, then wires a SimpleMultiStateView found in
 * the root, whose retry calls onMultiStateRetry. Data and listeners are set up later in
 * onActivityCreated, initData first. The host must be an AppCompatActivity, and a loading dialog
 * created on first use is shared by the show and hide methods.
 */
package com.galnovex.cip.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.cip.common.R;
import com.galnovex.cip.common.view.LoadingDialog;
import com.galnovex.cip.common.view.MultiStateView;
import com.galnovex.cip.common.view.SimpleMultiStateView;

/**
 * 多状态的基类fragment
 */
public abstract class CommonMultiStateFragment extends Fragment {

    protected AppCompatActivity mActivity;
    protected SimpleMultiStateView mSimpleMultiStateView;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity; mActivity
        // must be set here because onCreateView inflates with it.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from mActivity rather than the inflater passed in; container only supplies
        // layout params, since attachToRoot is false.
        View rootView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        // Runs after initView, so show calls made inside initView find a null state view and are
        // ignored.
        initStateView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity has been created, after onCreateView, so initData can use
        // the views bound in initView.
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    /**
     * 初始化view的各控件
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 初始化各type Listener
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void showLoadingDialog() {
        try {
            if (mLoadingDialog == null) {
                // getContext() returns null while the fragment is not attached; any exception from
                // building or showing the dialog is caught and printed.
                mLoadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialog);
            }
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStateView(View root) {
        mSimpleMultiStateView = root.findViewById(R.id.SimpleMultiStateView);
        // A root without the state view skips setup, and the show methods below become no-ops.
        if (mSimpleMultiStateView == null) return;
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

    protected abstract void onMultiStateRetry();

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
