/*
 * Shows one status-filtered list of dealer service reservations in a RecyclerView whose header
 * holds a collapsible filter form with submission and apply time ranges, a service consultant
 * picker, customer name, licence and phone. The factory packs the apply status, optional
 * apply-time bounds and consultant list into the arguments, and initData reads them and runs
 * query. query validates both time ranges, sends the filter to the dealer reservation list call,
 * and reports the row count to the listener as "position~count". Row buttons open details, confirm
 * or cancel a reservation. On success these post MessageEvent code 5, and this fragment,
 * registered from onStart until onDestroy, requeries on codes 4 and 5.
 */
package com.galnovex.cip.sgmwserve.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.CalendarUtil;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetDealerReservationListRequest;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.SaveReservationRequest;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.activity.ServiceReserveDetailActivity;
import com.galnovex.cip.sgmwserve.ui.adapter.ServiceReserveItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseViewPageFragment;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;
import com.galnovex.cip.sgmwserve.util.EjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the TimePickerDialog date callback and the SinglePickerDialog selection callback,
 * and tells the dialogs apart by their fragment tag.
 */
public class ServiceReserveFragment extends BaseViewPageFragment implements OnDateSetListener, OnSingleItemSelectedListener {

    RecyclerView recyclerView;

    private DropdownTextView tv_submissionStartTime, tv_submissionEndTime, tv_applyStartTime, tv_applyEndTime;
    private DropdownTextView tv_ser_consultant;
    private EditText edt_custName;
    private EditText edt_license;
    private EditText edt_custTel;
    private Button btn_query;
    private ImageView iv_headerExpandable;
    private LinearLayout ll_headerContent;

    /**
     * Picker kinds. Only APPLY pickers use the bounds given to the factory. SUBMISSION pickers
     * always get a window of 365 days (31,536,000,000 ms) either side of now.
     */
    private final int SCREEN_DATE_TYPE_SUBMISSION = 0, SCREEN_DATE_TYPE_APPLY = 1;

    private List<ReservationInfo> mData = new ArrayList<>();
    private ServiceReserveItemAdapter mAdapter;
    /**
     * Filter times sent in the request. The pickers set them and reset clears them. When their
     * views are empty, query clears the submission times and refills the apply times from the
     * factory bounds.
     */
    private String mSubmissionStartTime, mSubmissionEndTime, mApplyStartTime, mApplyEndTime;

    private List<Employee> mServiceConsultantArray = new ArrayList<>();

    private String mApplyStatus;
    /**
     * Apply-time bounds in epoch milliseconds, read from the arguments; 0 means no bound on that
     * side.
     */
    private Long screenMinMillSeconds, screenMaxMillSeconds;
    /**
     * Set on the instance by the factory rather than kept in the arguments. query's success
     * handler reports counts and shows rows only when mListener is non-null.
     */
    private int mPosition;
    private EjectUtil.ObjListener mListener;

    /**
     * Variant without bounds: passes 0 for both apply-time bounds, which query and the pickers
     * treat as no limit.
     */
    public static ServiceReserveFragment getInstance(String applyStatus, List<Employee> serviceConsultantArray, int position, EjectUtil.ObjListener listener) {
        return getInstance(applyStatus, 0L, 0L, serviceConsultantArray, position, listener);
    }

