/*
 * Hosts a web page and gives its JavaScript a bridge to native features. launch puts the URL and
 * an optional tag in the intent, and initData reads the tag back and registers
 * NativeJavaScriptInterface on the web view. When the page asks for plate recognition, the camera
 * writes a photo to the FileUtil save path. onActivityResult runs OCR on that same file and hands
 * the text back to the page through getLicenseNo. On destroy, an OnFinishEvent carrying the tag is
 * posted on EventBus.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.ocr.RecognizeService;
import com.galnovex.cip.ocr.camera.CameraActivity;
import com.galnovex.cip.sgmwserve.OCRUtils;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.OnFinishEvent;
import com.galnovex.cip.sgmwserve.service.utils.FileUtil;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;

import org.greenrobot.eventbus.EventBus;

public class ExteriorCheckingActivity extends WebActivity {
    private String mTag;

    public static void launch(Context context, String url) {
        launch(context, url, null, 0);
    }

    public static void launch(Context context, String url, int requestCode) {
        launch(context, url, null, requestCode);
    }

    public static void launch(Context context, String url, String tag, int requestCode) {
        Intent intent = new Intent(context, ExteriorCheckingActivity.class);
        intent.putExtra("url", url);
        if (tag != null) {
            intent.putExtra("tag", tag);
        }
        // Only an Activity context with a non-zero request code is started for result; requestCode
        // 0, as the two-argument launch passes, means no result is expected.
        if (context instanceof Activity && requestCode != 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // mTag stays null when no tag extra was given, and that null is what onDestroy posts.
            mTag = bundle.getString("tag");
        }
        webView.addJavascriptInterface(new NativeJavaScriptInterface(), "NativeJavaScriptInterface");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through the page's history first; only when there is none does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CustomerReceptionActivity.REQUEST_CODE_GENERAL_BASIC) {
            if (resultCode == RESULT_OK) {
                RecognizeService.recGeneralBasic(ExteriorCheckingActivity.this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        ocrResult -> {
                            OCRUtils.handleOCRResult(mContext, ocrResult, licenseNo -> {
                                // escape the recognized text so it stays inside the JavaScript string literal
                                String escapedLicenseNo = licenseNo == null ? null
                                        : licenseNo.replace("\\", "\\\\").replace("'", "\\'");
                                // A null license number is concatenated as the literal text null
                                // inside the quotes.
                                webView.loadJavascript("getLicenseNo('" + escapedLicenseNo + "')");
                            });
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new OnFinishEvent(mTag));
    }

    // Methods callable from the page's JavaScript
    public class NativeJavaScriptInterface {
        @JavascriptInterface
        public void plateRecognition() {
            // The camera is only opened when the OCR token check passes; its result comes back to
            // onActivityResult under REQUEST_CODE_GENERAL_BASIC.
            if (OCRUtils.checkTokenStatus(mContext)) {
                KeyBoardUtils.hideSoftInput(mContext, webView);
                Intent plateRecognitionIntent = new Intent(ExteriorCheckingActivity.this, CameraActivity.class);
                plateRecognitionIntent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                plateRecognitionIntent.putExtra("contentType", "general");
                startActivityForResult(plateRecognitionIntent, CustomerReceptionActivity.REQUEST_CODE_GENERAL_BASIC);
            }
        }

        @JavascriptInterface
        public void back() {
            // JavaScript interface methods run off the UI thread, so WebView navigation and finish
            // are posted to it.
            runOnUiThread(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public String getToken() {
            return LoginUserUtil.getLoginUser(mContext).getJwt();
        }

        @JavascriptInterface
        public void goLogin() {
            LoginActivity.launch(mContext);
        }

        @JavascriptInterface
        public void saveSuccess() {
            finish();
            // Message code 6 is posted after finish is requested; HomeActivity's subscriber acts
            // only on code 2.
            EventBus.getDefault().post(new MessageEvent(6));
        }
    }
}
