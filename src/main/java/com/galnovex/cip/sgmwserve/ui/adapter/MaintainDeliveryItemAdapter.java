/*
 * Binds TmpObj rows for the maintenance-delivery list. Each row's repair and settlement lines are
 * fixed text and are not read from the item. The text is rendered through Html.fromHtml, which
 * shows the value part in red.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.TmpObj;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class MaintainDeliveryItemAdapter extends MyBaseQuickAdapter<TmpObj, BaseViewHolder> {

    public MaintainDeliveryItemAdapter(int layoutResId, List<TmpObj> data) {
        super(layoutResId, data);
    }

    public MaintainDeliveryItemAdapter(List<TmpObj> data) {
        this(R.layout.item_maintain_delivery, data);
    }

    public MaintainDeliveryItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TmpObj item) {
        TextView tvMaintainStatus = helper.getView(R.id.tv_maintain_status);
        TextView tvCashStatus = helper.getView(R.id.tv_cash_status);

        // Every row shows "completed" and "settled" in red no matter which item is bound, because
        // item is never read.
        tvMaintainStatus.setText(Html.fromHtml("维修状态：<font color='#cb0001'>已完工</font>"));
        tvCashStatus.setText(Html.fromHtml("结算状态：<font color='#cb0001'>已结算</font>"));
    }
}
