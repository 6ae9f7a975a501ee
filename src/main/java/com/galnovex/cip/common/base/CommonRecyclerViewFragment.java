/*
 * Fragment counterpart of CommonRecyclerViewActivity, built on CommonFragment. It inflates error,
 * loading and empty placeholders against a RecyclerView's parent using mActivity's inflater. Taps
 * on the error view go to refresh, and overloads set the empty view's tip text and image.
 */
package com.galnovex.cip.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.cip.common.R;
import com.galnovex.cip.common.utils.StringUtils;

/**
 * RecyclerView Fragment基类
 */
public abstract class CommonRecyclerViewFragment extends CommonFragment {

    protected View mErrorView;
    protected View mLoadingView;
    protected View mEmptyView;


    public void initRecyclerViewEmptyView(RecyclerView recyclerView) {
        // mActivity is inherited from CommonFragment and must be non-null here, or the inflate
        // call throws.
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

    public void initRecyclerViewEmptyView(RecyclerView recyclerView, String msg) {
        initRecyclerViewEmptyView(recyclerView);
        // Each overload first reinflates all three views, so it replaces the views from any
        // earlier call rather than editing them.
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

    /**
     * Called when the user taps the error placeholder.
     */
    protected abstract void refresh();
}
