/*
 * Shows reception forms (ReceptionForm) as list rows. Each field is a localized label, a
 * full-width colon and the value. A numeric status is turned into a name, and the detail button is
 * registered so the hosting screen can open the form. Only the data-list constructor is public, so
 * every row uses item_reception_form.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.ReceptionForm;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class ReceptionFormItemAdapter extends MyBaseQuickAdapter<ReceptionForm, BaseViewHolder> {

    /**
     * Private, so callers cannot swap the row layout.
     */
    private ReceptionFormItemAdapter(int layoutResId, List<ReceptionForm> data) {
        super(layoutResId, data);
    }

    public ReceptionFormItemAdapter(List<ReceptionForm> data) {
        this(R.layout.item_reception_form, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceptionForm item) {
        TextView tvInspectionNo = helper.getView(R.id.tv_inspectionNo);
        TextView tvPlateNo = helper.getView(R.id.tv_license);
        TextView tvRoType = helper.getView(R.id.tv_work_order_type);
        TextView tvCustName = helper.getView(R.id.tv_custName);
        TextView tvCustTel = helper.getView(R.id.tv_custTel);
        TextView tvMileage = helper.getView(R.id.tv_mileage);
        TextView tvReserveTime = helper.getView(R.id.tv_reservationTime);
        TextView tvServiceAdvisorAss = helper.getView(R.id.tv_service_consultant);
        TextView tvStatus = helper.getView(R.id.tv_draft);

        tvInspectionNo.setText(mContext.getString(R.string.inspection_no) + "：" + StringUtils.showString(item.getInspectionNo()));
        tvPlateNo.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLicenseNo()));
        tvRoType.setText(mContext.getString(R.string.work_order_type) + "：" + StringUtils.showString(item.getRoType()));
        // The owner-name and phone lines are filled from the deliverer's name and phone, not from
        // separate owner fields.
        tvCustName.setText(mContext.getString(R.string.vehicle_owner_name) + "：" + StringUtils.showString(item.getDeliverer()));
        tvCustTel.setText(mContext.getString(R.string.phone) + "：" + StringUtils.showString(item.getDelivererPhone()));
        tvMileage.setText(mContext.getString(R.string.mileage) + "：" + StringUtils.showString(item.getMileage()));
        tvReserveTime.setText(mContext.getString(R.string.reserve_time) + "：" + StringUtils.showString(item.getReservationTime()));
        tvServiceAdvisorAss.setText(mContext.getString(R.string.service_consultant) + "：" + StringUtils.showString(item.getServiceAdvisorAss()));

        // Only codes 2 (final) and 3 (received) have names. Code 1 or any other value shows an
        // empty status after the label.
        String status = "";
        switch (item.getStatus()) {
            case 2:
                status = mContext.getString(R.string.status_final);
                break;
            case 3:
                status = mContext.getString(R.string.received);
                break;
            default:
                break;
        }
        tvStatus.setText(mContext.getString(R.string.status) + "：" + status);
        // The detail click goes to the adapter's child-click listener, keyed by btn_detail.
        helper.addOnClickListener(R.id.btn_detail);
    }


}
