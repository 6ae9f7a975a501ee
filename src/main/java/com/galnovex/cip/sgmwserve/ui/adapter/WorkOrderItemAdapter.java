/*
 * Binds RepairInfo work orders to item_work_order rows. The screenOrderStatus given at
 * construction is kept for the adapter's whole life and decides whether the action text reads
 * detail or signature. Each row's own status code picks a one-letter badge with its own
 * background. The action view is registered for child clicks under the same id whichever text it
 * shows.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.RepairInfo;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class WorkOrderItemAdapter extends MyBaseQuickAdapter<RepairInfo, BaseViewHolder> {
    /**
     * This is set only in the constructor and must be non-null, since it drives a String switch
     * that would otherwise throw NullPointerException.
     */
    private String screenOrderStatus;

    private WorkOrderItemAdapter(int layoutResId, List<RepairInfo> data, String screenOrderStatus) {
        super(layoutResId, data);
        this.screenOrderStatus = screenOrderStatus;
    }


    public WorkOrderItemAdapter(List<RepairInfo> data, String screenOrderStatus) {
        this(R.layout.item_work_order, data, screenOrderStatus);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairInfo item) {
        helper.setText(R.id.tv_order_no, mContext.getString(R.string.work_order_no) + "：" + StringUtils.showString(item.getRO_NO()));
        helper.setText(R.id.tv_license_no, mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLICENSE_PLATE()));
        helper.setText(R.id.tv_work_order_type, mContext.getString(R.string.work_order_type) + "：" + StringUtils.showString(item.getRO_TYPE()));
        helper.setText(R.id.tv_reservation_mileage, mContext.getString(R.string.mileage) + "：" + StringUtils.showString(item.getIN_MILEAGE()));
        helper.setText(R.id.tv_deliverer, mContext.getString(R.string.deliverer) + "：" + StringUtils.showString(item.getDELIVERER()));
        helper.setText(R.id.tv_deliverer_phone, mContext.getString(R.string.deliverer_phone) + "：" + StringUtils.showString(item.getDELIVERER_PHONE()));
        helper.setText(R.id.tv_work_orer_status, mContext.getString(R.string.work_order_status) + "：" + StringUtils.showString(item.getRO_STATUS()));
        helper.setText(R.id.tv_inspection_no, mContext.getString(R.string.inspection_no) + "：" + StringUtils.showString(item.getINSPECTION_NO()));
        //根据筛选的工单状态设置按钮显示签名还是详情
        switch (screenOrderStatus){
            case "":
            default:
                helper.setText(R.id.tv_details,  mContext.getString(R.string.detail));
                break;
            // A case label must be a compile-time constant, so the StaticDataUtils status fields
            // used here must be constant Strings.
            case StaticDataUtils.ORDERSTATUS_NEW:
                //根据签名字段设置是否显示签名按钮
               if ("1".equals(item.getSIGNATURE())) {
                   // Only the exact string "1" counts as signed; a null SIGNATURE fails "1".equals
                   // and shows signature.
                   helper.setText(R.id.tv_details,  mContext.getString(R.string.detail));
               } else {
                   helper.setText(R.id.tv_details, mContext.getString(R.string.signature));
               }
                break;
        }
        //state
        if (!TextUtils.isEmpty(item.getRO_STATUS_CODE())) {
            helper.setVisible(R.id.tv_label, true);
            switch (item.getRO_STATUS_CODE()) {
                case StaticDataUtils.ORDERSTATUS_NEW:
                    helper.setText(R.id.tv_label, "N");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_fa295a_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_DISPATCHING:
                    helper.setText(R.id.tv_label, "D");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_26c7ee_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_COMPLETED:
                    helper.setText(R.id.tv_label, "C");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_f5922b_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_HANDED_OVER:
                    helper.setText(R.id.tv_label, "H");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_3188f7_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_INVOICED:
                    helper.setText(R.id.tv_label, "I");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_a679f4_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_RECEIVED:
                    helper.setText(R.id.tv_label, "R");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_fbcf17_round_5);
                    break;
                case StaticDataUtils.ORDERSTATUS_SETTLEMENT_SUBMITTED:
                    helper.setText(R.id.tv_label, "S");
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_label_2cc9a6_round_5);
                    break;
                // An unrecognized code hides the badge again after it was made visible above, so
                // recycled rows never show a stale letter.
                default:
                    helper.setVisible(R.id.tv_label, false);
                    break;
            }
        } else {
            helper.setVisible(R.id.tv_label, false);
        }

        // The click is registered on every row whatever its text, so the host cannot tell detail
        // from signature by the view id alone.
        helper.addOnClickListener(R.id.tv_details);
    }
}
