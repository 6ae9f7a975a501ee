/*
 * Drives the plate-reading flows from start to finish. Each test clicks a screen's control and
 * plays the camera app by writing a JPEG of the given text to the capture output path. It then
 * returns the result through CameraActivity and waits for the plate to appear in a text field, a
 * JavaScript call or a toast. openHome runs first each time: it resets the static OCR-token flag
 * and waits for it again after login, registers MediaStoreStandIn and opens HomeActivity. One test
 * swaps the /general_basic handler of the base class's shared ocr server and puts it back.
 */
package com.galnovex.cip.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.galnovex.cip.ocr.camera.CameraActivity;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.MyApplication;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.FileUtil;
import com.galnovex.cip.sgmwserve.ui.activity.CustomerReceptionActivity;
import com.galnovex.cip.sgmwserve.ui.activity.ExteriorCheckingActivity;
import com.galnovex.cip.sgmwserve.ui.activity.HomeActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * A photo taken through CameraActivity is read by the OCR stand-in (tesseract) and the plate
 * lands where each caller puts it.
 */
public class RecognizeServiceTest extends AppTestBase {

    private HomeActivity home;
    private EditText plate;

    @Before
    public void openHome() {
        MyApplication.hasGotOCRToken = false; // wait for this test's own token, not an earlier test's
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAsManager();
        waitFor(() -> MyApplication.hasGotOCRToken);
        // Registered under the media store's authority, so media store calls made during the flow
        // reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    /** The device's media store: scanning the camera's output file (targetSdk 28) keeps its file Uri. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void putsThePlateWhereEachCallerWantsIt() throws IOException {
        home.findViewById(R.id.iv_scan_code).performClick();
        takePhoto(home, "B5678EFG");
        // Recognition answers on another thread; peek leaves the started intent in place for
        // nextScreen to take.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        CustomerReceptionActivity reception = nextScreen(home, CustomerReceptionActivity.class);
        plate = reception.findViewById(R.id.edt_plate_no);
        assertEquals("B5678EFG", plate.getText().toString());

        // A second read on the open reception screen changes the field in place instead of
        // starting a new screen.
        reception.findViewById(R.id.ll_read_plate_no).performClick();
        takePhoto(reception, "F4567DEF");
        waitFor(() -> plate.getText().toString().equals("F4567DEF"));

        reception.findViewById(R.id.rl_right).performClick();
        ExteriorCheckingActivity page = nextScreen(reception, ExteriorCheckingActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        ((ExteriorCheckingActivity.NativeJavaScriptInterface) shadowOf(web)
                .getJavascriptInterface("NativeJavaScriptInterface")).plateRecognition();
        // a quote and a backslash in the read text are escaped so it stays one JavaScript string;
        // the OCR service's answer is fixed here (tesseract reads punctuation differently by version)
        HttpServer server = ReflectionHelpers.getField(ocr, "server");
        // HttpServer.createContext throws if the path is already taken, so the old handler is
        // removed first; the finally block does the same to restore the handler that passes
        // requests to the server's recognize method.
        server.removeContext("/general_basic");
        server.createContext("/general_basic", exchange -> {
            // The word in this answer is GX'A1\23; the page must receive
            // getLicenseNo('GX\'A1\\23').
            byte[] body = "{\"words_result\":[{\"words\":\"GX'A1\\\\23\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            takePhoto(page, "");
            waitFor(() -> "getLicenseNo('GX\\'A1\\\\23')".equals(shadowOf(web).getLastEvaluatedJavascript()));
        } finally {
            server.removeContext("/general_basic");
            server.createContext("/general_basic", exchange -> ReflectionHelpers.callInstanceMethod(ocr, "recognize",
                    ClassParameter.from(HttpExchange.class, exchange), ClassParameter.from(boolean.class, false)));
        }
    }

    /** General text: lines are joined; plate: words_result.number; no text or no token: messages. */
    @Test
    public void readsBothAnswerShapesAndReportsFailures() throws IOException {
        home.findViewById(R.id.ll_customer_recept).performClick();
        CustomerReceptionActivity reception = nextScreen(home, CustomerReceptionActivity.class);
        plate = reception.findViewById(R.id.edt_plate_no);

        reception.findViewById(R.id.ll_read_plate_no).performClick();
        // The two lines in the photo are joined with nothing between them into B5678EFG.
        takePhoto(reception, "B5678\nEFG");
        waitFor(() -> plate.getText().toString().equals("B5678EFG"));

        reception.findViewById(R.id.ll_read_plate_no).performClick();
        takePhoto(reception, "");
        waitForToast(R.string.plate_recognition_fail);

        // Writes the image straight to the app's save file and delivers the plate request's
        // result, skipping CameraActivity.
        write(FileUtil.getSaveFile(context), "F4567DEF");
        shadowOf(reception).callOnActivityResult(CustomerReceptionActivity.REQUEST_CODE_LICENSE_PLATE, Activity.RESULT_OK, null);
        waitFor(() -> plate.getText().toString().equals("F4567DEF"));
        write(FileUtil.getSaveFile(context), "");
        shadowOf(reception).callOnActivityResult(CustomerReceptionActivity.REQUEST_CODE_LICENSE_PLATE, Activity.RESULT_OK, null);
        waitForToast(R.string.plate_recognition_fail);

        // With the token flag off, the home scan button only shows the init-failure toast and
        // starts no screen; finally restores the flag even if an assertion fails.
        MyApplication.hasGotOCRToken = false;
        try {
            home.findViewById(R.id.iv_scan_code).performClick();
            assertEquals(context.getString(R.string.ocr_sdk_init_fail_you_can_not_use_plate_recognition), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            MyApplication.hasGotOCRToken = true;
        }
    }

    /** Runs the CameraActivity that the screen started; the device camera "photographs" the text. */
    private static void takePhoto(Activity from, String text) throws IOException {
        // CameraActivity must be the screen just started; it starts the image-capture intent whose
        // EXTRA_OUTPUT Uri names the file to write.
        CameraActivity camera = nextScreen(from, CameraActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), text);
        // Results go back in two hops: the capture result to CameraActivity, then CameraActivity's
        // own result code, paired with its starting intent, to the calling screen.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(from).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), null);
    }

    /** Black bold lines of text on white, as a JPEG. */
    private static void write(File file, String text) throws IOException {
        // Baselines sit at 110 and then every 120 px, so only two lines fit in 300 px; an empty
        // text splits into one empty line and leaves the image plain white.
        BufferedImage image = new BufferedImage(700, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 700, 300);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 80));
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 30, 110 + 120 * i);
        }
        g.dispose();
        ImageIO.write(image, "jpg", file);
    }

    private void waitForToast(int message) {
        String expected = context.getString(message);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Needed when the same message is awaited twice: without the reset, the second wait would
        // match the earlier toast at once.
        ShadowToast.reset();
    }
}
