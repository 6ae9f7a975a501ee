package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the launcher opens Login, or Home when the password was remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String nextScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutRememberedPassword() {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void opensHomeWithRememberedPassword() {
        Context context = RuntimeEnvironment.getApplication();
        LoginUserUtil.saveLoginNameAndPwd(context, "sa01", "secret");
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }
}
