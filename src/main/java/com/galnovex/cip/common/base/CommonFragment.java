/*
 * Base fragment that fixes the setup order for subclasses. onCreateView inflates getLayoutId() and
 * hands the root to initView. Once the host activity is created, initData runs, then initListener.
 * mActivity is set in onAttach, so it is available from initView onward.
 */
package com.galnovex.cip.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类（无多状态view）
 */
public abstract class CommonFragment extends Fragment {

    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        super.onAttach(context);
        // The host must be an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container still supplies the layout params.
        View rootView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView, so views found there can already be filled here and wired in
        // initListener.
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
}
