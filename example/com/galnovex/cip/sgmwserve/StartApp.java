/*
 * Starts the app from its launcher entry under Robolectric, with a local back end and OCR server,
 * and prints the visible text of each screen it reaches. Both servers start once before the test,
 * and their URLs go into system properties. The test then builds the launch activity, prints its
 * view tree, and follows each activity it starts in turn. It stops both servers at the end,
 * whether or not an activity fails.
 */
package com.galnovex.cip.sgmwserve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.cip.stub.ocr.OcrServer;
import com.galnovex.cip.stub.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the launcher does, under Robolectric as the host, against the stand-in
 * back end and OCR service, and prints what each screen it opens shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static BackendServer backend;
    private static OcrServer ocr;

    /** Runs before the application is created, so AppConfig reads these URLs. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        ocr = new OcrServer(0);
        ocr.start();
        // AppConfig copies these properties into static finals when the class is first loaded, so
        // they must be set before that happens; later changes are not seen.
        System.setProperty("cip.baseUrl", backend.getBaseUrl());
        System.setProperty("cip.ocrUrl", ocr.getUrl());
    }

    @Test
    public void start() throws Exception {
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // This is the launcher intent for the app's own package. It is null if no launcher
            // activity is declared, and then nothing is printed.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            while (intent != null) {
                // setup() drives the activity through create, start and resume, so its layout is
                // inflated. The class name comes from the intent's component, so only intents that
                // name a component can be followed.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                // Returns the next started activity not yet taken, or null, which ends the loop;
                // only one started activity per screen is followed.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // Runs even when an activity fails to build, so the servers are stopped either way.
            backend.stop();
            ocr.stop();
        }
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, so children of a GONE or INVISIBLE group are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Example: an empty EditText with hint Name prints [Name]. An empty plain TextView,
            // such as a Button, yields empty text, which the blank check below drops.
            String shown = text.getText().length() > 0 || !(text instanceof EditText) ? text.getText().toString()
                    : "[" + text.getHint() + "]";
            if (!shown.trim().isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
