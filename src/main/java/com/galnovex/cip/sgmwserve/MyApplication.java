package com.galnovex.cip.sgmwserve;

import android.app.Activity;
import android.app.Application;
import android.os.StrictMode;

import com.galnovex.cip.ocr.RecognizeService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 是否已获取到OCR的token，未获取时不能使用车牌识别
     */
    public static volatile boolean hasGotOCRToken = false;

    /**
     * 打开中的activity，由基类在创建/销毁时加入/移除
     */
    private final List<Activity> activityList = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 拍照时以file://的Uri交给系统相机，不经过FileProvider
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        initAccessToken();
    }

    /**
     * 在后台线程获取OCR的token
     */
    private void initAccessToken() {
        RecognizeService.initAccessToken(this, success -> hasGotOCRToken = success);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有打开的界面
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
