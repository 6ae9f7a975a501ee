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

/**
 * fragment基类（无多状态view）
 */
public abstract class CommonFragment extends Fragment {

    protected AppCompatActivity mActivity;
    /**
     * 加载框
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
            mLoadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialog);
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
}
