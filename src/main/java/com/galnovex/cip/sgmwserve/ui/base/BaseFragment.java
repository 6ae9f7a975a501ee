/*
 * Binds ButterKnife-annotated fields and listeners of each subclass to its root view when initView
 * runs.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galnovex.cip.common.base.CommonFragment;

/**
 * @Description: fragment基类形式一
 */
public abstract class BaseFragment extends CommonFragment {

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this, view)绑定控件
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Overrides of initView must call super, or their bound fields stay null.
        ButterKnife.bind(this, view);
    }
}
