/*
 * Screen for either viewing and changing an existing service reservation (launched with a
 * non-empty resnId) or filling in a new one. initView reads the id and sets the title; initData
 * locks fields for an existing record, then requests data whose callback either fills the form
 * from a ReservationInfo or stores the consultant list for the picker. Choices come back through
 * onItemSelected from SinglePickerDialog and through EventBus events in onMessageEvent. Submit
 * goes to updateReservation or saveReservation, which validate in order, stop at the first failure
 * with a toast, and on success finish and post a MessageEvent.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.AppConfig;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.ReserveType;
import com.galnovex.cip.sgmwserve.service.bean.SaveReservationRequest;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.bean.Vin;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.BaseMultiStateActivity;
import com.galnovex.cip.sgmwserve.ui.view.StarLabelTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//维修预定详情
public class ServiceReserveDetailActivity extends BaseMultiStateActivity implements OnSingleItemSelectedListener {

    TextView tv_title;
    TextView tv_reserve_type;
    TextView tv_label_oddNumber;
    LinearLayout ll_oddNumber;
    TextView tv_oddNumber;
    TextView tv_reserve_time;//预约时间
    TextView tv_license;
    EditText edt_maintainKm;
    TextView tv_vin;
    TableRow tr_address;
    EditText edt_address;
    EditText edt_name;
    EditText edt_phone;
    EditText edt_remarks;
    Button btn_submit;
    TextView tv_service_consultant;

    /**
     * Star label of the consultant row; it is hidden together with tv_service_consultant when the
     * login user is a service advisor.
     */
    StarLabelTextView sltv_service_consultant;


    //******************************************************************************************************************
    private List<Employee> mServiceConsultantArray = new ArrayList<>();
    /**
     * Read by position when a RESERVATION_TIME picker choice arrives, so its order must match the
     * list shown in that dialog.
     */
    private List<GetReservationTimeResponse.TimeBean> mTimeBeanList = new ArrayList<>();
    /**
     * Defaults to index 1 for a new form and is replaced by the RESERVE_TYPE picker;
     * saveReservation refuses to submit while it is null.
     */
    private ReserveType mReserveType;
    /**
     * Set only by the SERVICE_CONSULTANT picker; saveReservation accepts null only for a service
     * advisor.
     */
    private Employee mServiceConsultant;
    /**
     * Set only by onMessageEvent code 3; saveReservation stops with a toast while it is null.
     */
    private Vin mVin;
    /**
     * convertReservationTimeToddMMyyHHmm splits this on hyphens and indexes three parts, so it
     * must hold at least three hyphen-separated pieces before a time is picked.
     */
    private String mCurrentDate;//当前选中的的日期
    /**
     * Null or empty means a new reservation; it decides the title, which fields are locked and
     * whether submit saves or updates.
     */
    private String mResnId;
    private ReservationInfo mReservationInfo;

    /**
     * Pass a null or empty resnId to open the new-reservation form.
     */
    public static void launch(Context context, String resnId) {
        Intent intent = new Intent(context, ServiceReserveDetailActivity.class);
        intent.putExtra("resnId", resnId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_reserve_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra gives null when the extra is missing, and TextUtils.isEmpty treats null
        // as empty, so a missing id also means new form.
        mResnId = getIntent().getStringExtra("resnId");
        tv_title.setText(!TextUtils.isEmpty(mResnId) ? getString(R.string.reserve_detail) : getString(R.string.new_appointment_form));
        // The order-number row stays hidden until onSuccess receives a ReservationInfo, so a new
        // form never shows it.
        tv_label_oddNumber.setVisibility(View.GONE);
        ll_oddNumber.setVisibility(View.GONE);
        tv_oddNumber.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // initData relies on mResnId, which initView has already read. Fields are locked before
        // the data arrives; onSuccess locks them again, using setClickable for the text views.
        if (!TextUtils.isEmpty(mResnId)) {
            tv_oddNumber.setEnabled(false);
            edt_maintainKm.setEnabled(false);
            tv_license.setEnabled(false);
            tv_vin.setEnabled(false);
            edt_name.setEnabled(false);
            edt_phone.setEnabled(false);
            edt_remarks.setEnabled(false);
            tv_reserve_type.setEnabled(false);
        } else {
            //默认选中第二种预约类型
            mReserveType = StaticDataUtils.getReserveTypeList(mContext).get(1);
            tv_reserve_type.setText(mReserveType.getName());
        }

        //如果当前登陆的用户是SA，那么预约服务顾问就不需要显示
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        // The constant sits on the left, so a null quarters id simply compares false.
        if (AppConfig.TDQ_ID_SERVICE_ADVISOR.equals(loginUser.getQuartersId())) {
            sltv_service_consultant.setVisibility(View.INVISIBLE);
            tv_service_consultant.setVisibility(View.INVISIBLE);
        }
        // The loading state ends in both callbacks: showContent on success, showError on failure.
        showLoading();
        // The same call serves both modes; the callback tells the payloads apart by type, so which
        // branch runs depends on what the API delivers.
        API.getInstance().getServiceReserveDetailActivityData(mContext, loginUser, mResnId, new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object o) {
                showContent();
                if (o instanceof ReservationInfo) {
                    mReservationInfo = (ReservationInfo) o;
                    //展示工单号和里程
                    tv_label_oddNumber.setVisibility(View.VISIBLE);
                    ll_oddNumber.setVisibility(View.VISIBLE);
                    tv_oddNumber.setVisibility(View.VISIBLE);
                    tv_oddNumber.setText(mReservationInfo.getOddNumber());
                    edt_maintainKm.setText(mReservationInfo.getMaintainKm());
                    tv_license.setText(mReservationInfo.getLicenseNo());
                    tv_vin.setText(mReservationInfo.getVin());
                    edt_name.setText(mReservationInfo.getUserName());
                    edt_phone.setText(mReservationInfo.getPhone());
                    edt_remarks.setText(mReservationInfo.getRemarks());


                    // Only the two known type codes change the label; any other code leaves the
                    // type text and address row as they were.
                    if (StringUtils.isNotEmpty(mReservationInfo.getAppointType())) {
                        String appointType = mReservationInfo.getAppointType();
                        switch (appointType) {
                            case StaticDataUtils.RESERVETYPE_SHANGEMEN:
                                // Index 0 is shown for RESERVETYPE_SHANGEMEN and index 1 for
                                // RESERVETYPE_DAODIAN, so getReserveTypeList must keep that order.
                                tv_reserve_type.setText(StaticDataUtils.getReserveTypeList(mContext).get(0).getName());
                                tr_address.setVisibility(View.VISIBLE);
                                edt_address.setText(mReservationInfo.getHomeAddress());
                                break;
                            case StaticDataUtils.RESERVETYPE_DAODIAN:
                                tv_reserve_type.setText(StaticDataUtils.getReserveTypeList(mContext).get(1).getName());
                                tr_address.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // Updates send this displayed name, which updateReservation looks up in
                    // mServiceConsultantArray.
                    tv_service_consultant.setText(mReservationInfo.getSaleName());
                    tv_reserve_time.setText(mReservationInfo.getReservationTime());

                    //设置控件的不可点击
                    edt_maintainKm.setEnabled(false);
                    tv_license.setClickable(false);
                    tv_vin.setClickable(false);
                    edt_name.setEnabled(false);
                    edt_phone.setEnabled(false);
                    edt_remarks.setEnabled(false);
                    tv_reserve_type.setClickable(false);
                    // Only the status string "10021001" keeps the time selectable and turns submit
                    // into a modify button; any other status hides submit, leaving the record
                    // read-only.
                    if (mReservationInfo.getApplyStatus().equals("10021001")) {
                        tv_reserve_time.setClickable(true);
                        btn_submit.setText(getString(R.string.modify));
                        btn_submit.setVisibility(View.VISIBLE);
                    } else {
                        btn_submit.setVisibility(View.GONE);
                        tv_reserve_time.setClickable(false);
                    }
                } else {
                    // Unchecked cast: any payload that is not a ReservationInfo is taken as the
                    // employee list.
                    mServiceConsultantArray = (List<Employee>) o;
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
                showError();
            }
        });

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void onMultiStateRetry() {

    }

    /**
     * 展示只可选中一个的对话框
     */
    private void showSinglePickerDialog(String title, String tags, List<?> data) {
        // The activity is the callback, so every picker reports to onItemSelected, which tells
        // dialogs apart by the tag passed to show().
        SinglePickerDialog singlePickerDialog = new SinglePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(title)
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333333))
                .setWheelItemTextSize(14)
                .build();

        // Item positions follow the order of data, which onItemSelected uses to index back into
        // the same list.
        singlePickerDialog.setData(new ArrayWheelAdapter(mContext, data));
        singlePickerDialog.show(getSupportFragmentManager(), tags);
    }


    /**
     * Dispatches clicks by view id; for an existing record the disabled or unclickable views do
     * not reach here.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // This screen receives a vehicle only through onMessageEvent with code 3, which sets
            // mVin and both text views.
            case R.id.tv_license:
                //选择车牌号
                VinSearchListActivity.launch(mContext);

                break;

            case R.id.tv_reserve_type:
                //预约类型
                showSinglePickerDialog(getString(R.string.sgmw_i18n_Servicetype), "RESERVE_TYPE", StaticDataUtils.getReserveTypeList(mContext));
                break;

            case R.id.tv_reserve_time:
                // The chosen time reaches this screen through onMessageEvent code 10, which writes
                // the text directly.
                SelectReserveTimeActivity.launch(mContext);
                break;

            case R.id.tv_service_consultant:
                // Opening the picker on an empty list would give no item to choose, so a toast is
                // shown instead.
                if (mServiceConsultantArray == null || mServiceConsultantArray.isEmpty()) {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                    return;
                }
                showSinglePickerDialog(getString(R.string.service_consultant), "SERVICE_CONSULTANT", mServiceConsultantArray);
                break;

            case R.id.btn_submit:
                //更新或者保存
                if (StringUtils.isEmpty(mResnId)) {
                    saveReservation();
                } else {
                    updateReservation();
                }
                break;

            case R.id.tv_vin:
                VinSearchListActivity.launch(mContext);
                break;
        }
    }

    /**
     * 更新预约
     */
    private void updateReservation() {
        // An update sends only the id, the time and the consultant; the other fields are locked
        // for an existing record.
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        SaveReservationRequest request = new SaveReservationRequest();
        request.setResnId(mResnId);
        String reservationTime = tv_reserve_time.getText().toString();
        if (StringUtils.isEmpty(reservationTime)) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_reserve_time));
            return;
        }
        request.setReservationTime(reservationTime);

        // For an existing record this text comes from getSaleName unless the picker replaced it.
        String dropdownValue = tv_service_consultant.getText().toString();
        if (TextUtils.isEmpty(dropdownValue)) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_service_consultant));
            return;
        }

        //按显示的服务顾问姓名查找工号
        String employeeNo = "";
        if (null != mServiceConsultantArray && !mServiceConsultantArray.isEmpty()) {
            for (Employee data : mServiceConsultantArray) {
                if (data.getEmployeeName().equals(dropdownValue)) {
                    employeeNo = data.getEmployeeNo();
                    break;
                }
            }
        }
        
        if (TextUtils.isEmpty(employeeNo)) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_service_consultant));
            return;
        }

        request.setEmployeeNo(employeeNo);
        request.setSalesConsultantName(employeeNo);

        // The dialog is shown only after all checks pass, so the early returns need no
        // hideLoadingDialog.
        showLoadingDialog();
        API.getInstance().updateReservation(mContext, loginUser.getJwt(), request, new MyCallBack<String>() {

            @Override
            public void onSuccess(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
                // Code 5 has no branch in this activity's onMessageEvent, so only other
                // subscribers act on it.
                finish();
                //通知预约已修改
                EventBus.getDefault().post(new MessageEvent(5));
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }


    /**
     * 保存预约
     */
    private void saveReservation() {
        // Checks run in this order: vehicle, name, phone, type, address when required, consultant,
        // time. Mileage and remarks are optional and are sent trimmed even when empty.
        SaveReservationRequest request = new SaveReservationRequest();
        String maintainKm = edt_maintainKm.getText().toString().trim();
        request.setMaintainKm(maintainKm);

        if (mVin == null) {
            ToastUtil.showLong(mContext, getString(R.string.vin_can_not_empty));
            return;
        }
        String license = mVin.getLicense();
        String vin = mVin.getVin();
        request.setLicense(license);
        request.setVin(vin);

        String customerName = edt_name.getText().toString().trim();
        if (StringUtils.isEmpty(customerName)) {
            ToastUtil.showLong(mContext, getString(R.string.customer_name_can_not_empty));
            return;
        }
        request.setName(customerName);


        String phone = edt_phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showLong(mContext, getString(R.string.phone_can_not_empty));
            return;
        }
        request.setPhone(phone);

        String remarks = edt_remarks.getText().toString().trim();

        if (mReserveType == null) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_reserve_type));
            return;
        }
        request.setRemarks(remarks);

        String type = mReserveType.getType();
        request.setType(type);
        //该类型需要填写地址
        if (type.equals(StaticDataUtils.RESERVETYPE_SHANGEMEN)) {
            String address = edt_address.getText().toString().trim();
            if (StringUtils.isEmpty(address)) {
                ToastUtil.showLong(mContext, getString(R.string.address_can_not_empty));
                return;
            }
            request.setAddress(address);
        }

        // SA看不到服务顾问一栏，预约给自己：其用户编码即服务顾问工号
        boolean isServiceAdvisor = AppConfig.TDQ_ID_SERVICE_ADVISOR.equals(LoginUserUtil.getLoginUser(mContext).getQuartersId());
        // Example: a service advisor who picked no one is booked under their own user code, while
        // any other user without a pick gets a toast and nothing is sent.
        if (mServiceConsultant == null && !isServiceAdvisor) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_service_consultant));
            return;
        }
        String employeeNo = mServiceConsultant == null ? LoginUserUtil.getLoginUser(mContext).getUserCode() : mServiceConsultant.getEmployeeNo();
        request.setEmployeeNo(employeeNo);
        request.setSalesConsultantName(employeeNo);

        String reservationTime = tv_reserve_time.getText().toString();
        if (StringUtils.isEmpty(reservationTime)) {
            ToastUtil.showLong(mContext, getString(R.string.please_select_reserve_time));
            return;
        }
        request.setReservationTime(reservationTime);

        // Every check has passed here, so from this point the dialog is closed only by the request
        // callbacks.
        showLoadingDialog();
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        request.setDealerCode(loginUser.getDealerCode());
        //如果该账号是SA账号，那么就将用户编码一并提交
        if (AppConfig.TDQ_ID_SERVICE_ADVISOR.equals(loginUser.getQuartersId())) {
            request.setUserCode(loginUser.getUserCode());
        }


        API.getInstance().saveReservation(mContext, loginUser.getJwt(), request, new MyCallBack<String>() {

            @Override
            public void onSuccess(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
                finish();
                //通知预约已保存
                EventBus.getDefault().post(new MessageEvent(4));
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }


    @Override
    public void onItemSelected(SinglePickerDialog selectorDialog, int pos) {
        // The tag is the one passed to show() in showSinglePickerDialog and selects which list pos
        // indexes.
        String tags = selectorDialog.getTag();
        //预约类型
        if (tags.equals("RESERVE_TYPE")) {
            // pos indexes the same list the dialog was built from, so the row and the stored type
            // stay in step.
            mReserveType = StaticDataUtils.getReserveTypeList(mContext).get(pos);
            tv_reserve_type.setText(mReserveType.getName());
            if (mReserveType.getType().equals(StaticDataUtils.RESERVETYPE_SHANGEMEN)) {
                tr_address.setVisibility(View.VISIBLE);
            } else {
                tr_address.setVisibility(View.GONE);
            }
            // Focus moves to the address field whichever type was picked.
            edt_address.requestFocus();
        } else if (tags.equals("SERVICE_CONSULTANT")) {
            // The object is kept so saveReservation can read its employee number; only the name is
            // displayed.
            mServiceConsultant = mServiceConsultantArray.get(pos);
            tv_service_consultant.setText(mServiceConsultant.getEmployeeName());
        } else if (tags.equals("RESERVATION_TIME")) {
            // The picked time is joined to the reordered mCurrentDate.
            tv_reserve_time.setText(convertReservationTimeToddMMyyHHmm(mTimeBeanList.get(pos).getTime()));
        }

    }

    /**
     * The three hyphen-separated parts are reversed: "a-b-c" with time "t" gives "c-b-a t".
     */
    private String convertReservationTimeToddMMyyHHmm(String time) {
        String[] split = mCurrentDate.split("-");
        return split[2] + "-" + split[1] + "-" + split[0] + " " + time;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 1 is named only to be ignored; any code other than 3 and 10 also does nothing.
        if (event.getMsgCode() == 1) {
            //该消息在此页面不处理
        } else if (event.getMsgCode() == 3) {
            // Unchecked cast: a code-3 event must carry a Vin; licence and VIN text are refreshed
            // together with mVin.
            mVin = (Vin) event.getData();
            tv_license.setText(mVin.getLicense());
            tv_vin.setText(mVin.getVin());
        } else if (event.getMsgCode() == 10) {
            // A code-10 event must carry the finished time string, which replaces the text without
            // any reformatting.
            tv_reserve_time.setText((String) event.getData());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the front, and EventBus throws when a
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Because unregistering waits until onDestroy, events posted while this activity is
        // stopped behind another still reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
