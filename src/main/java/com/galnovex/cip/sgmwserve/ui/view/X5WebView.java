package com.galnovex.cip.sgmwserve.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 承载后台网页的WebView：开启JS，页面内跳转留在本控件中，网页选择文件时交给拍照/选图监听
 */
public class X5WebView extends WebView {

    /**
     * 网页选择文件时交给监听的请求码，宿主在onActivityResult中按此处理选图结果
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1;

    private ProgressBar mProgressBar;
    private OnTakePhotoListener mTakePhotoListener;
    /**
     * 网页等待的文件选择回调
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * 网页请求选择文件（如input type=file）时回调
     */
    public interface OnTakePhotoListener {
        void onTakePhoto(int requestCode);
    }

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this view instead of an outside browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(null);
    }

    /**
     * 加载进度显示在该进度条上（宿主未设置自己的WebChromeClient时）
     */
    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public void setTakePhotoListener(OnTakePhotoListener listener) {
        mTakePhotoListener = listener;
    }

    /**
     * 把选好的照片交给网页等待中的文件选择（没有等待时忽略；uri为null即取消选择）
     */
    public void onPhotoPicked(Uri uri) {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mFilePathCallback = null;
        }
    }

    /**
     * 在当前页面中执行一段JS，例如loadJavascript("getLicenseNo('A12345')")
     */
    public void loadJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /**
     * The given client is wrapped, not installed as it is: its progress callbacks are forwarded,
     * while the file chooser always goes to the take-photo listener. Without a client the progress
     * goes to the progress bar. Other callbacks of the given client are not used.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                } else if (mProgressBar != null) {
                    mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mTakePhotoListener == null) {
                    return false;
                }
                // An earlier request still waiting is answered with nothing, so the page can ask
                // again.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                mTakePhotoListener.onTakePhoto(REQUEST_CODE_TAKE_PHOTO);
                return true;
            }
        });
    }
}
