package com.galnovex.cip.sgmwserve.service.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.service.bean.LoginResponse;
import com.galnovex.cip.sgmwserve.service.bean.RepairHistoryData;

import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * API's rules for answers the stand-in never gives: the service is swapped for one that answers
 * every call with a fixed body and keeps the arguments it was called with.
 */
public class APITest extends AppTestBase {

    private RetrofitService real;
    /**
     * Arguments of every proxied call, in order; toggle() reads the newest entry.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void keepService() {
        real = ReflectionHelpers.getField(API.getInstance(), "mRetrofitService");
    }

    @After
    public void restoreService() {
        ReflectionHelpers.setField(API.getInstance(), "mRetrofitService", real);
    }

    private void answer(String json) {
        // Parsed once per answer() call, so every call through the proxy gets this same response
        // until answer() is called again.
        BaseResponse<?> response = new Gson().fromJson(json, BaseResponse.class);
        ReflectionHelpers.setField(API.getInstance(), "mRetrofitService", Proxy.newProxyInstance(RetrofitService.class.getClassLoader(),
                new Class<?>[]{RetrofitService.class}, (proxy, method, args) -> {
                    calls.add(args);
                    return Observable.just(response);
                }));
    }

    /**
     * Callback that records the outcome; done is set after model or error, so a waitFor on done
     * always sees the stored value.
     */
    private static class Result<T> implements MyCallBack<T> {
        T model;
        String error;
        boolean done;

        @Override
        public void onSuccess(T model) {
            this.model = model;
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }
    }

    /**
     * Answers with failure code 40001 and the given errMsg, logs in, and returns the error text
     * the callback received.
     */
    private String loginError(String errMsg) {
        answer("{\"resultCode\":\"40001\",\"errMsg\":\"" + errMsg + "\"}");
        Result<LoginResponse> result = new Result<>();
        API.getInstance().login(context, "advisor", "x", result);
        waitFor(() -> result.done);
        return result.error;
    }

    @Test
    public void errorTipFallsBackToRawThenDefault() {
        assertEquals("Account locked", loginError("Account locked"));
        // A non-empty errMsg is passed through unchanged; an empty one gives the login_fail string
        // instead.
        assertEquals(context.getString(R.string.login_fail), loginError(""));
    }

    /** Sends the toggled phase and returns the tip the callback got. */
    private String toggle(boolean info, String phase, String expectSent) {
        Result<String> result = new Result<>();
        if (info) {
            API.getInstance().updateInfoStatus(context, "jwt", "O3", phase, result);
        } else {
            API.getInstance().updatePartStatus(context, "jwt", "O3", phase, result);
        }
        waitFor(() -> result.done);
        // Third argument of the latest service call, which is the phase actually sent: 10131001
        // and 10131002 are swapped for each other, and any other value such as other goes out
        // unchanged.
        assertEquals(expectSent, calls.get(calls.size() - 1)[2]);
        // A tip arrives as the model on success and as the error on failure, so one return covers
        // both.
        return result.model != null ? result.model : result.error;
    }

    @Test
    public void infoAndPartStatusSendTheToggledPhaseWithMatchingTips() {
        answer("{\"resultCode\":\"200\",\"errMsg\":\"\"}");
        // With code 200, toggling info away from 10131001 gives cancel_dai_xin_success, and a part
        // toggle of other succeeds with an empty tip.
        assertEquals(context.getString(R.string.cancel_dai_xin_success), toggle(true, "10131001", "10131002"));
        assertEquals("", toggle(false, "other", "other"));

        answer("{\"resultCode\":\"40001\",\"errMsg\":\"\"}");
        // With code 40001, the tip names the action that failed: part leaving 10131001 gives
        // cancel_dai_liao_fail, and info leaving 10131002 gives dai_xin_fail.
        assertEquals(context.getString(R.string.cancel_dai_liao_fail), toggle(false, "10131001", "10131002"));
        assertEquals(context.getString(R.string.dai_xin_fail), toggle(true, "10131002", "10131001"));
    }

    @Test
    public void repairHistoryAndReservationTimeWithNullDataAreErrors() {
        answer("{\"resultCode\":\"200\",\"errMsg\":\"\",\"data\":null}");
        Result<List<RepairHistoryData>> result = new Result<>();
        API.getInstance().queryRepairHistory(context, "jwt", "LZWADAGA5KB100001", result);
        waitFor(() -> result.done);
        // Code 200 with null data still counts as a failure: no model and get_data_failed. The
        // data [] case below instead succeeds with an empty list.
        assertNull(result.model);
        assertEquals(context.getString(R.string.get_data_failed), result.error);

        answer("{\"resultCode\":\"200\",\"errMsg\":\"\",\"data\":[]}");
        Result<List<RepairHistoryData>> empty = new Result<>();
        API.getInstance().queryRepairHistory(context, "jwt", "LZWADAGA5KB100001", empty);
        waitFor(() -> empty.done);
        assertEquals(Collections.emptyList(), empty.model);

        answer("{\"resultCode\":\"200\",\"errMsg\":\"\",\"data\":null}");
        Result<List<GetReservationTimeResponse.TimeBean>> times = new Result<>();
        API.getInstance().getReservationTime(context, "jwt", "2026-12-18", "D001", times);
        waitFor(() -> times.done);
        assertEquals(context.getString(R.string.get_data_failed), times.error);
    }
}
