/*
 * Fills item_vehicle_info rows from VehicleData through BaseViewHolder.setText with six labeled
 * fields: owner, plate, phone, VIN, brand and model. A detail button is shown, and registered for
 * child clicks, only when the vehicle has a VIN.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.VehicleData;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class VehicleInfoItemAdapter extends MyBaseQuickAdapter<VehicleData, BaseViewHolder> {
    public VehicleInfoItemAdapter(int layoutResId, List<VehicleData> data) {
        super(layoutResId, data);
    }

    public VehicleInfoItemAdapter(List<VehicleData> data) {
        this(R.layout.item_vehicle_info, data);
    }

    public VehicleInfoItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleData item) {
        // Each field is the string label, a full-width colon, and the value passed through
        // StringUtils.showString.
        helper.setText(R.id.tv_carOwnerName, mContext.getString(R.string.vehicle_owner_name) + "：" + StringUtils.showString(item.getOwnerName()));
        helper.setText(R.id.tv_licenseNo, mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLiscense()));
        helper.setText(R.id.tv_carOwnerPhone, mContext.getString(R.string.phone) + "：" + StringUtils.showString(item.getContactorPhone()));
        helper.setText(R.id.tv_vin, mContext.getString(R.string.vin) + "：" + StringUtils.showString(item.getVin()));
        helper.setText(R.id.tv_brand_name, mContext.getString(R.string.brand_name) + "：" + StringUtils.showString(item.getBrandName()));
        helper.setText(R.id.tv_model_name, mContext.getString(R.string.vehicle_model) + "：" + StringUtils.showString(item.getModelName()));
        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the button. Both
        // branches set the visibility, so recycled rows are reset.
        if (TextUtils.isEmpty(item.getVin())) {
            helper.setVisible(R.id.bnt_to_detail, false);
        } else {
            helper.setVisible(R.id.bnt_to_detail, true);
            // The click is registered only on rows that have a VIN, so taps on bnt_to_detail reach
            // the host only from those rows.
            helper.addOnClickListener(R.id.bnt_to_detail);
        }

    }

}
