/*
 * Wraps BaseQuickAdapter so that ending load-more decides by itself whether the end-of-data footer
 * is hidden, based on how many items are loaded; the constructors pass straight to the library.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.sgmwserve.AppConfig;

import java.util.List;

/**
 * @Description: 加载更多
 */
public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public MyBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void loadMoreEnd() {
        // loadMoreEnd(true) hides the end view: if PAGE_SIZE is 10, a list of 10 or fewer items
        // shows no footer, while 11 or more shows it.
        super.loadMoreEnd(getData().size() <= AppConfig.PAGE_SIZE);
    }

}
