/*
 * Adds ButterKnife binding to CommonRecyclerViewFragment, so each subclass's annotated views and
 * click handlers are wired to the given root view in initView.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galnovex.cip.common.base.CommonRecyclerViewFragment;

/**
 * @Description: fragment基类形式二
 * 适用于刷新、加载监听写在Fragment中，或者一个Fragment使用ViewPager嵌套多个不同接口数据的RecyclerView
 */
public abstract class BaseRecyclerViewFragment extends CommonRecyclerViewFragment {

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this, view)绑定控件
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Bound fields can be used only after this runs; overrides must call super first.
        ButterKnife.bind(this, view);
    }
}
