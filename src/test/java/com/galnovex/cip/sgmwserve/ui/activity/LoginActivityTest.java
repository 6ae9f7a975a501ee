package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.view.CustomCheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in from the launcher's Login screen against the stand-in.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * The splash screen leads to Login, which is taken as the next started screen.
     */
    private LoginActivity fromLauncher() {
        return nextScreen(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
    }

    /**
     * Fills both fields and presses login; blanks are kept as typed.
     */
    private static void submit(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.edt_loginName)).setText(name);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rememberedLoginStoresUserAndOpensHome() {
        LoginActivity login = fromLauncher();
        // Ticks remember before submitting, so the name and password are stored below.
        login.findViewById(R.id.ll_remember_pwd).performClick();
        submit(login, BackendTestSupport.ADVISOR_LOGIN, BackendTestSupport.ADVISOR_PASSWORD);
        // Login finishes itself only after a successful answer, so this waits for the round trip.
        waitFor(login::isFinishing);

        nextScreen(login, HomeActivity.class);
        assertEquals(BackendTestSupport.ADVISOR_USER_ID, LoginUserUtil.getLoginUser(context).getUserId());
        assertEquals(BackendTestSupport.DEALER_CODE, LoginUserUtil.getLoginUser(context).getDealerCode());
        assertTrue(LoginUserUtil.isUserLogin(context));
        assertTrue(LoginUserUtil.isRememberPwd(context));
        assertEquals(BackendTestSupport.ADVISOR_LOGIN, LoginUserUtil.getLoginName(context));
        assertEquals(BackendTestSupport.ADVISOR_PASSWORD, LoginUserUtil.getPassword(context));
        // the request carried the password; a build that is not debuggable logs none of it
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(BackendTestSupport.ADVISOR_PASSWORD));
        }
    }

    @Test
    public void emptyFieldsShowTheirHintsAndWrongPasswordShowsTranslatedMessage() {
        LoginActivity login = fromLauncher();
        // A name of only spaces counts as empty and shows the name hint before any request.
        submit(login, "  ", BackendTestSupport.ADVISOR_PASSWORD);
        assertEquals(login.getString(R.string.login_name_hint), ShadowToast.getTextOfLatestToast());
        // Idles the main looper so the next click is handled.
        shadowOf(login.getMainLooper()).idle();
        submit(login, BackendTestSupport.ADVISOR_LOGIN, "");
        assertEquals(login.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(login.getMainLooper()).idle();

        submit(login, BackendTestSupport.ADVISOR_LOGIN, "wrong");
        // the stand-in answers "#[login_error]#", translated through assets/en.properties
        waitFor(() -> "Incorrect user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves the screen open, starts nothing and stores no user.
        assertFalse(LoginUserUtil.isUserLogin(context));
    }

    @Test
    public void rememberedFieldsAreFilledAndClearedWhenNotTicked() {
        // A saved name and password are filled into the fields when Login is created.
        LoginUserUtil.saveLoginNameAndPwd(context, BackendTestSupport.MANAGER_LOGIN, BackendTestSupport.MANAGER_PASSWORD);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(BackendTestSupport.MANAGER_LOGIN, ((EditText) login.findViewById(R.id.edt_loginName)).getText().toString());

        // Submits with the prefilled fields and the box unticked, so after success remember is off
        // and the stored password is cleared to an empty string.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(BackendTestSupport.MANAGER_USER_ID, LoginUserUtil.getLoginUser(context).getUserId());
        assertFalse(LoginUserUtil.isRememberPwd(context));
        assertEquals("", LoginUserUtil.getPassword(context));

        // the same box built in code, not from a layout
        CustomCheckBox box = new CustomCheckBox(login);
        // One click ticks a box that was not inflated from a layout.
        box.performClick();
        assertTrue(box.isChecked());
    }
}
