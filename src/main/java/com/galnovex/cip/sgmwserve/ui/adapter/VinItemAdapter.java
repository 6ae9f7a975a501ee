/*
 * Shows each Vin as three labeled lines in item_vin: the VIN, the plate number and the customer
 * name. Each value is passed through StringUtils.showString, and no child click ids are
 * registered.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Vin;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class VinItemAdapter extends MyBaseQuickAdapter<Vin, BaseViewHolder> {

    public VinItemAdapter(int layoutResId, List<Vin> data) {
        super(layoutResId, data);
    }

    public VinItemAdapter(List<Vin> data) {
        this(R.layout.item_vin, data);
    }

    public VinItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vin item) {
        TextView tv_vin = helper.getView(R.id.tv_vin);
        TextView tv_license = helper.getView(R.id.tv_license);
        TextView tvCarOwenerName = helper.getView(R.id.tv_carOwnerName);
        // The label and value are joined by a full-width colon, matching the other row adapters.
        tv_vin.setText(mContext.getString(R.string.vin) + "：" + StringUtils.showString(item.getVin()) );
        tv_license.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLicense()) );
        tvCarOwenerName.setText(mContext.getString(R.string.customer_name) + "：" + StringUtils.showString(item.getCarOwnerName()) );
    }
}
