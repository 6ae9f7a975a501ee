/*
 * Lazy-loading base for ViewPager pages: initData runs at most once per fragment instance. It runs
 * in onActivityCreated if the page is then the visible one, or else on a later
 * setUserVisibleHint(true) once the fragment is visible. initListener, by contrast, runs on each
 * onActivityCreated. The class also holds a shared loading dialog and the same RecyclerView
 * placeholder helpers as CommonRecyclerViewFragment, with error taps calling refresh.
 */
package com.galnovex.cip.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.cip.common.R;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.view.LoadingDialog;

/**
 * viewpage fragment 基类
 */
public abstract class CommonViewPageFragment extends Fragment {

    protected AppCompatActivity mActivity;
    protected View mErrorView;
    protected View mLoadingView;
    protected View mEmptyView;
    /**
     * 加载框
     */
    private LoadingDialog mLoadingDialog;
    /**
     * 是否初始化
     */
    private boolean mIsDataInited;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Example: the page shown first gets hint true before creation, so it loads here; a
        // neighbouring page created off screen has hint false, skips this, and loads later in
        // setUserVisibleHint.
        if (!mIsDataInited && getUserVisibleHint()) {
            initData();
            // Set only after initData returns; the flag lives on the fragment instance, so a view
            // rebuilt while the instance survives does not load again.
            mIsDataInited = true;
        }
        // Not guarded by mIsDataInited, so listeners are set up again each time this callback
        // fires.
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists and is attached, so a hint that arrives
        // before creation does nothing here and onActivityCreated handles it; the flag stops both
        // paths from loading twice.
        if (isVisibleToUser && this.isVisible() && !mIsDataInited) {
            initData();
            mIsDataInited = true;
        }
    }


    /**
     * 获取到自定义view的layout
     */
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
            // getContext() may be null when detached. One dialog serves every call, so a second call
            // before hideLoadingDialog leaves none behind; exceptions are printed only.
            if (mLoadingDialog == null) {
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

    /**
     * Hook for the error placeholder's click, wired in initRecyclerViewEmptyView.
     */
    protected abstract void refresh();

    public void initRecyclerViewEmptyView(RecyclerView recyclerView) {
        mErrorView = mActivity.getLayoutInflater().inflate(R.layout.load_error_view, (ViewGroup) recyclerView.getParent(), false);
        mLoadingView = mActivity.getLayoutInflater().inflate(R.layout.load_loading_view, (ViewGroup) recyclerView.getParent(), false);
        mEmptyView = mActivity.getLayoutInflater().inflate(R.layout.load_empty_view, (ViewGroup) recyclerView.getParent(), false);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * Each overload inflates fresh placeholders first, replacing those from any earlier call, then
     * sets the tip and, in the three-argument form, the image.
     */
    public void initRecyclerViewEmptyView(RecyclerView recyclerView, String msg) {
        initRecyclerViewEmptyView(recyclerView);
        if (StringUtils.isNotEmpty(msg)) {
            TextView tv = mEmptyView.findViewById(R.id.tv_tip);
            tv.setText(msg);
        }
    }

    public void initRecyclerViewEmptyView(RecyclerView recyclerView, String msg, int emptyImageId) {
        initRecyclerViewEmptyView(recyclerView);
        if (StringUtils.isNotEmpty(msg)) {
            TextView tv = mEmptyView.findViewById(R.id.tv_tip);
            tv.setText(msg);
        }
        ImageView imageView = mEmptyView.findViewById(R.id.img_pic);
        imageView.setImageResource(emptyImageId);
    }
}
