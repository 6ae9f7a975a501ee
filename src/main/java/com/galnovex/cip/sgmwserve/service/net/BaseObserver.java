/*
 * Base RxJava observer for requests that leaves onNext to subclasses, ignores the subscription and
 * the completion signal, and only logs errors.
 */
package com.galnovex.cip.sgmwserve.service.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口请求的观察者：子类处理onNext；onError先调用super.onError记录异常，再自行提示
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
        // 请求不随界面取消，无需保存Disposable
    }

    @Override
    public void onError(Throwable e) {
        // Passing the throwable as the last argument keeps its stack trace in the log.
        Log.e(TAG, "request failed: " + e, e);
    }

    @Override
    public void onComplete() {
        // 结果已在onNext中处理
    }
}
