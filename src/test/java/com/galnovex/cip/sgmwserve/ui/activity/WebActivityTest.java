/*
 * Tests the web screen that Home opens for a new reception sheet. Each test reaches it through
 * openFromHome, then calls the WebChromeClient set on its WebView directly. Progress callbacks
 * move the progress bar, and a load still below 100 after a minute raises a keep-waiting question.
 * File chooser callbacks are answered through Robolectric activity results, and the page's
 * JsInterface object is called by reflection. startedMinuteAgo moves the private loadStartTime
 * back, so the minute check fires without real waiting.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A web page opened from Home: URL with headers, progress, a photo for the page's file
 * chooser, createSuccess; the question after a minute of loading.
 */
public class WebActivityTest extends AppTestBase {

    /**
     * The started intent is waited for because it appears only after the asynchronous work behind
     * the click. nextScreen then builds the WebActivity from that intent.
     */
    private WebActivity openFromHome() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_create_reception_sheet_tool).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return nextScreen(home, WebActivity.class);
    }

    @Test
    public void loadsPageShowsProgressHandsPhotoToPageAndOpensNewOrder() throws IOException {
        WebActivity web = openFromHome();
        // The query string and the userId header carry different values, U1002 and 12345, so each
        // is checked against its own source.
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("/pages/repairOrder?dealerCode=D001&userId=U1002"));
        assertEquals("12345", shadowOf(web.webView).getLastAdditionalHttpHeaders().get("userId"));

        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        ProgressBar progress = web.findViewById(R.id.progressBar);
        // Below 100 the bar is visible and shows the reported value; at 100 it is hidden.
        chrome.onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        chrome.onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // over a minute on the page, then a link: the new page gets its own minute
        startedMinuteAgo(web);
        chrome.onProgressChanged(web.webView, 10);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        chrome.onProgressChanged(web.webView, 100);

        // a cancelled pick answers the page with nothing, so its file input works again
        boolean[] answered = new boolean[1];
        // answered[0] becomes true only if the callback gets null, not an empty array.
        chrome.onShowFileChooser(web.webView, uris -> answered[0] = uris == null, null);
        // The cancelled result answers the picker intent that the chooser has just started.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);

        Uri[][] chosen = new Uri[1][];
        chrome.onShowFileChooser(web.webView, uris -> chosen[0] = uris, null);
        Intent picker = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real file in the cache directory gives the picker result a file URI; its three bytes
        // only give it content.
        File photo = new File(context.getCacheDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The page must receive exactly one URI, that of the chosen file.
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, chosen[0]);

        Object page = shadowOf(web.webView).getJavascriptInterface("JsInterface");
        // createSuccess is called reflectively with order id 42, as the page's script would call
        // it through the JavaScript bridge.
        ReflectionHelpers.callInstanceMethod(page, "createSuccess", ClassParameter.from(int.class, 42));
        ExteriorCheckingActivity order = nextScreen(web, ExteriorCheckingActivity.class);
        // After the exterior check page, the next started intent is the work order list, so
        // createSuccess starts both screens.
        assertEquals(WorkOrderQueryActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // The order page URL combines the roId passed to createSuccess with lang=en and sign=1.
        assertEquals("https://app.example/AssistantApp/#/searchFix?lang=en&roId=42&sign=1", shadowOf(order.webView).getLastLoadedUrl());
        assertEquals(web.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    /** After a minute below 100 % the page asks: keep waiting restarts the minute, cancel closes. */
    @Test
    public void asksAfterAMinuteWhetherToKeepWaiting() {
        WebActivity web = openFromHome();
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        // 30 % within the first minute raises no question.
        chrome.onProgressChanged(web.webView, 30);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        startedMinuteAgo(web);
        chrome.onProgressChanged(web.webView, 50);
        // The message text is read from the framework's android.R.id.message view inside the
        // dialog.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(web.getString(R.string.continue_wait), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button handling and dismissal are posted to the main looper, so it is idled before the
        // dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        chrome.onProgressChanged(web.webView, 60);
        // The restarted minute has not run out, so 60 % shows nothing new and the latest dialog is
        // still the first question.
        assertSame(question, ShadowDialog.getLatestDialog());

        startedMinuteAgo(web);
        chrome.onProgressChanged(web.webView, 70);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second expiry builds a new dialog instead of showing the old one again.
        assertNotSame(question, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    /** The page's load start (app code reads the real clock) moved back past the minute. */
    private static void startedMinuteAgo(WebActivity web) {
        // 61000 ms is one second past the minute, so the check cannot land exactly on the limit.
        ReflectionHelpers.setField(web, "loadStartTime", System.currentTimeMillis() - 61000);
    }
}
