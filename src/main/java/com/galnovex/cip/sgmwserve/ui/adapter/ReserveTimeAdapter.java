/*
 * Shows selectable reservation time slots. Each slot's text is its time string. The slot's select
 * flag chooses the highlight: a red border and red text when selected, grey otherwise. The adapter
 * only reads the flag, so changing the selection means updating the items and rebinding.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class ReserveTimeAdapter extends MyBaseQuickAdapter<GetReservationTimeResponse.TimeBean, BaseViewHolder> {


    public ReserveTimeAdapter(int layoutResId, List<GetReservationTimeResponse.TimeBean> data) {
        super(layoutResId, data);
    }

    public ReserveTimeAdapter(List<GetReservationTimeResponse.TimeBean> data) {
        this(R.layout.item_reserve_time, data);
    }

    public ReserveTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReservationTimeResponse.TimeBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.getTime());
        // Both branches set the background and the text color, so a recycled slot view never keeps
        // the highlight from a slot it showed before.
        if (item.isSelect()) {
            tvTime.setBackgroundResource(R.drawable.border_cb0001_round_3);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_cb0001));
        } else {
            tvTime.setBackgroundResource(R.drawable.border_999999_round_3);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }
}
