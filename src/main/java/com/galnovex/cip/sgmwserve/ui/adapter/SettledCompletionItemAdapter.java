/*
 * Binds SettledCompletion work orders to item_settled_completion rows. It shows labeled text
 * fields, formats two time fields that hold millisecond counts into date-time text, and puts the
 * order status in red. It shows the delivery button container only for the received and invoiced
 * status codes, and it registers the delivery button for child clicks.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.CalendarUtil;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.SettledCompletion;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.Date;
import java.util.List;

public class SettledCompletionItemAdapter extends MyBaseQuickAdapter<SettledCompletion, BaseViewHolder> {

    public SettledCompletionItemAdapter(int layoutResId, List<SettledCompletion> data) {
        super(layoutResId, data);
    }

    public SettledCompletionItemAdapter(List<SettledCompletion> data) {
        this(R.layout.item_settled_completion, data);
    }

    /**
     * This constructor takes only a layout and passes no data list to the base adapter.
     */
    public SettledCompletionItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettledCompletion item) {
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_license = helper.getView(R.id.tv_license);
        TextView tv_reserve_type = helper.getView(R.id.tv_reserve_type);
        TextView tv_repair_type = helper.getView(R.id.tv_repair_type);
        TextView tv_maintain_man = helper.getView(R.id.tv_maintain_man);
        TextView tv_deliverer = helper.getView(R.id.tv_deliverer);
        TextView tv_deliverer_phone = helper.getView(R.id.tv_deliverer_phone);
        TextView tv_end_time_supposed = helper.getView(R.id.tv_end_time_supposed);
        TextView tv_complete_time = helper.getView(R.id.tv_complete_time);
        TextView tv_work_order_status = helper.getView(R.id.tv_work_order_status);
        Button btn_delivery_car = helper.getView(R.id.btn_delivery_car);

        tv_order_no.setText(mContext.getString(R.string.work_order_no) + "：" + StringUtils.showString(item.getRO_NO()));
        tv_license.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLICENSE_PLATE()));
        tv_reserve_type.setText(mContext.getString(R.string.work_order_type) + "：" + StringUtils.showString(item.getRO_TYPE()));

        tv_deliverer.setText(mContext.getString(R.string.deliverer) + "：" + StringUtils.showString(item.getDELIVERER()));
        tv_deliverer_phone.setText(mContext.getString(R.string.deliverer_phone) + "：" + StringUtils.showString(item.getDELIVERER_PHONE()));

        // A non-empty value is parsed with Long.valueOf as milliseconds since the epoch, so a
        // non-numeric string throws NumberFormatException; an empty value shows "--" instead.
        if (StringUtils.isNotEmpty(item.getEND_TIME_SUPPOSED())) {
            tv_end_time_supposed.setText(mContext.getString(R.string.end_time_supposed) + "：" + CalendarUtil.convertToDDMMYYYYHHMM(new Date(Long.valueOf(item.getEND_TIME_SUPPOSED()))));
        } else {
            tv_end_time_supposed.setText(mContext.getString(R.string.end_time_supposed) + "：" + "--");
        }

        tv_repair_type.setText(mContext.getString(R.string.weixiu_fenlei) + "：" + StringUtils.showString(item.getREPAIR_TYPE_CODE()));
        tv_maintain_man.setText(mContext.getString(R.string.weixiu_zhuanyuan) + "：" + StringUtils.showString(item.getMAINTENANCE_COMMISSIONER()));

        // This uses the same rule as the expected end time: digits are formatted through
        // CalendarUtil, and empty shows "--".
        if (StringUtils.isNotEmpty(item.getCOMPLETE_TIME())) {
            tv_complete_time.setText(mContext.getString(R.string.complete_time) + "：" + CalendarUtil.convertToDDMMYYYYHHMM(new Date(Long.valueOf(item.getCOMPLETE_TIME()))));
        } else {
            tv_complete_time.setText(mContext.getString(R.string.complete_time) + "：" + "--");
        }


        // Unlike the other fields, RO_STATUS is not passed through showString, so a null value is
        // concatenated as the text null inside the red font tag.
        tv_work_order_status.setText(Html.fromHtml(mContext.getString(R.string.work_order_status) + "：<font color='#cb0001'>" + item.getRO_STATUS() + "</font>"));

        // The click id is registered on every row; the container check below decides whether the
        // button can actually be seen and tapped.
        helper.addOnClickListener(R.id.btn_delivery_car);
        // RO_STATUS_CODE must be non-null because equals is called on it. Both branches set the
        // visibility, so a recycled row never keeps the previous item's setting.
        LinearLayout ll_btn_container = helper.getView(R.id.ll_btn_container);
        //交车按钮只在这两种工单状态下显示
        if (item.getRO_STATUS_CODE().equals(StaticDataUtils.ORDERSTATUS_RECEIVED) || item.getRO_STATUS_CODE().equals(StaticDataUtils.ORDERSTATUS_INVOICED)) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else {
            ll_btn_container.setVisibility(View.GONE);
        }
    }
}
