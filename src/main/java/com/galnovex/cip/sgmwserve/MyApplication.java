/*
 * Application that keeps a static reference to itself and starts the OCR token request at launch.
 * It also tracks every open activity through lifecycle callbacks, so exit can finish them all.
 * hasGotOCRToken, which OCRUtils checks before plate recognition, stays false until the token
 * callback reports success.
 */
package com.galnovex.cip.sgmwserve;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.StrictMode;

import com.galnovex.cip.ocr.RecognizeService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApplication instance;

    /**
     * 是否已获取到OCR的token，未获取时不能使用车牌识别
     */
    public static volatile boolean hasGotOCRToken = false;

    /**
     * 打开中的activity，创建时加入、销毁时移除（见onCreate中注册的生命周期回调）
     */
    private final List<Activity> activityList = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance works for anything called later in onCreate.
        instance = this;
        // 拍照时以file://的Uri交给系统相机，不经过FileProvider
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The token request starts before any activity exists, and its result arrives later on the
        // main thread.
        initAccessToken();
        // Application.onCreate runs before any activity is created, so these callbacks see every
        // activity of the process.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 在后台线程获取OCR的token
     */
    private void initAccessToken() {
        // This is called only from onCreate, so a failed request leaves the flag false and is not
        // retried here.
        RecognizeService.initAccessToken(this, success -> hasGotOCRToken = success);
    }

    /**
     * 关闭所有打开的界面
     */
    public void exit() {
        // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once; the destroy callbacks that follow then find nothing to remove.
        activityList.clear();
    }
}
