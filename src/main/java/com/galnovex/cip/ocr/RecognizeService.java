/*
 * Client for an HTTP OCR service at AppConfig.OCR_URL. initAccessToken posts an empty form to the
 * token path and keeps access_token in a shared static field. The recognize methods read a photo,
 * base64-encode it, and post it with that token as a query parameter. Network work runs off the
 * main thread and every listener is posted to the main looper. Recognition does not itself check
 * that a token was obtained.
 */
package com.galnovex.cip.ocr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.galnovex.cip.sgmwserve.AppConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * 文字识别服务：把照片发给OCR服务（AppConfig.OCR_URL），识别结果的JSON在主线程交给调用者。
 * 接口：POST token 取得 access_token；POST general_basic / license_plate?access_token=，
 * 表单字段 image 为照片的base64。
 */
public class RecognizeService {

    public interface ServiceListener {
        /**
         * @param result 服务返回的JSON，请求失败时为null
         */
        void onResult(String result);
    }

    public interface TokenListener {
        void onToken(boolean success);
    }

    /**
     * One client is shared by all calls, so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Posting through this handler runs listeners on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because it is written on an OkHttp callback thread and read on recognition threads.
     */
    private static volatile String accessToken;

    /**
     * 在后台线程获取token，结果在主线程回调
     */
    public static void initAccessToken(Context context, TokenListener listener) {
        // The URL is built on the caller's thread, so an invalid OCR_URL throws from this call
        // instead of reaching the listener.
        Request request = new Request.Builder()
                .url(url("token"))
                .post(new FormBody.Builder().build())
                .build();
        // enqueue runs on OkHttp's dispatcher threads, so both callbacks post to the main handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Network errors, timeouts and cancellation end here, and the stored token is left
                // unchanged.
                mainHandler.post(() -> listener.onToken(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String token = null;
                try {
                    // A body that is not JSON, or that lacks access_token, gives null. The HTTP
                    // status is not checked, so only the body decides.
                    token = new JSONObject(response.body().string()).optString("access_token", null);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing releases the connection even when reading or parsing failed.
                    response.close();
                }
                // The field is overwritten on every response, even an unusable one; an empty
                // access_token is stored but reported as failure.
                accessToken = token;
                boolean success = token != null && !token.isEmpty();
                mainHandler.post(() -> listener.onToken(success));
            }
        });
    }

    /**
     * 通用文字识别，结果 {"words_result":[{"words":"..."}], ...}
     */
    public static void recGeneralBasic(Context ctx, String filePath, ServiceListener listener) {
        recognize("general_basic", filePath, listener);
    }

    /**
     * 车牌识别，结果 {"words_result":{"number":"..."}}
     */
    public static void recLicensePlate(Context ctx, String filePath, ServiceListener listener) {
        recognize("license_plate", filePath, listener);
    }

    private static void recognize(String path, String filePath, ServiceListener listener) {
        new Thread(() -> {
            String result = null;
            try {
                // The whole file is read into memory. NO_WRAP keeps the base64 text on one line,
                // and FormBody URL-encodes it.
                String image = Base64.encodeToString(readFile(new File(filePath)), Base64.NO_WRAP);
                Request request = new Request.Builder()
                        .url(url(path).newBuilder().addQueryParameter("access_token", accessToken).build())
                        .post(new FormBody.Builder().add("image", image).build())
                        .build();
                // execute blocks this worker thread; try-with-resources closes the response once
                // the body is read.
                try (Response response = client.newCall(request).execute()) {
                    result = response.body().string();
                }
            } catch (Exception e) {
                // A missing file, a network error or a null body ends here, and the listener then
                // gets null.
                e.printStackTrace();
            }
            // Copied to an effectively final local because the lambda cannot capture the
            // reassigned result.
            String finalResult = result;
            mainHandler.post(() -> listener.onResult(finalResult));
        }).start();
    }

    private static HttpUrl url(String path) {
        // Appends one path segment, so a base ending in /ocr with path token becomes /ocr/token;
        // HttpUrl.get throws IllegalArgumentException for a non-http(s) URL.
        return HttpUrl.get(AppConfig.OCR_URL).newBuilder().addPathSegment(path).build();
    }

    private static byte[] readFile(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readByteArray();
        }
    }
}
