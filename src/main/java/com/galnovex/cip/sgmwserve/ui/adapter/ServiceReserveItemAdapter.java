/*
 * Binds each ReservationInfo to a row of item_service_reserve: it fills the labeled text fields,
 * turns the appointment type code into a service type name, and lets the apply status decide the
 * status text and which bottom buttons appear. For every bound row, convert first hides the whole
 * bottom bar and then reveals parts of it by status. It finally registers the detail, cancel and
 * confirm view ids as child clicks, so the list's host receives those taps together with the item
 * position.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class ServiceReserveItemAdapter extends MyBaseQuickAdapter<ReservationInfo, BaseViewHolder> {

    /**
     * This constructor is private, so callers go through the list-only constructor, which fixes
     * the layout to item_service_reserve.
     */
    private ServiceReserveItemAdapter(int layoutResId, List<ReservationInfo> data) {
        super(layoutResId, data);
    }

    public ServiceReserveItemAdapter(List<ReservationInfo> data) {
        this(R.layout.item_service_reserve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReservationInfo item) {
        final TextView tv_oddNumber = helper.getView(R.id.tv_oddNumber);
        final TextView tv_licenseNo = helper.getView(R.id.tv_licenseNo);
        final TextView tv_appointType = helper.getView(R.id.tv_appointType);
        final TextView tv_userName = helper.getView(R.id.tv_userName);
        final TextView tv_phone = helper.getView(R.id.tv_phone);
        final TextView tv_maintainKm = helper.getView(R.id.tv_maintainKm);
        final TextView tv_reservationTime = helper.getView(R.id.tv_reservationTime);
        final TextView tv_saleName = helper.getView(R.id.tv_saleName);
        final TextView tv_applyStatus = helper.getView(R.id.tv_applyStatus);

        // Each field is its string label, a full-width colon, and the value passed through
        // StringUtils.showString.
        tv_oddNumber.setText(mContext.getString(R.string.reservation_number) + "："+ StringUtils.showString(item.getOddNumber()));
        tv_licenseNo.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(item.getLicenseNo()));
        // An empty or unknown code shows "--". Code 10161001 takes entry 0 and 10161002 takes
        // entry 1 of the reserve type list, so that list's order must keep matching these codes.
        if (StaticDataUtils.RESERVETYPE_SHANGEMEN.equals(item.getAppointType())) {
            tv_appointType.setText(mContext.getString(R.string.sgmw_i18n_Servicetype) + "：" + StaticDataUtils.getReserveTypeList(mContext).get(0).getName());
        } else if (StaticDataUtils.RESERVETYPE_DAODIAN.equals(item.getAppointType())) {
            tv_appointType.setText(mContext.getString(R.string.sgmw_i18n_Servicetype) + "：" + StaticDataUtils.getReserveTypeList(mContext).get(1).getName());
        } else {
            tv_appointType.setText(mContext.getString(R.string.sgmw_i18n_Servicetype) + "：" + "--");
        }
        tv_userName.setText(mContext.getString(R.string.vehicle_owner_name) +"："+ StringUtils.showString(item.getUserName()));
        tv_phone.setText(mContext.getString(R.string.sgmw_i18n_Contactnumber) + "：" + StringUtils.showString(item.getPhone()));
        tv_maintainKm.setText(mContext.getString(R.string.mileage) + "：" + StringUtils.showString(item.getMaintainKm()));
        tv_reservationTime.setText(mContext.getString(R.string.reserve_time) + "：" + StringUtils.showString(item.getReservationTime()));
        tv_saleName.setText(mContext.getString(R.string.service_consultant) + "：" + StringUtils.showString(item.getSaleName()));
        LinearLayout ll_confirm_cancel = helper.getView(R.id.ll_confirm_cancel);
        LinearLayout ll_confirm = helper.getView(R.id.ll_confirm);
        LinearLayout ll_cancel = helper.getView(R.id.ll_cancel);
        // Rows are recycled, so the bar is reset to hidden before the status switch. Without this,
        // buttons revealed for an earlier item would stay visible, and the default branch depends
        // on it because it never touches the bar.
        ll_confirm_cancel.setVisibility(View.GONE);//默认隐藏底部
        ll_confirm.setVisibility(View.GONE);
        ll_cancel.setVisibility(View.GONE);
        // The status must be non-null because a switch on a null String throws
        // NullPointerException. Codes 10021001 to 10021005 each select their own label, and any
        // other code falls to the default branch.
        switch (item.getApplyStatus()){
            case "10021001"://待确认
                // Html.fromHtml shows the label plainly and only the status word in red (#cb0001).
                tv_applyStatus.setText(Html.fromHtml(mContext.getString(R.string.current_state)+ "<font color='#cb0001'>" + mContext.getString(R.string.wait_confirm) + "</font>"));
                ll_confirm_cancel.setVisibility(View.VISIBLE);//底部全部显示
                ll_confirm.setVisibility(View.VISIBLE);
                ll_cancel.setVisibility(View.VISIBLE);
                tv_reservationTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            // Only a pending reservation (10021001) shows both buttons; a confirmed one (10021002)
            // keeps cancel and hides confirm.
            case "10021002"://已确认
                tv_applyStatus.setText(Html.fromHtml(mContext.getString(R.string.current_state)+ "<font color='#cb0001'>" + mContext.getString(R.string.had_confirm) + "</font>"));
                ll_confirm_cancel.setVisibility(View.VISIBLE);//只显示取消按钮
                ll_confirm.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.VISIBLE);
                break;
            case "10021003"://已到店
                tv_applyStatus.setText(Html.fromHtml(mContext.getString(R.string.current_state)+ "<font color='#cb0001'>" + mContext.getString(R.string.had_arrived) + "</font>"));
                ll_confirm_cancel.setVisibility(View.GONE);
                ll_confirm.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);
                break;
            case "10021004"://已取消
                tv_applyStatus.setText(Html.fromHtml(mContext.getString(R.string.current_state)+ "<font color='#cb0001'>" + mContext.getString(R.string.had_cancel) + "</font>"));
                ll_confirm_cancel.setVisibility(View.GONE);
                ll_confirm.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);
                break;
            case "10021005"://已过期
                tv_applyStatus.setText(Html.fromHtml(mContext.getString(R.string.current_state)+ "<font color='#cb0001'>" + mContext.getString(R.string.expired) + "</font>"));
                ll_confirm_cancel.setVisibility(View.GONE);
                ll_confirm.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);
                break;
            default:
                // An unknown status gets plain text with no color markup, and the bottom bar stays
                // hidden from the reset above.
                tv_applyStatus.setText(mContext.getString(R.string.current_state) + "--");
                break;
        }

        // The ids are registered on every row, including rows whose confirm or cancel container is
        // GONE; a hidden view cannot be tapped, so in practice only the visible ones reach the
        // host.
        helper.addOnClickListener(R.id.btn_detail);
        helper.addOnClickListener(R.id.ll_cancel);
        helper.addOnClickListener(R.id.ll_confirm);
    }
}
