package com.galnovex.cip.sgmwserve.ui.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.cip.common.base.CommonRecyclerViewActivity;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;

/**
 * @Description: RecyclerView类activity基类
 */
public abstract class BaseRecyclerViewActivity extends CommonRecyclerViewActivity {

    private Unbinder mUnbinder;

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this)绑定控件，setContentView之后调用
     */
    @Override
    protected void initView() {
        // Subclasses that override this must call super first, or their bound views stay null.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 登录失效：清空登录人信息，打开登录页并关闭当前页
     */
    @Override
    public void toLoginActivity() {
        LoginUserUtil.clearLoginUser(this);
        LoginActivity.launch(this);
        finish();
    }
}
