package com.galnovex.cip.sgmwserve.ui.base;

import butterknife.ButterKnife;

import com.galnovex.cip.common.base.CommonRecyclerViewActivity;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;

/**
 * @Description: RecyclerView类activity基类
 */
public abstract class BaseRecyclerViewActivity extends CommonRecyclerViewActivity {

    /**
     * initView
     * <p>
     * 使用ButterKnife.bind(this)绑定控件，setContentView之后调用
     */
    @Override
    protected void initView() {
        // Subclasses that override this must call super first, or their bound views stay null.
        // Not unbound at destroy: an answer that arrives after the screen closed still finds its
        // views, as in the fragment bases.
        ButterKnife.bind(this);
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
