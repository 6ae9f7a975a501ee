/*
 * Runs the reception-form search screen: a collapsible header of six search fields sits above a
 * result list, and each row can open its detail page in ExteriorCheckingActivity. initData first
 * loads the dealer's employee list behind the multi-state loading view, and only on success runs
 * the first query(). query() reads the header fields, so it relies on getHeaderView having bound
 * them during initView. Each query replaces the adapter's data and re-points mData at it, so row
 * clicks index the list being shown. The reset button, the query button, the consultant picker and
 * an EventBus message with code 6 all end in query().
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetReceptionFormListRequest;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.ReceptionForm;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.adapter.ReceptionFormItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseMultiStateActivity;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接车单查询
 */
public class ReceptionFormQueryActivity extends BaseMultiStateActivity implements OnSingleItemSelectedListener {

    /**
     * Backing list for the adapter; it is re-pointed to mAdapter.getData() after every setNewData,
     * because the row-click handler reads mData.get(position) and must see the list the adapter is
     * showing.
     */
    private List<ReceptionForm> mData = new ArrayList<>();
    private ReceptionFormItemAdapter mAdapter;
    private EditText edt_inspectionNo;
    private EditText edt_custName;
    private DropdownTextView tv_ser_consultant;
    private EditText edt_custTel;
    private EditText edt_license;
    private EditText edt_vin;
    private Button btn_query;
    private ImageView ivHeaderExpandable;
    private LinearLayout llHeaderContent;
    /**
     * Created in initData, so the right-hand button in OnClick depends on initData having run.
     */
    private RxPermissions mRxPermissions;

    /**
     * Replaced wholesale by the server's employee list; the picker's selected index is looked up
     * in this list, so the list shown in the picker and this field must be the same object.
     */
    private List<Employee> mServiceConsultantArray = new ArrayList<>();

