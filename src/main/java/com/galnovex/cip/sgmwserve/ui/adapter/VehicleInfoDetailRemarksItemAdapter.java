/*
 * Adapter over TmpObj items using item_vehicle_info_detail_remarks, whose convert binds no data
 * and registers no clicks, so each row shows the layout exactly as inflated.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.TmpObj;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class VehicleInfoDetailRemarksItemAdapter extends MyBaseQuickAdapter<TmpObj, BaseViewHolder> {
    public VehicleInfoDetailRemarksItemAdapter(int layoutResId, List<TmpObj> data) {
        super(layoutResId, data);
    }

    /**
     * The list constructor fixes the layout; the other two constructors let the caller choose one.
     */
    public VehicleInfoDetailRemarksItemAdapter(List<TmpObj> data) {
        this(R.layout.item_vehicle_info_detail_remarks, data);
    }

    public VehicleInfoDetailRemarksItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TmpObj item) {

    }
}
