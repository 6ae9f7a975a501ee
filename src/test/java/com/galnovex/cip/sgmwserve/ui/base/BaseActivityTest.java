/*
 * Tests that a backend answer of token invalid sends each screen base to Login and clears the
 * stored login. BackendTestSupport.reset drops the issued tokens, so the next authenticated call
 * fails. Each test then waits for the screen to finish, checks that Login was started, and checks
 * that LoginUserUtil no longer reports a user.
 */
package com.galnovex.cip.sgmwserve.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.activity.HomeActivity;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;
import com.galnovex.cip.sgmwserve.ui.activity.MaintainDispatchActivity;
import com.galnovex.cip.sgmwserve.ui.activity.ServiceReserveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * A call answered "token invalid" (40103) opens Login through the screen's toLoginActivity().
 */
public class BaseActivityTest extends AppTestBase {

    @Test
    public void expiredTokenOnResumeOpensLoginAndClosesHome() {
        loginAsManager();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first load must finish before the tokens are dropped; the 4/7 count shows the token
        // worked once.
        waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.home_srl)).isRefreshing());
        assertEquals("4/7", ((TextView) home.findViewById(R.id.tv_today_all_reserve)).getText().toString());

        BackendTestSupport.reset(); // the stand-in forgets every issued token
        // Pausing and resuming makes Home call the backend again, now with the dropped token.
        controller.pause().resume();
        waitFor(home::isFinishing);
        nextScreen(home, LoginActivity.class);
        assertFalse(LoginUserUtil.isUserLogin(context));
        // The stored user is left with an empty user id rather than the old one.
        assertEquals("", LoginUserUtil.getLoginUser(context).getUserId());
    }

    /** The multi-state and list screen bases each have their own toLoginActivity(). */
    @Test
    public void expiredTokenOnStartOfTheOtherBasesOpensLogin() {
        // ServiceReserveActivity and MaintainDispatchActivity represent the multi-state base and
        // the list base, one round each.
        for (Class<? extends Activity> screenClass : Arrays.asList(ServiceReserveActivity.class, MaintainDispatchActivity.class)) {
            // Login and reset repeat on each round, because the previous round ended logged out.
            loginAsManager();
            BackendTestSupport.reset();
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            waitFor(screen::isFinishing);
            nextScreen(screen, LoginActivity.class);
            assertFalse(LoginUserUtil.isUserLogin(context));
        }
    }
}
