package com.galnovex.cip.sgmwserve.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.activity.HomeActivity;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J5: a call answered "token invalid" (40103) opens Login through the screen's toLoginActivity().
 */
public class BaseActivityTest extends AppTestBase {

    @Test
    public void expiredTokenOnResumeOpensLoginAndClosesHome() {
        loginAsManager();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.home_srl)).isRefreshing());
        assertEquals("4/7", ((TextView) home.findViewById(R.id.tv_today_all_reserve)).getText().toString());

        BackendTestSupport.reset(); // the stand-in forgets every issued token
        controller.pause().resume();
        waitFor(home::isFinishing);
        nextScreen(home, LoginActivity.class);
        assertFalse(LoginUserUtil.isUserLogin(context));
        assertEquals("", LoginUserUtil.getLoginUser(context).getUserId());
    }
}
