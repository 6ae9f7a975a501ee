/*
 * Adds three RecyclerView placeholder views to CommonActivity: error, loading and empty. They are
 * inflated from shared layouts and kept in fields for the subclass to place. Tapping the error
 * view calls onRefresh, and overloads customise the empty view's tip text and image.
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
 * RecyclerView类 activity基类
 */
public abstract class CommonRecyclerViewActivity extends CommonActivity {

    protected View mErrorView;
    protected View mLoadingView;
    protected View mEmptyView;


    public void initRecyclerViewEmptyView(RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent with attachToRoot false, so each view gets
        // layout params from that parent but is not added to it; the parent must be a ViewGroup
        // for the cast.
        mErrorView = this.getLayoutInflater().inflate(R.layout.load_error_view, (ViewGroup) recyclerView.getParent(), false);
        mLoadingView = this.getLayoutInflater().inflate(R.layout.load_loading_view, (ViewGroup) recyclerView.getParent(), false);
        mEmptyView = this.getLayoutInflater().inflate(R.layout.load_empty_view, (ViewGroup) recyclerView.getParent(), false);
        // Only the error view gets a click listener; a tap calls the subclass's onRefresh.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
    /**
     *
     * @param recyclerView
     * @param msg emptyToast
     * @param emptyImageId emptyImage
     */
    public void initRecyclerViewEmptyView(RecyclerView recyclerView, String msg, int emptyImageId) {
        initRecyclerViewEmptyView(recyclerView);
        // When StringUtils.isNotEmpty rejects msg, the layout's default tip text stays; the image
        // below is set either way.
        if (StringUtils.isNotEmpty(msg)) {
            TextView tv = mEmptyView.findViewById(R.id.tv_tip);
            tv.setText(msg);
        }
        ImageView imageView = mEmptyView.findViewById(R.id.img_pic);
        imageView.setImageResource(emptyImageId);
    }

    public void initRecyclerViewEmptyView(RecyclerView recyclerView, int emptyImageId) {
        initRecyclerViewEmptyView(recyclerView);
        ImageView imageView = mEmptyView.findViewById(R.id.img_pic);
        imageView.setImageResource(emptyImageId);
        TextView tv = mEmptyView.findViewById(R.id.tv_tip);
        // This overload shows only the image; the tip is set to GONE, so it also takes up no
        // space.
        tv.setVisibility(View.GONE);
    }
    protected abstract void onRefresh();
}
