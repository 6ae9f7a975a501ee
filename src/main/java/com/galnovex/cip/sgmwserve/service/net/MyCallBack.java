/*
 * Callback pair: onSuccess receives the parsed model, and onError receives a message string.
 */
package com.galnovex.cip.sgmwserve.service.net;

public interface MyCallBack<T> {
    void onSuccess(T  model);
    void onError(String msg);
}
