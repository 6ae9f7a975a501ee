/*
 * Binds maintenance work orders (MaintenanceAssignment) to dispatch-list rows. Each row has text
 * fields and four action buttons: dispatch, complete, wait-for-info and wait-for-parts. The
 * order's status code and its two wait tags decide which buttons are enabled, what they are
 * labelled and how they look. A red background marks an enabled button and a grey one marks a
 * disabled button. Clicks are reported through the adapter's child-click mechanism, keyed by
 * button id, so the hosting screen performs the actions.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.CalendarUtil;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MaintenanceAssignment;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.Date;
import java.util.List;

public class MaintainDispatchItemAdapter extends MyBaseQuickAdapter<MaintenanceAssignment, BaseViewHolder> {

    public MaintainDispatchItemAdapter(int layoutResId, List<MaintenanceAssignment> data) {
        super(layoutResId, data);
    }

    public MaintainDispatchItemAdapter(List<MaintenanceAssignment> data) {
        this(R.layout.item_maintain_dispatch, data);
    }

    public MaintainDispatchItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Because row views are recycled, every status branch sets the enabled state, background and
     * text of every button it affects, so a row cannot inherit another order's button state.
     */
    @Override
    protected void convert(BaseViewHolder helper, MaintenanceAssignment item) {
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvLicense = helper.getView(R.id.tv_license);
        TextView tvReserveType = helper.getView(R.id.tv_reserve_type);
        TextView tvRepairType = helper.getView(R.id.tv_repair_type);
        TextView tvDeliverer = helper.getView(R.id.tv_deliverer);
        TextView tvDelivererPhone = helper.getView(R.id.tv_deliverer_phone);
        TextView tvEndTimeSupposed = helper.getView(R.id.tv_end_time_supposed);
        TextView tvCompleteTime = helper.getView(R.id.tv_complete_time);
        TextView tvWorkOrderStatus = helper.getView(R.id.tv_work_order_status);
        TextView tvMaintainMan = helper.getView(R.id.tv_maintain_man);

        tvOrderNo.setText(mContext.getString(R.string.work_order_no) + "：" + StringUtils.showString(item.getRO_NO()));
        tvLicense.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLICENSE_PLATE()));
        tvReserveType.setText(mContext.getString(R.string.work_order_type) + "：" + StringUtils.showString(item.getRO_TYPE()));
        tvDeliverer.setText(mContext.getString(R.string.deliverer) + "：" + StringUtils.showString(item.getDELIVERER()));
        tvDelivererPhone.setText(mContext.getString(R.string.deliverer_phone) + "：" + StringUtils.showString(item.getDELIVERER_PHONE()));
        // The time is stored as a string of epoch milliseconds and parsed with Long.valueOf, so a
        // non-numeric value throws NumberFormatException. An empty value shows "--".
        if (StringUtils.isNotEmpty(item.getEND_TIME_SUPPOSED())) {
            tvEndTimeSupposed.setText(mContext.getString(R.string.end_time_supposed) + "：" + CalendarUtil.convertToDDMMYYYYHHMM(new Date(Long.valueOf(item.getEND_TIME_SUPPOSED()))));
        } else {
            tvEndTimeSupposed.setText(mContext.getString(R.string.end_time_supposed) + "：--");
        }
        tvRepairType.setText(mContext.getString(R.string.weixiu_fenlei) + "：" + StringUtils.showString(item.getREPAIR_TYPE_CODE()));
        tvMaintainMan.setText(mContext.getString(R.string.weixiu_zhuanyuan) + "：" + StringUtils.showString(item.getMAINTENANCE_COMMISSIONER()));
        if (StringUtils.isNotEmpty(item.getCOMPLETE_TIME())) {
            tvCompleteTime.setText(mContext.getString(R.string.complete_time) + "：" + CalendarUtil.convertToDDMMYYYYHHMM(new Date(Long.valueOf(item.getCOMPLETE_TIME()))));
        } else {
            tvCompleteTime.setText(mContext.getString(R.string.complete_time) + "：--");
        }

        // The raw status text goes inside an HTML font tag, which renders it in red.
        tvWorkOrderStatus.setText(Html.fromHtml(mContext.getString(R.string.work_order_status) + "：<font color='#cb0001'>" + item.getRO_STATUS() + "</font>"));

        Button btnPaiGong = helper.getView(R.id.btn_paigong);
        Button btnJunGong = helper.getView(R.id.btn_jungong);
        Button btnDaiXin = helper.getView(R.id.btn_daixin);
        Button btnDaiLiao = helper.getView(R.id.btn_dailiao);

        // For a new order, only dispatch is enabled. The wait buttons return to their default
        // labels here, since a recycled row may still show a "cancel" label.
        if (item.getRO_STATUS_CODE().equals(StaticDataUtils.ORDERSTATUS_NEW)) {  //派工
        	btnPaiGong.setEnabled(true);
        	btnPaiGong.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            btnJunGong.setEnabled(false);
            btnDaiXin.setEnabled(false);
            btnDaiLiao.setEnabled(false);
            btnJunGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiXin.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiLiao.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiXin.setText(mContext.getString(R.string.dai_xin));
            btnDaiLiao.setText(mContext.getString(R.string.dai_liao));
        } else if (item.getRO_STATUS_CODE().equals(StaticDataUtils.ORDERSTATUS_DISPATCHING)) {
            btnPaiGong.setEnabled(false);
            btnPaiGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
        	btnJunGong.setEnabled(true);
            btnDaiXin.setEnabled(true);
            btnDaiLiao.setEnabled(true);
            btnJunGong.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            btnDaiXin.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            btnDaiLiao.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            // Waiting for info turns the button into "cancel wait-for-info" and blocks completion.
            if (StringUtils.isNotEmpty(item.getWAIT_INFO_TAG()) && item.getWAIT_INFO_TAG().equals(StaticDataUtils.DAI_XIN)) {   //待信
            	btnDaiXin.setText(mContext.getString(R.string.cancel_dai_xin));
            	btnJunGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            	btnJunGong.setEnabled(false);
            } else {
            	btnDaiXin.setText(mContext.getString(R.string.dai_xin));
            	btnJunGong.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            	btnJunGong.setEnabled(true);
            }
            // Waiting for parts does the same for parts. Example: with both tags set, both buttons
            // show "cancel" and completion stays disabled. With only the info tag set, this check
            // fails, and the guard in the else branch keeps completion disabled.
            if (StringUtils.isNotEmpty(item.getWAIT_PART_TAG()) && item.getWAIT_PART_TAG().equals(StaticDataUtils.DAI_LIAO)) { //待料
            	btnDaiLiao.setText(mContext.getString(R.string.cancel_dai_liao));
            	btnJunGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            	btnJunGong.setEnabled(false);
            } else {
            	btnDaiLiao.setText(mContext.getString(R.string.dai_liao));
            	// keep the completion button disabled while still waiting for information
            	if (!(StringUtils.isNotEmpty(item.getWAIT_INFO_TAG()) && item.getWAIT_INFO_TAG().equals(StaticDataUtils.DAI_XIN))) {
            		btnJunGong.setBackgroundResource(R.drawable.bg_cb0001_round_3);
            		btnJunGong.setEnabled(true);
            	}
            }
        } else  {
            btnPaiGong.setEnabled(false);
            btnJunGong.setEnabled(false);
            btnDaiXin.setEnabled(false);
            btnDaiLiao.setEnabled(false);
            btnPaiGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnJunGong.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiXin.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiLiao.setBackgroundResource(R.drawable.bg_cccccc_round_3);
            btnDaiXin.setText(mContext.getString(R.string.dai_xin));
            btnDaiLiao.setText(mContext.getString(R.string.dai_liao));
        }

        // The listeners are registered on every bind, whatever the status. A disabled button
        // receives no clicks, so only the enabled actions reach the hosting screen.
        helper.addOnClickListener(R.id.btn_paigong);
        helper.addOnClickListener(R.id.btn_jungong);
        helper.addOnClickListener(R.id.btn_daixin);
        helper.addOnClickListener(R.id.btn_dailiao);
    }
}