    /**
     * The consultant list is cast to Serializable, so the caller must pass a serializable List
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static ServiceReserveFragment getInstance(String applyStatus, long minMillseconds, long maxMillseconds, List<Employee> serviceConsultantArray, int position, EjectUtil.ObjListener listener) {
        ServiceReserveFragment fragment = new ServiceReserveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("applyStatus", applyStatus);
        bundle.putLong("minMillseconds", minMillseconds);
        bundle.putLong("maxMillseconds", maxMillseconds);
        bundle.putSerializable("serviceConsultantArray", (Serializable) serviceConsultantArray);
        fragment.setArguments(bundle);
        fragment.setListener(position, listener);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ServiceReserveItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        initRecyclerViewEmptyView(recyclerView);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mApplyStatus = bundle.getString("applyStatus");
            screenMinMillSeconds = bundle.getLong("minMillseconds");
            screenMaxMillSeconds = bundle.getLong("maxMillseconds");
            mServiceConsultantArray = (List<Employee>) bundle.getSerializable("serviceConsultantArray");
        }

        query();
    }

    private View getHeaderView() {
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter attaches it as its header. The form views are cached in fields that
        // initListener and query use, so this has to run before those touch them.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_service_reserve_header, (ViewGroup) recyclerView.getParent(), false);

        tv_submissionStartTime = headerView.findViewById(R.id.tv_submissionStartTime);
        tv_submissionEndTime = headerView.findViewById(R.id.tv_submissionEndTime);
        tv_applyStartTime = headerView.findViewById(R.id.tv_applyStartTime);
        tv_applyEndTime = headerView.findViewById(R.id.tv_applyEndTime);
        tv_ser_consultant = headerView.findViewById(R.id.tv_ser_consultant);
        edt_custName = headerView.findViewById(R.id.edt_custName);
        edt_license = headerView.findViewById(R.id.edt_license);
        edt_custTel = headerView.findViewById(R.id.edt_custTel);
        btn_query = headerView.findViewById(R.id.btn_query);
        TextView tv_header_label = headerView.findViewById(R.id.tv_header_label);
        ll_headerContent = headerView.findViewById(R.id.ll_header_content);
        iv_headerExpandable = headerView.findViewById(R.id.iv_header_expandable);

        ViewUtils.filterNoNextFocus(edt_custTel);
        ViewUtils.filterNoNextFocus(edt_license);

        Button btn_reset = headerView.findViewById(R.id.btn_reset);
        // Reset clears both the shown texts and the stored times, then queries. Because the apply
        // views are now empty, query refills the apply times from the factory bounds when those
        // are non-zero.
        btn_reset.setOnClickListener(view -> {
            tv_submissionStartTime.setText("");
            tv_submissionEndTime.setText("");
            tv_applyStartTime.setText("");
            tv_applyEndTime.setText("");
            tv_ser_consultant.setText("");
            edt_custName.setText("");
            edt_custTel.setText("");
            edt_license.setText("");
            mSubmissionStartTime = "";
            mSubmissionEndTime = "";
            mApplyStartTime = "";
            mApplyEndTime = "";
            query();
        });
        tv_header_label.setText(getString(R.string.input_info));
        return headerView;
    }

    @Override
    protected void initListener() {
        // Toggles the visibility of the filter form body, leaving the header row in place.
        iv_headerExpandable.setOnClickListener(view -> ViewUtils.setViewGroupVisibility(ll_headerContent));

        // Start and end views share one handler. The clicked view is passed along, and its id
        // later decides which field the chosen date fills.
        tv_submissionStartTime.setOnClickListener(v -> showTimePicker(SCREEN_DATE_TYPE_SUBMISSION, getString(R.string.submit_time), v));
        tv_submissionEndTime.setOnClickListener(v -> showTimePicker(SCREEN_DATE_TYPE_SUBMISSION, getString(R.string.submit_time), v));

        tv_applyStartTime.setOnClickListener(v -> showTimePicker(SCREEN_DATE_TYPE_APPLY, getString(R.string.apply_time), v));
        tv_applyEndTime.setOnClickListener(v -> showTimePicker(SCREEN_DATE_TYPE_APPLY, getString(R.string.apply_time), v));
        // A null or empty consultant list gets a toast instead of an empty picker.
        tv_ser_consultant.setOnClickListener(v -> {
            if (null == mServiceConsultantArray || mServiceConsultantArray.isEmpty()) {
                ToastUtil.showLong(mActivity, getString(R.string.tmp_no_data));
                return;
            }
            showSinglePickerDialog(getString(R.string.service_consultant), mServiceConsultantArray);
        });

        // Clicks index mData, which each query re-points at the adapter's own list, so the item
        // read here is the row data the adapter holds.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReservationInfo item = mData.get(position);
            User userInfo = LoginUserUtil.getLoginUser(mActivity);
            switch (view.getId()) {
                case R.id.btn_detail:
                    ServiceReserveDetailActivity.launch(mActivity, item.getResnId());
                    break;

                // Sends an update with the item's id, its existing reservation time and a fixed
                // apply-status code. On success it posts code 5, so every registered subscriber,
                // this fragment included, requeries.
                case R.id.ll_confirm: //确认
                    showLoadingDialog();
                    SaveReservationRequest saveRequest = new SaveReservationRequest();
                    saveRequest.setResnId(item.getResnId());
                    saveRequest.setReservationTime(item.getReservationTime());
                    saveRequest.setApplyStatus("10021002");
                    API.getInstance().updateReservation(mActivity, userInfo.getJwt(), saveRequest, new MyCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoadingDialog();
                            ToastUtil.showLong(mActivity, s);
                            EventBus.getDefault().post(new MessageEvent(5));
                        }

                        @Override
                        public void onError(String error) {
                            hideLoadingDialog();
                            ToastUtil.showLong(mActivity, error);
                        }
                    });
                    break;
                // Opens a dialog with a text field whose entry arrives as param. An empty reason
                // gets a toast and returns without calling dismissDialog. The dialog is dismissed
                // after either the success or the error callback.
                case R.id.ll_cancel: //取消
                    EjectUtil.showEtYesNoDl(mActivity, param -> {
                        String reason = param.toString();
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.showShort(mActivity, getString(R.string.sgmw_i18n_Thereasoncannotbeempty));
                            return;
                        }
                        showLoadingDialog();
                        API.getInstance().cancelReservation(mActivity, userInfo.getJwt(), item.getResnId(), reason, new MyCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mActivity, s);
                                EventBus.getDefault().post(new MessageEvent(5));
                                EjectUtil.dismissDialog();
                            }

                            @Override
                            public void onError(String error) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mActivity, error);
                                EjectUtil.dismissDialog();
                            }
                        });
                    });
                    break;
            }
        });

        btn_query.setOnClickListener(v -> query());
    }

    @Override
    protected void refresh() {

    }

    /**
     * Validates and sends the current filter. The stored times, not the view texts, go into the
     * request, and the views only decide whether a stored value is cleared or, for apply times,
     * refilled from the bounds.
     */
    public void query() {
        // Hides the soft keyboard before the loading dialog and results appear.
        KeyBoardUtils.closeKeybord(mActivity, edt_custName);
        String startTime = tv_submissionStartTime.getText().toString().trim();
        String endTime = tv_submissionEndTime.getText().toString().trim();
        String applyStartTime = tv_applyStartTime.getText().toString().trim();
        String applyEndTime = tv_applyEndTime.getText().toString().trim();
        // Only clears here and never copies from the view: a non-empty view keeps whatever its
        // picker stored.
        if (StringUtils.isEmpty(startTime)) {
            mSubmissionStartTime = "";
        }
        if (StringUtils.isEmpty(endTime)) {
            mSubmissionEndTime = "";
        }
        // An empty apply view falls back to the factory bound, formatted like the picker output,
        // or "" when the bound is 0.
        if (StringUtils.isEmpty(applyStartTime)) {
            mApplyStartTime = screenMinMillSeconds == 0 ? "" : CalendarUtil.convertToDDMMYYYYHHMM(new Date(screenMinMillSeconds));
        }
        if (StringUtils.isEmpty(applyEndTime)) {
            mApplyEndTime = screenMaxMillSeconds == 0 ? "" : CalendarUtil.convertToDDMMYYYYHHMM(new Date(screenMaxMillSeconds));
        }

        // Checked only when both ends are set. Stored times have minute precision, so ":00" adds
        // zero seconds before comparing. A negative result aborts with a toast before any request
        // is sent.
        if (StringUtils.isNotEmpty(mSubmissionStartTime) && StringUtils.isNotEmpty(mSubmissionEndTime)) {
            long rangeSeconds = CalendarUtil.compareSecond(mSubmissionStartTime + ":00", mSubmissionEndTime + ":00");
            if (rangeSeconds < 0) {
                ToastUtil.showLong(mActivity, getString(R.string.submission_time_range_error));
                return;
            }
        }

        if (StringUtils.isNotEmpty(mApplyStartTime) && StringUtils.isNotEmpty(mApplyEndTime)) {
            long rangeSeconds = CalendarUtil.compareSecond(mApplyStartTime + ":00", mApplyEndTime + ":00");
            if (rangeSeconds < 0) {
                ToastUtil.showLong(mActivity, getString(R.string.apply_time_range_error));
                return;
            }
        }

        // Sent as the sales consultant name. It holds the picked Employee's toString(), or ""
        // after reset.
        String serviceConsultant = tv_ser_consultant.getText().toString();
        String custName = edt_custName.getText().toString().trim();
        String license = edt_license.getText().toString().trim();
        String custTel = edt_custTel.getText().toString().trim();

        showLoadingDialog();
        // Clears the list before the request so old rows don't stay on screen while loading. mData
        // is re-pointed at the adapter's list so click positions keep matching it.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();
        User userInfo = LoginUserUtil.getLoginUser(mActivity);
        GetDealerReservationListRequest request = new GetDealerReservationListRequest();
        request.setUserId(userInfo.getUserId());
        request.setSalesConsultantName(serviceConsultant);
        request.setSubmissionStartTime(mSubmissionStartTime);
        request.setSubmissionEndTime(mSubmissionEndTime);
        request.setApplyStartTime(mApplyStartTime);
        request.setApplyEndTime(mApplyEndTime);
        request.setCustName(custName);
        request.setCustTel(custTel);
        request.setLicense(license);
        request.setApplyStatus(mApplyStatus);
        // On success with rows, reports "position~size" and shows them. For example, position 2
        // with 7 rows reports "2~7". Null or empty data reports "2~0" and shows a toast. On error
        // the list stays cleared.
        API.getInstance().getDealerReservationList(mActivity, userInfo.getJwt(), request, new MyCallBack<List<ReservationInfo>>() {
            @Override
            public void onSuccess(List<ReservationInfo> data) {
                hideLoadingDialog();
                if (null != mListener) {
                    if (null != data && !data.isEmpty()) {
                        mListener.onListen(mPosition + "~" + data.size());
                        mAdapter.setNewData(data);
                        mData = mAdapter.getData();
                    } else {
                        mListener.onListen(mPosition + "~0");
                        ToastUtil.showLong(mActivity, getString(R.string.tmp_no_data));
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtil.showLong(mActivity, error);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_reserve;
    }

    /**
     * The tag SERVICE_CONSULTANT is how onItemSelected recognises this dialog. The pos it receives
     * indexes mServiceConsultantArray, the list passed here as items.
     */
    private void showSinglePickerDialog(String titleStringId, List items) {
        SinglePickerDialog singlePickerDialog = new SinglePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(titleStringId)
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333333))
                .setWheelItemTextSize(14)
                .build();

        singlePickerDialog.setData(new ArrayWheelAdapter(mActivity, items));
        singlePickerDialog.show(getFragmentManager(), "SERVICE_CONSULTANT");
    }

    /**
     * Dialog-based picker whose result onDateSet routes by tag. Unlike showTimePicker, the factory
     * bounds apply whatever the date kind, and a zero bound becomes now ± 365 days.
     */
    private void showTimePickerDialog(String titleStringId, String tags) {
        Date current = new Date();
        long minCurDate = screenMinMillSeconds == 0 ? current.getTime() - 31536000000L : screenMinMillSeconds;
        long maxCurDate = screenMaxMillSeconds == 0 ? current.getTime() + 31536000000L : screenMaxMillSeconds;
        showTimePickerDialog(titleStringId, tags, current.getTime(), minCurDate, maxCurDate);
    }

    /**
     * Each non-zero bound replaces only its own side, and only for APPLY. For example, APPLY with
     * min 0 and a set max gives the range [now − 365 days, max], while SUBMISSION ignores both
     * bounds.
     */
    private void showTimePicker(int dateType, String title, View view) {
        Date current = new Date();
        long minCurDate = SCREEN_DATE_TYPE_APPLY == dateType && screenMinMillSeconds != 0 ? screenMinMillSeconds : current.getTime() - 31536000000L;
        long maxCurDate = SCREEN_DATE_TYPE_APPLY == dateType && screenMaxMillSeconds != 0 ? screenMaxMillSeconds : current.getTime() + 31536000000L;
        showTimePicker(title, view, current, new Date(minCurDate), new Date(maxCurDate));
    }

    /**
     * The result lambda gets the view passed to show(view), so its id selects the field to fill.
     * Here the stored and shown text use the same format. The type array enables year through
     * minute and hides seconds, which matches the ":00" that query appends.
     */
    private void showTimePicker(String title, View view, Date curDate, Date minCurDate, Date maxCurDate) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(curDate);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(minCurDate);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(maxCurDate);

        new TimePickerBuilder(mActivity, (date, v) -> {
            switch (v.getId()) {
                case R.id.tv_submissionStartTime:
                    mSubmissionStartTime = CalendarUtil.convertToDDMMYYYYHHMM(date);
                    tv_submissionStartTime.setText(CalendarUtil.convertToDDMMYYYYHHMM(date));
                    break;
                case R.id.tv_submissionEndTime:
                    mSubmissionEndTime = CalendarUtil.convertToDDMMYYYYHHMM(date);
                    tv_submissionEndTime.setText(CalendarUtil.convertToDDMMYYYYHHMM(date));
                    break;
                case R.id.tv_applyStartTime:
                    mApplyStartTime = CalendarUtil.convertToDDMMYYYYHHMM(date);
                    tv_applyStartTime.setText(CalendarUtil.convertToDDMMYYYYHHMM(date));
                    break;
                case R.id.tv_applyEndTime:
                    mApplyEndTime = CalendarUtil.convertToDDMMYYYYHHMM(date);
                    tv_applyEndTime.setText(CalendarUtil.convertToDDMMYYYYHHMM(date));
                    break;
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(14)
                .setTitleSize(16)
                .setSubCalSize(14)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), "秒")
                .isCenterLabel(true)
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show(view);
    }


    /**
     * Type.ALL shows the full date and time wheels. The callback is this fragment's onDateSet, and
     * the tag passed to show is what tells that method which field to fill.
     */
    private void showTimePickerDialog(String titleStringId, String tags, long curDate, long minCurDate, long maxCurDate) {
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(titleStringId)
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setMinMillseconds(minCurDate)
                .setMaxMillseconds(maxCurDate)
                .setCurrentMillseconds(curDate)
                .setType(Type.ALL)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333333))
                .setWheelItemTextSize(14)
                .build();

        timePickerDialog.show(getFragmentManager(), tags);
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String tag = timePickerView.getTag();
        Date date = new Date(millseconds);
        String showDateStr = CalendarUtil.convertToDDMMYYYYHHMM(date);

        switch (tag) {
            case "SUBMISSION_STARTTIME":
                mSubmissionStartTime = CalendarUtil.convertToYYYYMMDDHHMM(date);
                tv_submissionStartTime.setText(showDateStr);
                break;
            case "SUBMISSION_ENDTIME":
                mSubmissionEndTime = CalendarUtil.convertToYYYYMMDDHHMM(date);
                tv_submissionEndTime.setText(showDateStr);
                break;
            case "APPLY_STARTTIME":
                mApplyStartTime = CalendarUtil.convertToYYYYMMDDHHMM(date);
                tv_applyStartTime.setText(showDateStr);
                break;
            case "APPLY_ENDTIME":
                mApplyEndTime = CalendarUtil.convertToYYYYMMDDHHMM(date);
                tv_applyEndTime.setText(showDateStr);
                break;
        }
    }

    @Override
    public void onItemSelected(SinglePickerDialog dialog, int pos) {
        String tag = dialog.getTag();
        switch (tag) {
            case "SERVICE_CONSULTANT":
                Employee employ = mServiceConsultantArray.get(pos);
                tv_ser_consultant.setText(employ.toString());
                break;
        }
    }

    /**
     * Codes 4 and 5 trigger a requery, and code 5 is what this file's confirm and cancel post.
     * MAIN mode delivers on the main thread, so query can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getMsgCode()) {
            case 4:
            case 5:
                query();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The position is echoed back as the prefix of each "position~count" report sent to the
     * listener.
     */
    public void setListener(int position, EjectUtil.ObjListener listener) {
        mPosition = position;
        mListener = listener;
    }
}
