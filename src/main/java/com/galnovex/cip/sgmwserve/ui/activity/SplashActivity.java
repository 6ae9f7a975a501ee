/*
 * From initData, shows the splash layout and then opens HomeActivity if LoginUserUtil reports the
 * password as remembered, otherwise LoginActivity.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

        if (LoginUserUtil.isRememberPwd(mContext)) {
            HomeActivity.launch(mContext);
        } else {
            LoginActivity.launch(mContext);
        }
    }
}
