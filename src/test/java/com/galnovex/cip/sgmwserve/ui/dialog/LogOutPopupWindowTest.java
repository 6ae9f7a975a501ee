/*
 * Tests the user pop-up opened from Home's avatar: its texts, the language picker and logging out.
 * openPopup clicks the avatar and takes the latest pop-up Robolectric saw. pickLanguage walks the
 * view tree of the picker added to the content view, sets its wheel and clicks confirm. Picking a
 * language stores a code and starts a new Home in that language, and logging out finishes every
 * open screen. The default Locale is captured per test instance and restored after each test,
 * since a language switch can change it.
 */
package com.galnovex.cip.sgmwserve.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.cip.common.utils.LanguageSPUtils;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ui.activity.CustomerReceptionActivity;
import com.galnovex.cip.sgmwserve.ui.activity.ExteriorCheckingActivity;
import com.galnovex.cip.sgmwserve.ui.activity.HomeActivity;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/**
 * The user pop-up of Home (name, version, language picker, log out).
 */
public class LogOutPopupWindowTest extends AppTestBase {

    /**
     * Captured when JUnit creates the test instance, before the test body runs.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void showsUserPicksChineseAndLogsOut() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View pop = openPopup(home);
        assertEquals("Zhang Min", text(pop, R.id.tv_username));
        assertEquals("v1.0.0", text(pop, R.id.tv_version));
        // No language is stored yet, so the entry reads Follow system.
        assertEquals("Follow system", text(pop, R.id.tv_language));

        // Entry 1 is Simplified Chinese, stored as code 2.
        pickLanguage(home, pop, 1);
        assertEquals(2, LanguageSPUtils.getInstance(context).getSelectLanguage());
        // The change starts a new Home instance, and its labels come out in Chinese.
        HomeActivity zhHome = nextScreen(home, HomeActivity.class);
        assertEquals("预约 今日/全部", ((TextView) zhHome.findViewById(R.id.tv_label_reserve)).getText().toString());

        // Two more screens are opened so that logout has a stack of four screens to finish.
        zhHome.findViewById(R.id.ll_customer_recept).performClick();
        CustomerReceptionActivity reception = nextScreen(zhHome, CustomerReceptionActivity.class);
        reception.findViewById(R.id.rl_right).performClick();
        ExteriorCheckingActivity page = nextScreen(reception, ExteriorCheckingActivity.class);

        pop = openPopup(zhHome);
        assertEquals("简体中文", text(pop, R.id.tv_language));
        assertEquals("退出登录", text(pop, R.id.tv_logout));
        pop.findViewById(R.id.tv_logout).performClick();
        // Old and new Home both must be finishing; the class name serves as the failure message.
        for (Activity screen : new Activity[]{home, zhHome, reception, page}) {
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
        // Login is started from the newest Home.
        assertEquals(LoginActivity.class.getName(), shadowOf(zhHome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stored code n shows entry n - 1 (unset shows "follow system"); entry i is stored as i + 1. */
    @Test
    public void mapsLanguageCodeToEntryAndBack() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Indexed by code: 0 is unset and 1 is entry 0, both showing Follow system; codes 2 and 3
        // are entries 1 and 2.
        String[] shown = {"Follow system", "Follow system", "简体中文", "English"};
        for (int code = 0; code <= 3; code++) {
            LanguageSPUtils.getInstance(context).saveLanguage(code);
            assertEquals(shown[code], text(openPopup(home), R.id.tv_language));
        }
        // Entry 2 stores 3, and entry 0 stores 1 rather than 0, so choosing follow system stays
        // distinct from unset.
        for (int entry : new int[]{2, 0}) {
            pickLanguage(home, openPopup(home), entry);
            assertEquals(entry + 1, LanguageSPUtils.getInstance(context).getSelectLanguage());
        }
    }

    private static View openPopup(HomeActivity home) {
        home.findViewById(R.id.img_user_head).performClick();
        // The pop-up is the latest one the application shadow recorded, so each click must open
        // one.
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Opens the picker from the pop-up, turns its wheel to the entry and confirms. */
    private static void pickLanguage(HomeActivity home, View pop, int entry) {
        pop.findViewById(R.id.tv_language).performClick();
        ViewGroup content = home.findViewById(android.R.id.content);
        // The picker is the last child of the content view. Its first child holds the title bar at
        // index 0 and the wheel at index 1, and index 2 of the title bar is confirm. These indexes
        // break if the picker's view layout changes.
        ViewGroup picker = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(entry);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
