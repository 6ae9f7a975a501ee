/*
 * Launches the check page from Home as the manager and drives its JavaScript bridge. It checks the
 * token the bridge returns, the login screen it opens, and how back steps through web history
 * before closing the page. It then destroys the page while the test is registered on the EventBus,
 * to capture the tag the page posts when it goes away.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.service.bean.OnFinishEvent;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The check page's JavaScript bridge (token, login, back) and the tag it sends on closing.
 */
public class ExteriorCheckingActivityTest extends AppTestBase {

    /**
     * Tags of the OnFinishEvents received while this test is registered on the default EventBus.
     */
    private final List<String> finishedTags = new ArrayList<>();

    @Subscribe
    public void onFinishEvent(OnFinishEvent event) {
        finishedTags.add(event.getTag());
    }

    @Test
    public void bridgeGivesTokenOpensLoginGoesBackAndClosesWithItsTag() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ExteriorCheckingActivity.launch(home, "https://app.example/AssistantApp/#/searchFix?roId=7", "query-1", 5);
        // launch starts the page for a result, so the intent is taken from the for-result queue
        // and replayed through a controller that can later pause, stop and destroy it.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<ExteriorCheckingActivity> controller = Robolectric.buildActivity(ExteriorCheckingActivity.class, intent).setup();
        ExteriorCheckingActivity page = controller.get();
        ExteriorCheckingActivity.NativeJavaScriptInterface js = (ExteriorCheckingActivity.NativeJavaScriptInterface)
                shadowOf(page.webView).getJavascriptInterface("NativeJavaScriptInterface");

        // getToken hands the page the JWT of the logged-in user.
        assertEquals(LoginUserUtil.getLoginUser(context).getJwt(), js.getToken());
        js.goLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page.webView).setCanGoBack(true);
        js.back();
        // Runs the work that back() queued on the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // While the web view can go back, both the bridge's back and the back key call goBack
        // instead of closing, giving two calls.
        assertEquals(2, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        js.back();
        shadowOf(Looper.getMainLooper()).idle();
        // Once there is no history, back closes the page.
        assertTrue(page.isFinishing());

        // Registered only around destroy so the single event from closing is what is caught. The
        // finally unregisters the test object so it is not left on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, finishedTags.size());
        // The event carries the tag passed to launch.
        assertEquals("query-1", finishedTags.get(0));
    }
}
