/*
 * Shows a web page in an X5WebView with a progress bar, a timeout prompt, photo picking for the
 * page and one JavaScript callback. Callers start it for a result with a url and optional headers.
 * initData loads the url and starts the load timer. The chrome client's progress callback hides
 * the bar at 100, and once a load runs past 60 seconds it asks whether to keep waiting. When the
 * page asks for a photo, the gallery picker opens, and onActivityResult hands the chosen file, or
 * null on cancel, back to the WebView.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnovex.cip.common.base.CommonActivity;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.view.X5WebView;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WebActivity extends CommonActivity {

    protected ProgressBar progressBar;
    protected X5WebView webView;
    /**
     * Start time of the current load in milliseconds. It is set when the url loads, when the bar
     * reappears and when Continue is pressed, and it is compared against 60000 in the progress
     * callback.
     */
    private long loadStartTime;

    public static void launch(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The headers map travels as a Serializable extra, so the cast throws if the given map type is
     * not serializable.
     */
    public static void launch(Activity activity, String url, Map<String, String> headers, int requestCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("headers", (Serializable) headers);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //顶部沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, null));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.setProgressBar(progressBar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Page scripts reach the inner class under the name JsInterface. Only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new JsInterface(), "JsInterface");
    }

    @Override
    protected void initListener() {
        // The request code comes from the WebView and is used as is for the picker. The picker
        // selects a single image and compresses it.
        webView.setTakePhotoListener(requestCode -> PictureSelector.create(WebActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 单选or多选
                .imageSpanCount(4)// 每行显示个数
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(requestCode));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (progressBar != null) {
                    // At 100 the bar hides and the timeout check below is skipped.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            // The bar shows again when another page starts loading; its minute
                            // starts now.
                            progressBar.setVisibility(View.VISIBLE);
                            loadStartTime = System.currentTimeMillis();
                        }
                        progressBar.setProgress(progress);
                    }
                }
                super.onProgressChanged(webView, progress);

                // The check runs only when progress is reported. Example: a load started at t,
                // then progress 40 at t+61000, gives a diff of 61000 > 60000, so the dialog shows.
                // Later callbacks past the limit show it again until Continue resets the start time.
                long currTime = System.currentTimeMillis();
                long diffTime = currTime - loadStartTime;
                if (100 != progress && 60000 < diffTime) {
                    showTimeoutDialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // This is an unchecked cast. It is null when the launch form without headers was used,
        // which selects the plain loadUrl.
        Map<String, String> headers = (Map<String, String>) intent.getSerializableExtra("headers");
        if (url != null) {
            if (headers != null) {
                webView.loadUrl(url, headers);
            } else {
                webView.loadUrl(url);
            }
            // Set only when a url was given. Otherwise loadStartTime stays 0, and any progress below
            // 100 counts as overdue.
            loadStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Continue dismisses the dialog and restarts the 60-second window on the same page. Cancel
     * dismisses it and closes the activity.
     */
    private void showTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.continue_wait));
        builder.setPositiveButton(mContext.getString(R.string.sgmw_i18n_Continue), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
                loadStartTime = System.currentTimeMillis();
            }
        });

        builder.setNegativeButton(mContext.getString(R.string.sgmw_i18n_Cancel), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
                finish();
            }
        });

        builder.create().show();
    }

    protected void sendPickedPhoto(String imagePath) {
        // The picked file path becomes a file Uri before it is handed to the WebView.
        Uri uri = Uri.fromFile(new File(imagePath));
        webView.onPhotoPicked(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected path is forwarded in turn. The picker runs in single mode, so normally
        // there is one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case X5WebView.REQUEST_CODE_TAKE_PHOTO:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        sendPickedPhoto(media.getPath());
                    }
                    break;
            }
        } else if (requestCode == X5WebView.REQUEST_CODE_TAKE_PHOTO) {
            // A cancelled pick answers the page with nothing; else its file input stays dead.
            webView.onPhotoPicked(null);
        }
    }

    @Override
    public void toLoginActivity() {

    }

    private class JsInterface {
        @JavascriptInterface
        public void createSuccess(int roId) {
            // Opens the work order list on the all tab, filtered to new orders, then the follow-up
            // page for the created order. Then it closes this screen.
            WorkOrderQueryActivity.launch(WebActivity.this, WorkOrderQueryActivity.WORK_ORDER_TYPE_ALL, StaticDataUtils.ORDERSTATUS_NEW, 888);
            ToastUtil.showShort(WebActivity.this, getString(R.string.save_success));
            String language = LocalManageUtil.getSelLanguageType(WebActivity.this);
            // The follow-up page gets the current language and the new roId in its query string.
            String url = "https://app.example/AssistantApp/#/searchFix?lang=" + language + "&roId=" + roId + "&sign=1";
            ExteriorCheckingActivity.launch(WebActivity.this, url);
            finish();
        }
    }

}
