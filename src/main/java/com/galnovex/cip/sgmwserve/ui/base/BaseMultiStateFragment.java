/*
 * Gives CommonMultiStateFragment subclasses ButterKnife binding: initView binds their annotated
 * fields and listeners inside the passed view.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galnovex.cip.common.base.CommonMultiStateFragment;

/**
 * @Description: fragment基类
 */
public abstract class BaseMultiStateFragment extends CommonMultiStateFragment {

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this, view)绑定控件
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A subclass overriding initView needs super.initView, or its views stay unbound.
        ButterKnife.bind(this, view);
    }
}