    public static void launch(Activity context, int requestCode) {
        Intent intent = new Intent(context, ReceptionFormQueryActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_right)
    TextView tv_right;


    /**
     * Bound as the click handler for both rl_left and rl_right. The right button asks for camera
     * and storage permissions together, and granted is true only when all three were granted;
     * otherwise a toast explains that plate recognition can't be used.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            LogUtil.d("granted ", granted + "");
                            if (granted) {
                                // The selected app language is passed as the page's lang parameter
                                // so the web page matches the app locale.
                                String mSelectedLanguageType = LocalManageUtil.getSelLanguageType(mContext);
                                ExteriorCheckingActivity.launch(mContext, "https://app.carmaker.example/AssistantApp/#/ringCheck?lang=" + mSelectedLanguageType);
                            } else {
                                ToastUtil.showLong(mContext, getString(R.string.refuse_this_permission_you_can_not_use_plate_recognition));
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reception_form_query;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.reception_form_query));

        rl_right.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.add);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right.setCompoundDrawables(drawable, null, null, null);
        tv_right.setText(getString(R.string.add2));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps mData, and the search header is added as a header view, so it scrolls
        // with the results.
        mAdapter = new ReceptionFormItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(getHeaderView());
    }

    private View getHeaderView() {
        // Inflated against the list's parent for correct layout params but not attached, because
        // the adapter adds it itself.
        View headerView = getLayoutInflater().inflate(R.layout.activity_reception_form_query_header, (ViewGroup) recyclerView.getParent(), false);
        edt_inspectionNo = headerView.findViewById(R.id.edt_inspectionNo);
        edt_custName = headerView.findViewById(R.id.edt_custName);
        tv_ser_consultant = headerView.findViewById(R.id.tv_ser_consultant);
        edt_custTel = headerView.findViewById(R.id.edt_custTel);
        edt_license = headerView.findViewById(R.id.edt_license);
        edt_vin = headerView.findViewById(R.id.edt_vin);
        btn_query = headerView.findViewById(R.id.btn_query);
        Button btn_reset = headerView.findViewById(R.id.btn_reset);
        TextView tv_header_label = headerView.findViewById(R.id.tv_header_label);
        llHeaderContent = headerView.findViewById(R.id.ll_header_content);
        ivHeaderExpandable = headerView.findViewById(R.id.iv_header_expandable);

        tv_header_label.setText(getString(R.string.input_info));

        ViewUtils.filterNoNextFocus(edt_license);
        ViewUtils.filterNoNextFocus(edt_vin);

        //重置按钮
        btn_reset.setOnClickListener(view -> {
            edt_inspectionNo.setText("");
            edt_custName.setText("");
            tv_ser_consultant.setText("");
            edt_custTel.setText("");
            edt_license.setText("");
            edt_vin.setText("");
            query();
        });
        return headerView;
    }

    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(ReceptionFormQueryActivity.this);
        // On success the content state is shown and the first query runs; on failure the error
        // state is shown, and its retry calls initData again.
        showLoading();
        User user = LoginUserUtil.getLoginUser(mContext);
        API.getInstance().getEmployeeList(mContext,user.getJwt(), user.getDealerCode(), new MyCallBack<List<Employee>>() {
            @Override
            public void onSuccess(List<Employee> employees) {
                showContent();
                // May be null if the server returns none; the consultant click handler checks for
                // null and empty before opening the picker.
                mServiceConsultantArray = employees;
                query();
            }

            @Override
            public void onError(String msg) {
                showError();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    protected void initListener() {
        ivHeaderExpandable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the visibility of the search fields under the header label.
                ViewUtils.setViewGroupVisibility(llHeaderContent);
            }
        });

        tv_ser_consultant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mServiceConsultantArray!=null && !mServiceConsultantArray.isEmpty()) {
                    showSinglePickerDialog(getString(R.string.service_consultant), "SERVICE_CONSULTANT", mServiceConsultantArray);
                }else  {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                }
            }
        });

        //查询按钮
        btn_query.setOnClickListener(view -> query());

        //子项点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only btn_detail is handled. Forms with version 0 open the older detail route and all
            // other versions open the current one, both with edit=1, the form's id and the current
            // language; for example, version 0 with formId 42 loads checkDetailOld with formId=42.
            switch (view.getId()) {
                case R.id.btn_detail:
                    String mSelectedLanguageType = LocalManageUtil.getSelLanguageType(mContext);
                    ReceptionForm receptionForm = mData.get(position);
                    String url="";
                    if(receptionForm.getVersion() == 0){
                        url = "https://app.carmaker.example/AssistantApp/#/checkDetailOld?formId=" + receptionForm.getFormId() + "&edit=1&lang=" + mSelectedLanguageType;
                    }else{
                        url = "https://app.carmaker.example/AssistantApp/#/checkDetail?formId=" + receptionForm.getFormId() + "&edit=1&lang=" + mSelectedLanguageType;
                    }
                    ExteriorCheckingActivity.launch(mContext, url);
                    break;
            }
        });
    }

    /**
     * Collects the trimmed text of the six header fields into a request: the consultant label
     * becomes serviceAdvisorAss, the phone field becomes phone and the customer name becomes
     * deliverer.
     */
    private void query() {
        KeyBoardUtils.closeKeybord(mContext, edt_vin);
        String vin = edt_vin.getText().toString().trim();
        String serviceConsultant =tv_ser_consultant.getText().toString().trim();
        String custTel = edt_custTel.getText().toString().trim();
        String custName = edt_custName.getText().toString().trim();
        String license = edt_license.getText().toString().trim();
        String inspectionNo = edt_inspectionNo.getText().toString().trim();
        //查询请求数据
        GetReceptionFormListRequest getReceptionFormListRequest = new GetReceptionFormListRequest();
        getReceptionFormListRequest.setVin(vin);
        getReceptionFormListRequest.setServiceAdvisorAss(serviceConsultant);
        getReceptionFormListRequest.setPhone(custTel);
        getReceptionFormListRequest.setDeliverer(custName);
        getReceptionFormListRequest.setLicenseNo(license);
        getReceptionFormListRequest.setInspectionNo(inspectionNo);

        showLoadingDialog();
        // The old results are cleared before the request so stale rows never show under the
        // loading dialog, and mData is re-pointed to the adapter's new list.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();

        User loginUser = LoginUserUtil.getLoginUser(mContext);
        API.getInstance().getReceptionFormList(mContext,loginUser.getUserId(), getReceptionFormListRequest, new MyCallBack<List<ReceptionForm>>() {
            @Override
            public void onSuccess(List<ReceptionForm> receptionForms) {
                hideLoadingDialog();
                // A null or empty response leaves the list empty and shows a no-data toast
                // instead.
                if (receptionForms != null && !receptionForms.isEmpty()) {
                    mAdapter.setNewData(receptionForms);
                    mData = mAdapter.getData();
                } else {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                }
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    protected void onMultiStateRetry() {
        initData();
    }

    /**
     * The tag becomes the dialog's fragment tag, and onItemSelected switches on it to know which
     * field to fill.
     */
    private void showSinglePickerDialog(String title, String tag, List dataArray) {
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

        singlePickerDialog.setData(new ArrayWheelAdapter<>(mContext, dataArray));
        singlePickerDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onItemSelected(SinglePickerDialog dialog, int index) {
        switch (dialog.getTag()) {
            case "SERVICE_CONSULTANT":
                // The label text is Employee.toString(), and query() later sends this same text as
                // serviceAdvisorAss.
                tv_ser_consultant.setText(mServiceConsultantArray.get(index).toString());
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because query() touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgCode()) {
            // A message with code 6 refreshes the results with the current criteria; other codes
            // are ignored.
            case 6:
                query();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, and EventBus rejects
        // a second registration of the same subscriber, hence the check. Registration lasts until
        // onDestroy, so events also arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity once it is torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
