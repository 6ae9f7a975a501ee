/*
 * Shows past repair records (RepairHistoryData) as list rows. convert fills each field as a
 * localized label, a full-width colon and the value. It also registers the row's detail button so
 * the hosting screen receives its clicks. Dates and status are shown as the record supplies them,
 * with no parsing or mapping.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.RepairHistoryData;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class MaintainHistoryItemAdapter extends MyBaseQuickAdapter<RepairHistoryData, BaseViewHolder> {

    public MaintainHistoryItemAdapter(int layoutResId, List<RepairHistoryData> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to the item_maintain_history row layout.
     */
    public MaintainHistoryItemAdapter(List<RepairHistoryData> data) {
        this(R.layout.item_maintain_history, data);
    }

    public MaintainHistoryItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHistoryData item) {
        // The detail button's click goes to the adapter's child-click listener, keyed by
        // bnt_to_detail, so the host decides which record to open.
        helper.addOnClickListener(R.id.bnt_to_detail);
        helper.setText(R.id.tv_work_order_no, mContext.getString(R.string.work_order_no) + "：" + StringUtils.showString(item.getRoNo()));
        helper.setText(R.id.tv_plate_no, mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLicense()));
        helper.setText(R.id.tv_vin, mContext.getString(R.string.vin) + "：" + StringUtils.showString(item.getVin()));
        helper.setText(R.id.tv_deliverer, mContext.getString(R.string.deliverer)+ "：" + StringUtils.showString(item.getDeliverer()));
        helper.setText(R.id.tv_car_model, mContext.getString(R.string.vehicle_model_name) + "：" + StringUtils.showString(item.getModelName()));
        helper.setText(R.id.tv_work_order_type, mContext.getString(R.string.work_order_type) + "：" + StringUtils.showString(item.getRoType()));

        // The field named for the billing date shows the creation date, passed through unparsed.
        // The maintenance-type field shows the repair type name.
        helper.setText(R.id.tv_billing_date, mContext.getString(R.string.creation_time) + "：" + StringUtils.showString(item.getRoCreateDate()));
        helper.setText(R.id.tv_maintenance_type, mContext.getString(R.string.maintenance_types) + "：" + StringUtils.showString(item.getRepairTypeName()));
        helper.setText(R.id.tv_work_order_status, mContext.getString(R.string.work_order_status) + "：" + StringUtils.showString(item.getRoStatus()));

    }
}
