/*
 * Shows reservation records (ReservationInfo) as list rows for customer reception. convert runs
 * once per bound row and builds each line as a localized label, a full-width colon and the item's
 * value. showString formats the plain values. Two numeric fields are turned into words: the bind
 * flag becomes yes or no, and the status code becomes a status name. The row layout is fixed, so
 * callers supply only the data list.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class CustomerReceptionItemAdapter extends MyBaseQuickAdapter<ReservationInfo, BaseViewHolder> {


    /**
     * Private, so item_customer_recept is the only layout this adapter can inflate.
     */
    private CustomerReceptionItemAdapter(int layoutResId, List<ReservationInfo> data) {
        super(layoutResId, data);
    }

    public CustomerReceptionItemAdapter(List<ReservationInfo> data) {
        this(R.layout.item_customer_recept, data);
    }

    /**
     * Rewrites every text view on each bind, so a recycled row never keeps text from the
     * reservation it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReservationInfo item) {
        TextView tvPlateNo = helper.getView(R.id.tv_license);
        TextView tvVin = helper.getView(R.id.tv_vin);
        TextView tvSeriesName = helper.getView(R.id.tv_seriesName);
        TextView tvModelName = helper.getView(R.id.tv_modelName);
        TextView tvCustName = helper.getView(R.id.tv_custName);
        TextView tvCustTel = helper.getView(R.id.tv_custTel);
        TextView tvOddNumber = helper.getView(R.id.tv_oddNumber);
        TextView tvBookingTime = helper.getView(R.id.tv_booking_time);
        TextView tvStatus = helper.getView(R.id.tv_draft);
        TextView tvIsBind = helper.getView(R.id.tv_bind_or_not);

        tvPlateNo.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLicenseNo()));
        tvVin.setText(mContext.getString(R.string.vin) + "：" + StringUtils.showString(item.getVin()));
        tvSeriesName.setText(mContext.getString(R.string.vehicle_series) + "：" + StringUtils.showString(item.getSeriesName()));
        tvModelName.setText(mContext.getString(R.string.vehicle_model) + "：" + StringUtils.showString(item.getModelName()));
        tvCustName.setText(mContext.getString(R.string.vehicle_owner_name) + "：" + StringUtils.showString(item.getUserName()));
        tvCustTel.setText(mContext.getString(R.string.vehicle_owner_phone) + "：" + StringUtils.showString(item.getPhone()));
        tvOddNumber.setText(mContext.getString(R.string.reservation_number) + "：" + StringUtils.showString(item.getOddNumber()));
        tvBookingTime.setText(mContext.getString(R.string.reserve_time) + "：" + StringUtils.showString(item.getReservationTime()));
        // Only 0 shows "no". Any other value, such as 1 or 2, shows "yes".
        tvIsBind.setText(mContext.getString(R.string.my_wuling_bind_or_not) + "："
                + (item.getIsbind() == 0 ? mContext.getString(R.string.no) : mContext.getString(R.string.yes)));

        // The status codes map as 1 → draft, 2 → final and 3 → received. Any other code leaves the
        // label followed by an empty value, for example "status：".
        String status = "";
        switch (item.getStatus()) {
            case 1:
                status = mContext.getString(R.string.draft);
                break;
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
    }
}
