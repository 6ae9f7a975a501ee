/*
 * Collects layout ids through chained setters, then build passes each to addStateView, which
 * inflates non-zero ids into hidden state views, and finally shows content. Setters called after
 * build change nothing, and a second build adds another set of views.
 */
package com.galnovex.cip.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用layout资源配置各状态的MultiStateView：set*Resource后调用build生成状态view
 */
public class SimpleMultiStateView extends MultiStateView {

    /**
     * 0, the default, means no view for that state.
     */
    private int mEmptyResource;
    private int mRetryResource;
    private int mLoadingResource;
    private int mNoNetResource;

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleMultiStateView setEmptyResource(int emptyResource) {
        mEmptyResource = emptyResource;
        return this;
    }

    /**
     * 加载失败（可点击重试）的layout
     */
    public SimpleMultiStateView setRetryResource(int retryResource) {
        mRetryResource = retryResource;
        return this;
    }

    public SimpleMultiStateView setLoadingResource(int loadingResource) {
        mLoadingResource = loadingResource;
        return this;
    }

    public SimpleMultiStateView setNoNetResource(int noNetResource) {
        mNoNetResource = noNetResource;
        return this;
    }

    /**
     * 生成已设置的各状态view，初始显示内容
     */
    public SimpleMultiStateView build() {
        // Children are added in this order; only the visibility set by showState decides what is
        // shown.
        addStateView(STATE_EMPTY, mEmptyResource);
        addStateView(STATE_FAIL, mRetryResource);
        addStateView(STATE_LOADING, mLoadingResource);
        addStateView(STATE_NONET, mNoNetResource);
        // Makes every non-state child VISIBLE, overriding GONE or INVISIBLE set on them in the
        // layout.
        showContent();
        return this;
    }
}
