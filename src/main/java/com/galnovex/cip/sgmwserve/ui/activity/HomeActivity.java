/*
 * Shows reminder counts fetched from the server and routes taps to other work screens. Counts load
 * on resume, on a swipe-to-refresh pull and when a screen launched with REFRESH_HOME returns
 * RESULT_OK; isRefreshing guards keep these from starting overlapping requests. The scan icon
 * opens the camera, and the saved photo goes to OCR, whose joined words open
 * CustomerReceptionActivity. Three tiles first fetch a URL from the server and open it in
 * WebActivity with a fixed header map. EventBus is registered from onStart to onDestroy, and
 * message code 2 restarts this screen in a cleared task.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galnovex.cip.common.utils.LanguageSPUtils;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.ocr.RecognizeService;
import com.galnovex.cip.ocr.camera.CameraActivity;
import com.galnovex.cip.sgmwserve.MyApplication;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetHomeReminderNumberResponse;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.OCRResultBean;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.FileUtil;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.base.BaseActivity;
import com.galnovex.cip.sgmwserve.ui.dialog.LogOutPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code given to each screen OnClick launches except the camera; a RESULT_OK reply
     * under it reloads the counts in onActivityResult.
     */
    public static final int REFRESH_HOME = 888;

    @BindView(R.id.img_user_head)
    ImageView img_user_head;

    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;

    @BindView(R.id.rl_user_head)
    RelativeLayout rl_user_head;

    @BindView(R.id.home_srl)
    SwipeRefreshLayout mSrl;

    @BindView(R.id.tv_label_reserve)
    TextView tv_label_reserve;

    @BindView(R.id.tv_label_check)
    TextView tv_label_check;

    @BindView(R.id.tv_label_work_order)
    TextView tv_label_work_order;

    @BindView(R.id.tv_label_settled_completion)
    TextView tv_label_settled_completion;

    @BindView(R.id.tv_label_maintain_dispatch)
    TextView tv_label_maintain_dispatch;

    @BindView(R.id.tv_label_kai_dan_gong_ju)
    TextView tv_label_kai_dan_gong_ju;

    @BindView(R.id.tv_label_gong_zuo_tai)
    TextView tv_label_gong_zuo_tai;

    @BindView(R.id.tv_label_service_reserve)
    TextView tv_label_service_reserve;

    @BindView(R.id.ll_menu_settled_completion_arrow)
    LinearLayout ll_menu_settled_completion_arrow;

    @BindView(R.id.ll_menu_maintain_dispatch_arrow)
    LinearLayout ll_menu_maintain_dispatch_arrow;

    @BindView(R.id.tv_label_dao_dian_yu_jian)
    TextView tv_label_dao_dian_yu_jian;

    @BindView(R.id.tv_today_all_reserve)
    TextView tv_today_all_reserve;

    @BindView(R.id.tv_today_all_check)
    TextView tv_today_all_check;

    @BindView(R.id.tv_unpaid_all_work_order)
    TextView tv_unpaid_all_work_order;

    @BindView(R.id.tv_confirmedNum)
    TextView tv_confirmedNum;

    @BindView(R.id.tv_todayAppointmentNum)
    TextView tv_todayAppointmentNum;

    @BindView(R.id.tv_undeliveredWorkOrderNum)
    TextView tv_undeliveredWorkOrderNum;

    @BindView(R.id.tv_unpaidWorkOrderNum)
    TextView tv_unpaidWorkOrderNum;

    /**
     * Set when the logout popup is shown; the next OnClick call only clears it, so the first tap
     * after the popup opens never launches anything.
     */
    private boolean mIsLogOutPopupWindowShow = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        super.initView();
        mSrl.setColorSchemeResources(R.color.colorAccent);
        // Both menu arrows start hidden; OnClick later shows at most one of them.
        hideAllMenuArrow();
    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the stored user's JWT and id, requests the counts and writes them into the seven count
     * views. Both callbacks re-enable the refresh layout and stop its spinner, and callers disable
     * the layout beforehand, so a new pull can only begin after the reply arrives.
     */
    private void getHomeReminderNumber() {
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        API.getInstance()
                .getHomeReminderNumber(mContext, loginUser.getJwt(), loginUser.getUserId(), new MyCallBack<GetHomeReminderNumberResponse>() {
                    @Override
                    public void onSuccess(GetHomeReminderNumberResponse response) {
                        if (response != null) {
                            // Pairs are written as today/all, e.g. 3 today out of 10 appointments
                            // shows 3/10.
                            tv_today_all_reserve.setText(response.getTodayAppointments() + "/" + response.getAllAppointments());
                            tv_today_all_check.setText(response.getTodaySaveAppointments() + "/" + response.getAllPreCheckNum());
                            tv_unpaid_all_work_order.setText(response.getUnpaidWorkOrder() + "/" + response.getAllWorkOrders());
                            // For a numeric count, appending an empty string makes the argument
                            // text, so setText(int), which reads its argument as a string resource
                            // id, is not chosen.
                            tv_confirmedNum.setText(response.getConfirmedNum() + "");
                            tv_todayAppointmentNum.setText(response.getTodayAppointmentNum() + "");
                            tv_undeliveredWorkOrderNum.setText(response.getUndeliveredWorkOrderNum() + "");
                            tv_unpaidWorkOrderNum.setText(response.getUnpaidWorkOrderNum() + "");
                        }
                        // Runs even when the response is null, so the spinner never stays on after
                        // a successful reply.
                        mSrl.setEnabled(true);
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onError(String showMessage) {
                        ToastUtil.showLong(mContext, showMessage);
                        mSrl.setEnabled(true);
                        mSrl.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initListener() {

        // The swipe itself starts the spinner; disabling the layout blocks another pull until a
        // callback in getHomeReminderNumber enables it again.
        mSrl.setOnRefreshListener(() -> {
            mSrl.setEnabled(false);
            getHomeReminderNumber();
        });

        img_user_head.setOnClickListener(view -> {
            // The popup opens below the avatar, and the flag makes OnClick drop the next tap.
            new LogOutPopupWindow(mContext).showAsDropDown(img_user_head);
            mIsLogOutPopupWindowShow = true;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handling here; it goes through exit, which needs two
        // presses to close the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    public void exit() {
        // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 ms is
        // 1500 ms later, not over 2000, so the app exits; a press at 12500 ms instead would show
        // the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showShort(mContext, getString(R.string.one_more_click_to_exit_program));
            exitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after a REFRESH_HOME reply the load it started
        // is already in progress and this check skips a second request.
        if (!mSrl.isRefreshing()) {
            mSrl.setEnabled(false);
            mSrl.setRefreshing(true);
            getHomeReminderNumber();
        }
    }

    @OnClick({R.id.ll_customer_recept, R.id.ll_service_reserve, R.id.ll_workbench, R.id.ll_settled_completion, R.id.ll_maintain_dispatch, R.id.ll_settlement_billing, R.id.ll_create_reception_sheet_tool, R.id.iv_scan_code, R.id.ll_menu_vehicle_info, R.id.ll_menu_work_order_query, R.id.ll_menu_reception_form_query, R.id.ll_menu_settled_completion, R.id.ll_menu_maintain_dispatch, R.id.ll_menu_service_reserve})
    public void OnClick(View view) {
        // The flag is cleared whichever view was tapped, and that tap is dropped.
        if (mIsLogOutPopupWindowShow) {
            mIsLogOutPopupWindowShow = false;
            return;
        }
        switch (view.getId()) {
            case R.id.iv_scan_code:
                if (!checkTokenStatus()) { // 检测百度ocr的token是否已被获取
                    return;
                }
                // All three permissions are requested together and the subscriber gets a single
                // boolean for the group; the camera opens only when it is true.
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent plateRecognitionIntent = new Intent(this, CameraActivity.class);
                        // The camera writes its photo to this path, and onActivityResult reads the
                        // same FileUtil save file for OCR.
                        plateRecognitionIntent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        plateRecognitionIntent.putExtra("contentType", "general");
                        startActivityForResult(plateRecognitionIntent, CustomerReceptionActivity.REQUEST_CODE_GENERAL_BASIC);
                    } else {
                        ToastUtil.showLong(mContext, getString(R.string.refuse_this_permission_you_can_not_use_plate_recognition));
                    }
                });
                break;
            case R.id.ll_customer_recept:
                // An empty license number is passed here, while the scan path passes the
                // recognized text.
                CustomerReceptionActivity.launch(this, "", REFRESH_HOME);
                break;
            case R.id.ll_workbench:
                WorkOrderQueryActivity.launch(this, WorkOrderQueryActivity.WORK_ORDER_TYPE_ALL, StaticDataUtils.ORDERSTATUS_NEW, REFRESH_HOME);
                break;
            case R.id.ll_service_reserve:
                ServiceReserveActivity.launch(this, false, REFRESH_HOME);
                break;
            case R.id.ll_create_reception_sheet_tool:
                getCreateReceptionSheetToolUrl();
                break;
            case R.id.ll_maintain_dispatch:
                getMaintainDispatchUrl();
                break;
            case R.id.ll_settlement_billing:
                getSettlementBillingUrl();
                break;
            case R.id.ll_settled_completion:
                SettledCompletionActivity.launch(this, false, REFRESH_HOME);
                break;
            case R.id.ll_menu_vehicle_info:
                VehicleInfoActivity.launch(this, REFRESH_HOME);
                break;
            case R.id.ll_menu_work_order_query:
                WorkOrderQueryActivity.launch(this, REFRESH_HOME);
                // Menu entries clear both arrows first; the two entries below that own an arrow
                // then show it, so at most one is visible.
                hideAllMenuArrow();
                break;
            case R.id.ll_menu_reception_form_query:
                ReceptionFormQueryActivity.launch(this, REFRESH_HOME);
                hideAllMenuArrow();
                break;
            case R.id.ll_menu_settled_completion:
                SettledCompletionActivity.launch(this, true, REFRESH_HOME);
                hideAllMenuArrow();
                ll_menu_settled_completion_arrow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_menu_maintain_dispatch:
                MaintainDispatchActivity.launch(this, true, REFRESH_HOME);
                hideAllMenuArrow();
                ll_menu_maintain_dispatch_arrow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_menu_service_reserve:
                ServiceReserveActivity.launch(this, true, REFRESH_HOME);
                hideAllMenuArrow();
                break;
        }
    }

    private void hideAllMenuArrow() {
        ll_menu_settled_completion_arrow.setVisibility(View.GONE);
        ll_menu_maintain_dispatch_arrow.setVisibility(View.GONE);
    }

    /**
     * Fetches a page URL from redirectRepairOrder and opens it in WebActivity with the header map
     * and REFRESH_HOME.
     */
    private void getCreateReceptionSheetToolUrl() {
        // The map is final so the callback can hand it to WebActivity; it holds fixed values and
        // is not built from the logged-in user.
        final Map<String, String> headers = new HashMap<>();
        headers.put("signature", "SIGNATURE_PLACEHOLDER");
        headers.put("userId", "12345");
        headers.put("code", "123456");
        headers.put("nonceStr", "T6OIPQY");
        headers.put("callSystem", "windows10");
        headers.put("timestamp", "1556705208328");

        // The loading dialog is hidden in both callbacks, so every reply closes it.
        showLoadingDialog();
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        String language = "";
        // The language argument is zh only when the selected language is 2; any other selection
        // sends an empty string.
        if (LanguageSPUtils.getInstance(mContext).getSelectLanguage() == 2) {
            language = "zh";
        }
        API.getInstance().redirectRepairOrder(mContext, loginUser.getJwt(), language, new MyCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                hideLoadingDialog();
                WebActivity.launch(HomeActivity.this, url, headers, REFRESH_HOME);
            }

            @Override
            public void onError(String showMessage) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, showMessage);
            }
        });
    }

    /**
     * Same steps as getCreateReceptionSheetToolUrl with redirectAssignment and no language
     * argument; here the dialog is shown before the headers are built.
     */
    private void getMaintainDispatchUrl() {
        showLoadingDialog();
        final Map<String, String> headers = new HashMap<>();
        headers.put("signature", "SIGNATURE_PLACEHOLDER");
        headers.put("userId", "12345");
        headers.put("code", "123456");
        headers.put("nonceStr", "T6OIPQY");
        headers.put("callSystem", "windows10");
        headers.put("timestamp", "1556705208328");
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        API.getInstance().redirectAssignment(mContext, loginUser.getJwt(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                hideLoadingDialog();
                WebActivity.launch(HomeActivity.this, url, headers, REFRESH_HOME);
            }

            @Override
            public void onError(String showMessage) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, showMessage);
            }
        });
    }

    /**
     * Same steps again with settlementBilling; the returned string is opened as the page URL as
     * given.
     */
    private void getSettlementBillingUrl() {
        showLoadingDialog();
        final Map<String, String> headers = new HashMap<>();
        headers.put("signature", "SIGNATURE_PLACEHOLDER");
        headers.put("userId", "12345");
        headers.put("code", "123456");
        headers.put("nonceStr", "T6OIPQY");
        headers.put("callSystem", "windows10");
        headers.put("timestamp", "1556705208328");
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        API.getInstance().settlementBilling(mContext, loginUser.getJwt(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                hideLoadingDialog();
                WebActivity.launch(HomeActivity.this, url, headers, REFRESH_HOME);
            }

            @Override
            public void onError(String showMessage) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, showMessage);
            }
        });
    }

    /**
     * Shows a toast when MyApplication has no OCR token yet and returns the flag either way, so
     * callers just stop on false.
     */
    private boolean checkTokenStatus() {
        if (!MyApplication.hasGotOCRToken) {
            ToastUtil.showLong(mContext, getString(R.string.ocr_sdk_init_fail_you_can_not_use_plate_recognition));
        }
        return MyApplication.hasGotOCRToken;
    }

    /**
     * Parses the OCR JSON and joins the words of each result entry in order, e.g. entries ABC and
     * 123 give ABC123. A non-empty join opens CustomerReceptionActivity with it; a string
     * StringUtils rejects, an empty join or any exception while parsing, such as a null entry list
     * hit by the loop, shows the failure toast.
     */
    private void handleOCRResult(String result) {
        if (StringUtils.isValidateString(result)) {
            try {
                Gson gson = new Gson();
                OCRResultBean bean = gson.fromJson(result, OCRResultBean.class);
                StringBuilder builder = new StringBuilder();
                for (OCRResultBean.WordsResultBean wordsResultBean : bean.getWords_result()) {
                    builder.append(wordsResultBean.getWords());
                }
                String licenseNo = builder.toString();
                builder.delete(0, builder.length());
                if (!TextUtils.isEmpty(licenseNo)) {
                    CustomerReceptionActivity.launch(this, licenseNo, REFRESH_HOME);
                } else {
                    ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
            }
        } else {
            ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
        }
    }

    /**
     * Runs on the main thread; only message code 2 is acted on, so other codes, such as the 6
     * posted by ExteriorCheckingActivity, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int msgCode = event.getMsgCode();
        if (msgCode == 2) {
            reStart(this);
        }
    }

    /**
     * The context must be an Activity, since it is cast for the transition. NEW_TASK with
     * CLEAR_TASK removes every activity in the task before the new HomeActivity starts, then a
     * fade replaces the default animation.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CustomerReceptionActivity.REQUEST_CODE_GENERAL_BASIC:
                    // OCR reads the photo the camera saved to the FileUtil path and passes its
                    // text to handleOCRResult.
                    RecognizeService.recGeneralBasic(HomeActivity.this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                            result -> {
                                handleOCRResult(result);
                            });
                    break;
                case REFRESH_HOME:
                    // Same guard as onResume against starting a second load while one is running.
                    if (!mSrl.isRefreshing()) {
                        mSrl.setEnabled(false);
                        mSrl.setRefreshing(true);
                        getHomeReminderNumber();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering only here keeps events arriving while the screen is stopped in the
        // background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
