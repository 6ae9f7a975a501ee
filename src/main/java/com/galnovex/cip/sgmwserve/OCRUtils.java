/*
 * Connects OCR to the screens. checkTokenStatus reports whether plate recognition may start and
 * shows a toast when it may not. handleOCRResult joins a general-recognition JSON into one plate
 * string for the listener, or shows a failure toast.
 */
package com.galnovex.cip.sgmwserve;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.service.bean.OCRResultBean;
import com.google.gson.Gson;

public class OCRUtils {

    public interface OnLicenseNoListener {
        void onLicenseNo(String licenseNo);
    }

    /**
     * 检测OCR的token是否已获取，未获取时提示用户
     */
    public static boolean checkTokenStatus(Context context) {
        // Reads the flag set by MyApplication's token callback; it is false both while the request
        // is pending and after it failed.
        if (!MyApplication.hasGotOCRToken) {
            // 网页的JavaScript接口不在主线程调用，toast要放到主线程
            Runnable toast = () -> ToastUtil.showLong(context, context.getString(R.string.ocr_sdk_init_fail_you_can_not_use_plate_recognition));
            // A toast needs a Looper thread, so calls off the main thread post it there; the
            // return value is not delayed by the post.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                toast.run();
            } else {
                new Handler(Looper.getMainLooper()).post(toast);
            }
        }
        return MyApplication.hasGotOCRToken;
    }

    /**
     * 把通用文字识别的各行文字拼成车牌号交给listener，识别失败时提示用户
     */
    public static void handleOCRResult(Context context, String result, OnLicenseNoListener listener) {
        // A null result, which RecognizeService gives on request failure, or a blank or "null"
        // one, shows the failure toast.
        if (StringUtils.isValidateString(result)) {
            try {
                // Malformed JSON, or a null from getWords_result that makes the loop throw, is
                // caught below as a failure.
                OCRResultBean bean = new Gson().fromJson(result, OCRResultBean.class);
                StringBuilder builder = new StringBuilder();
                for (OCRResultBean.WordsResultBean wordsResultBean : bean.getWords_result()) {
                    // Lines are joined with no separator: lines "AB" and "123" give "AB123".
                    builder.append(wordsResultBean.getWords());
                }
                String licenseNo = builder.toString();
                // The string is empty when words_result is an empty list.
                if (!TextUtils.isEmpty(licenseNo)) {
                    listener.onLicenseNo(licenseNo);
                } else {
                    ToastUtil.showLong(context, context.getString(R.string.plate_recognition_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showLong(context, context.getString(R.string.plate_recognition_fail));
            }
        } else {
            ToastUtil.showLong(context, context.getString(R.string.plate_recognition_fail));
        }
    }
}
