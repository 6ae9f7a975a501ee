/*
 * Login screen. A click on btn_login trims both inputs, rejects an empty one by toasting that
 * field's hint, and then shows a loading dialog while API.login runs asynchronously. On success
 * the returned user data is stored, and the credentials are saved or cleared according to the
 * remember checkbox. HomeActivity is then started and this screen finishes. On error the dialog
 * closes and the message is toasted. initView prefills both fields when a remembered login exists.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.LoginResponse;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.base.BaseActivity;
import com.galnovex.cip.sgmwserve.ui.view.CustomCheckBox;

public class LoginActivity extends BaseActivity {

    /**
     * Package-private so LoginActivity_ViewBinding in the same package can assign these; they are
     * null until that binding has run.
     */
    CustomCheckBox ll_remember_pwd;
    EditText edt_loginName;
    EditText edt_password;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.btn_login) {
            // Both values are trimmed, so surrounding spaces never reach the server or the saved
            // credentials. They are final so the callback below can capture them.
            final String loginName = edt_loginName.getText().toString().trim();
            final String password = edt_password.getText().toString().trim();

            // The name is checked first, so when both fields are empty only the name's hint is
            // shown.
            if (StringUtils.isEmpty(loginName)) {
                ToastUtil.showLong(mContext, edt_loginName.getHint());
                return;
            }

            if (StringUtils.isEmpty(password)) {
                ToastUtil.showLong(mContext, edt_password.getHint());
                return;
            }
            showLoadingDialog();

            API.getInstance().login(mContext, loginName, password, new MyCallBack<LoginResponse>() {
                @Override
                public void onSuccess(final LoginResponse loginResponse) {
                    // The dialog is hidden in both callbacks, so it does not stay up after either
                    // outcome.
                    hideLoadingDialog();
                    LoginUserUtil.saveLoginUser(mContext, loginResponse.getRData());
                    // The checkbox is read when the response arrives, not when the button was
                    // clicked, so toggling it during the request changes what is stored.
                    if (ll_remember_pwd.isChecked()) {
                        LoginUserUtil.saveLoginNameAndPwd(mContext, loginName, password);
                    } else {
                        LoginUserUtil.clearLoginNameAndPwd(mContext);
                    }
                    HomeActivity.launch(mContext);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    hideLoadingDialog();
                    ToastUtil.showLong(mContext, msg);
                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // Fields are prefilled only when the remember flag is set; otherwise they keep whatever
        // the layout gives them.
        if (LoginUserUtil.isRememberPwd(mContext)) {
            String loginName = LoginUserUtil.getLoginName(mContext);
            String password = LoginUserUtil.getPassword(mContext);
            edt_loginName.setText(loginName);
            edt_password.setText(password);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
