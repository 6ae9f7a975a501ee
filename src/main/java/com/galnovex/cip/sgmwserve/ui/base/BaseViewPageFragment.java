/*
 * Extends CommonViewPageFragment with ButterKnife binding, so pager-page subclasses get their
 * annotated views and handlers wired inside initView.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galnovex.cip.common.base.CommonViewPageFragment;

/**
 * @Description: fragment基类
 * 适用于一个Fragment中包含一个ViewPager，ViewPager中的Fragment继承自该类，且都有一个与ViewPager联动的RecyclerView
 */
public abstract class BaseViewPageFragment extends CommonViewPageFragment {

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this, view)绑定控件
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding is tied to this view; a subclass overriding initView must call super to keep it.
        ButterKnife.bind(this, view);
    }
}
