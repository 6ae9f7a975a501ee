package com.galnovex.cip.sgmwserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.service.bean.LoginResponse;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.stub.ocr.OcrServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in back end and OCR service run on 127.0.0.1 and the app
 * points at them (set before any app class is loaded); each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static OcrServer ocr;

    /** Runs in the sandbox before the application is created, so AppConfig reads these URLs. */
    @BeforeClass
    public static void startStandIns() throws IOException {
        BackendTestSupport.start();
        if (ocr == null) {
            ocr = new OcrServer(0);
            ocr.start();
        }
        System.setProperty("cip.ocrUrl", ocr.getUrl());
    }

    protected Context context;

    @Before
    public void resetBackend() {
        BackendTestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * A ButterKnife click turns all ButterKnife clicks off (a static flag) until a posted task turns
     * them on again; a test that ends before that task runs would leave the next test's clicks off.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Screens of earlier tests are never destroyed and stay registered on the (static) default
     * EventBus; a fresh default keeps them from answering this test's events.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's API against the stand-in and stores the user as LoginActivity does. */
    protected void login(String loginName, String password) {
        final LoginResponse[] result = new LoginResponse[1];
        API.getInstance().login(context, loginName, password, new MyCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                result[0] = response;
            }

            @Override
            public void onError(String showMessage) {
                throw new AssertionError(showMessage);
            }
        });
        waitFor(() -> result[0] != null);
        LoginUserUtil.saveLoginUser(context, result[0].getRData());
    }

    protected void loginAsManager() {
        login(BackendTestSupport.MANAGER_LOGIN, BackendTestSupport.MANAGER_PASSWORD);
    }

    /** Asserts that the activity started the given screen and brings that screen up. */
    protected static <T extends Activity> T nextScreen(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row view of a list adapter's data position (its header row skipped), after a tall layout. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(header + position).itemView;
    }

    /** Turns the wheel of the picker dialog shown under this tag to the index and presses sure. */
    protected static void pick(FragmentManager fragments, String tag, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }
}
