/*
 * Checks where the launcher sends the user. Each test starts SplashActivity with Robolectric, and
 * nextScreen asserts which activity it started next. A remembered name and password decide the
 * route.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launcher opens Login, or Home when the password was remembered.
 */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void opensLoginWithoutRememberedPassword() {
        nextScreen(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void opensHomeWithRememberedPassword() {
        loginAsManager();
        // Saving the manager's name and password after the login is the only step that separates
        // this case from the first.
        LoginUserUtil.saveLoginNameAndPwd(context, BackendTestSupport.MANAGER_LOGIN, BackendTestSupport.MANAGER_PASSWORD);
        nextScreen(Robolectric.setupActivity(SplashActivity.class), HomeActivity.class);
    }
}
