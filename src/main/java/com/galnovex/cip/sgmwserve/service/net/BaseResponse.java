/*
 * Generic wrapper for an interface reply, holding a result code, an error message and a typed data
 * payload.
 */
package com.galnovex.cip.sgmwserve.service.net;

/**
 * 接口返回的统一格式：resultCode为"200"时成功，data为数据；失败时errMsg为后台消息（#[key]#形式，
 * 由I18NUtils翻译）
 */
public class BaseResponse<T> {

    private String resultCode;
    private String errMsg;
    private T data;

    public String getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Calling equals on the literal makes a null resultCode count as failure instead of
        // throwing.
        return "200".equals(resultCode);
    }
}
