/*
 * Sends every request of the service screens to the backend through one shared singleton and
 * reports each outcome to the caller's MyCallBack. Each request method builds its arguments,
 * sometimes a HashMap of query values plus the app's selected language, and gets an Observable
 * from the RetrofitService fetched in the constructor. It subscribes on the io scheduler and
 * delivers results on the Android main thread. Most observers switch on the result code: "200"
 * calls onSuccess, 40103 to 40105 send the SuperActivity to login, and anything else calls onError
 * with a message chosen by getErrorTip. The delivery and status-toggle methods decide with
 * isSuccess() instead.
 */
package com.galnovex.cip.sgmwserve.service.net;

import android.content.Context;
import android.text.TextUtils;

import com.galnovex.cip.common.base.SuperActivity;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetDealerReservationListRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetHomeReminderNumberResponse;
import com.galnovex.cip.sgmwserve.service.bean.GetMaintenanceAssignmentDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetReceptionFormListRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceDeliveryDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceRepairDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceVehicleDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceVehicleDetailDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.LoginResponse;
import com.galnovex.cip.sgmwserve.service.bean.MaintenanceAssignment;
import com.galnovex.cip.sgmwserve.service.bean.ReceptionForm;
import com.galnovex.cip.sgmwserve.service.bean.RepairHistoryData;
import com.galnovex.cip.sgmwserve.service.bean.RepairInfo;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.SaveReservationRequest;
import com.galnovex.cip.sgmwserve.service.bean.SettledCompletion;
import com.galnovex.cip.sgmwserve.service.bean.SrNumBean;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.bean.VehicleData;
import com.galnovex.cip.sgmwserve.service.bean.VehicleDetailData;
import com.galnovex.cip.sgmwserve.service.bean.Vin;
import com.galnovex.cip.sgmwserve.service.utils.I18NUtils;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.service.utils.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no public constructor, so callers reach it only through getInstance(). It keeps no
 * per-request state. The only thing that concurrent calls from different screens share is the
 * service reference, and each call gets its own anonymous observer and callback.
 */
public class API {

    /**
     * Assigned once, in the private constructor, and never reassigned in this class. Every request
     * therefore uses the RetrofitService that RetrofitHelper returned when INSTANCE was built.
     */
    private RetrofitService mRetrofitService;
    /**
     * Built eagerly during class initialisation. The first use of API, including getInstance(),
     * runs the constructor, and because the JVM initialises a class once, only one instance is
     * ever created without explicit locking.
     */
    private static final API INSTANCE = new API();


    /**
     * Returns the instance built at class initialisation. It never builds a second one and never
     * returns null once class initialisation has completed.
     */
    public static API getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so INSTANCE is the only object. An exception thrown by RetrofitHelper here surfaces
     * as an error during API's class initialisation, on whichever thread first touches the class.
     */
    private API(){
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }

    /**
     * 获取预约详情页所需数据（员工列表，预约ID不为空时再取预约详情）
     * @param context
     * @param myCallBack
     */
    public void getServiceReserveDetailActivityData(final Context context, User user, String reservationID, final MyCallBack<Object> myCallBack) {
        // Both Observables are built here, but reservationInfoCall is only subscribed in the
        // concat branch below. The raw Observable types let the employee-list reply and the
        // reservation reply, which carry different data types, flow through one
        // BaseObserver<BaseResponse<Object>>.
        Observable reservationInfoCall = mRetrofitService.getReservationInfo(user.getJwt(), reservationID);
        Observable employeeListCall = mRetrofitService.getEmployeeList(user.getJwt(), user.getDealerCode());
        // Default path when reservationID is empty: only the employee list is requested, so onNext
        // runs at most once and the callback sees only employee data.
        Observable observable = employeeListCall;
        if (!StringUtils.isEmpty(reservationID)) {
            // concat subscribes to reservationInfoCall only after employeeListCall completes, so
            // replies arrive in order: employee data first, then reservation data. onNext, and so
            // myCallBack.onSuccess, can fire twice with different data types, and the caller has
            // to tell them apart. If the first request errors, the second is never made and
            // onError fires once.
            observable = Observable.concat(employeeListCall, reservationInfoCall);
        }
        // subscribeOn moves the network work onto the io scheduler. observeOn moves every onNext
        // and onError back to the main thread, so the callback may update views directly.
        observable.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Each emitted reply is judged on its own. In the concat case the first
                        // reply can succeed while the second hits a login code or an error branch.
                        if (response != null) {
                            switch (response.getResultCode()) {
                                // Only the exact string "200" counts as success. The data goes to
                                // the caller untyped, as Object, and may be null.
                                case "200":
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                // These three codes call toLoginActivity and call neither
                                // onSuccess nor onError, so a caller waiting on the callback, for
                                // example to hide a spinner, gets no signal. The cast requires
                                // context to be a SuperActivity; any other Context throws
                                // ClassCastException here.
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    // The message comes from getErrorTip: the translated server
                                    // message, else the raw one, else the get_data_failed text.
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            // A null reply object is treated as a plain failure with the generic
                            // get_data_failed text, because there is no server message to show.
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the BaseObserver handling happens before the
                        // caller is told. ExceptionHandle then turns the Throwable into the
                        // message string passed to the callback.
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 登录
     * @param context
     * @param loginName
     * @param password
     * @param myCallBack
     */
    public void login(final Context context,
                      String loginName,
                      String password,
                      final MyCallBack<LoginResponse> myCallBack) {
        // The device ID comes from Util.getDeviceID(context) and is sent with every login attempt,
        // alongside the credentials.
        String deviceID = Util.getDeviceID(context);
        // All four values go into one map passed to mRetrofitService.login. No jwt is passed to
        // this call, unlike the other requests in this class.
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", password);
        params.put("deviceId", deviceID);
        // deviceType is a fixed string, not derived from the device. Any change must match what
        // the backend accepts.
        params.put("deviceType", "2");
        Observable<BaseResponse<LoginResponse>> loginCall = mRetrofitService.login(params);

        loginCall.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // On 200 the LoginResponse data is handed over unchanged.
                                    // Reading fields from it, such as the jwt used by later calls,
                                    // is left to the caller.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                // The login request also routes 40103 to 40105 to toLoginActivity,
                                // so those codes on this screen reopen the login flow instead of
                                // reaching the callback.
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    // Login failures fall back to the login_fail text rather than
                                    // get_data_failed, so the user sees a login-specific message.
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.login_fail)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.login_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取预约时间
     * @param context
     * @param jwt
     * @param date
     * @param dealerCode
     * @param myCallBack
     */
    public void getReservationTime(final Context context,
                                   String jwt,
                                   String date,
                                   String dealerCode,
                                   final MyCallBack<List<GetReservationTimeResponse.TimeBean>> myCallBack) {
        // jwt, date and dealerCode are passed by position. The date string is forwarded without
        // parsing, so its format is whatever the caller supplies.
        Observable<BaseResponse<GetReservationTimeResponse>> call = mRetrofitService.getReservationTime(jwt, date, dealerCode);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<GetReservationTimeResponse>>() {
                    @Override
                    public void onNext(BaseResponse<GetReservationTimeResponse> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // Only the time list inside the response data is handed to the
                                    // callback, not the whole response object; no data is a failure.
                                    if (response.getData() == null) {
                                        myCallBack.onError(context.getString(R.string.get_data_failed));
                                    } else {
                                        // getTime() is not checked. A null or empty time list
                                        // inside non-null data still reaches onSuccess.
                                        myCallBack.onSuccess(response.getData().getTime());
                                    }
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            // A null reply and the null-data case above both give the same
                            // get_data_failed text, so the caller cannot tell them apart.
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });

    }

    /**
     * 获取员工列表
     * @param context
     * @param jwt
     * @param dealer_code
     * @param myCallBack
     */
    public void getEmployeeList(final Context context,
                                String jwt,
                                String dealer_code,
                                final MyCallBack<List<Employee>> myCallBack) {
        // This is the same service call as the first half of getServiceReserveDetailActivityData,
        // but typed, so the callback receives List<Employee> directly instead of Object.
        Observable<BaseResponse<List<Employee>>> call = mRetrofitService.getEmployeeList(jwt, dealer_code);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<Employee>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Employee>> listBaseResponse) {
                        if (listBaseResponse != null) {
                            switch (listBaseResponse.getResultCode()) {
                                case "200":
                                    // The employee list goes to the callback untouched, in server
                                    // order. It may be null.
                                    myCallBack.onSuccess(listBaseResponse.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, listBaseResponse.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 查询经销商各状态数量
     * @param context
     * @param jwt
     * @param dealerCode
     * @param userId
     * @param myCallBack
     */
    public void selectDealerStatusNum(final Context context,
                                      String jwt,
                                      String dealerCode,
                                      String userId,
                                      final MyCallBack<List<SrNumBean>> myCallBack) {

        // dealerCode and userId are forwarded as given. The SrNumBean list reaches the callback in
        // the order the server sent it, and may be null.
        Observable<BaseResponse<List<SrNumBean>>> call = mRetrofitService.selectDealerStatusNum(jwt, dealerCode, userId);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<SrNumBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SrNumBean>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // No counting or summing happens on the client. Any totals
                                    // shown on screen have to be computed by the caller from this
                                    // list.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取接待单列表
     * @param context
     * @param userId
     * @param getReceptionFormListRequest
     * @param myCallBack
     */
    public void getReceptionFormList(final Context context,
                                     String userId,
                                     GetReceptionFormListRequest getReceptionFormListRequest,
                                     final MyCallBack<List<ReceptionForm>> myCallBack) {
        // Builds the query map one field at a time from the request bean. HashMap keeps a null
        // value when a getter returns null, so keys with null values are handed on as they are.
        Map<String, String> params = new HashMap<>();
        params.put("vin", getReceptionFormListRequest.getVin());
        params.put("serviceAdvisorAss", getReceptionFormListRequest.getServiceAdvisorAss());
        params.put("phone", getReceptionFormListRequest.getPhone());
        params.put("deliverer", getReceptionFormListRequest.getDeliverer());
        params.put("licenseNo", getReceptionFormListRequest.getLicenseNo());
        params.put("inspectionNo", getReceptionFormListRequest.getInspectionNo());

        // lang comes from LocalManageUtil.getSelLanguageType, not from the request bean. Each call
        // therefore picks up the language selected in the app at the moment of the call.
        params.put("lang", LocalManageUtil.getSelLanguageType(context));

        // The first argument of this service call is userId, not the jwt used by most other
        // methods, followed by the map built above.
        Observable<BaseResponse<List<ReceptionForm>>> call = mRetrofitService.getReceptionFormList(userId, params);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<ReceptionForm>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ReceptionForm>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The ReceptionForm list is passed on without filtering or
                                    // sorting, and may be null.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取车辆信息
     * @param context
     * @param jwt
     * @param getServiceVehicleDataRequest
     * @param myCallBack
     */
    public void queryVehicleInfo(final Context context,
                                 String jwt,
                                 GetServiceVehicleDataRequest getServiceVehicleDataRequest,
                                 final MyCallBack<List<VehicleData>> myCallBack) {

        // The request bean is passed whole, with no map and no lang entry. How it is serialised is
        // decided by the RetrofitService method, not here.
        Observable<BaseResponse<List<VehicleData>>> call = mRetrofitService.queryVehicleInfo(jwt, getServiceVehicleDataRequest);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<VehicleData>>>() {
                    @Override
                    public void onNext(BaseResponse<List<VehicleData>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The VehicleData list goes straight to the caller. An empty
                                    // list and a null list both count as success.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取车辆档案信息
     * @param context
     * @param jwt
     * @param getServiceVehicleDetailDataRequest
     * @param myCallBack
     */
    public void queryVehicleDetail(final Context context,
                                   String jwt,
                                   GetServiceVehicleDetailDataRequest getServiceVehicleDetailDataRequest,
                                   final MyCallBack<VehicleDetailData> myCallBack) {
        // Only dealerCode and vin are read from the bean. Any other fields of
        // GetServiceVehicleDetailDataRequest are not sent.
        Map<String, String> params = new HashMap<>();
        params.put("dealerCode", getServiceVehicleDetailDataRequest.getDealerCode());
        params.put("vin", getServiceVehicleDetailDataRequest.getVin());

        // The service method is named queryVehicleInfoDetail. It yields a single VehicleDetailData
        // rather than a list.
        Observable<BaseResponse<VehicleDetailData>> call = mRetrofitService.queryVehicleInfoDetail(jwt, params);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<VehicleDetailData>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailData> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // A single object comes back; a 200 reply without data gives
                                    // onSuccess(null), which the caller must check.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取车辆维修历史
     * @param context
     * @param jwt
     * @param vin
     * @param myCallBack
     */
    public void queryRepairHistory(final Context context,
                                   String jwt,
                                   String vin,
                                   final MyCallBack<List<RepairHistoryData>> myCallBack) {

        // Only the jwt and the vin are sent; no dealer code or user is passed for this lookup.
        Observable<BaseResponse<List<RepairHistoryData>>> call = mRetrofitService.queryRepairHistory(jwt, vin);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<RepairHistoryData>>>() {
                    @Override
                    public void onNext(BaseResponse<List<RepairHistoryData>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // This method and getReservationTime treat a 200 response with
                                    // null data as a failure. Every other method passes getData()
                                    // to onSuccess as-is, so those callers can receive null on
                                    // success.
                                    if (response.getData() == null) {
                                        myCallBack.onError(context.getString(R.string.get_data_failed));
                                    } else {
                                        myCallBack.onSuccess(response.getData());
                                    }
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取维修工单
     * @param context
     * @param jwt
     * @param getServiceRepairDataRequest
     * @param myCallBack
     */
    public void queryServiceRepairData(final Context context,
                                       String jwt,
                                       GetServiceRepairDataRequest getServiceRepairDataRequest,
                                       final MyCallBack<List<RepairInfo>> myCallBack) {
        // Nine fields are copied from the bean as they are, each possibly null. Only roStatus is
        // normalised below.
        Map<String, String> params = new HashMap<>();
        params.put("userId", getServiceRepairDataRequest.getUserId());
        params.put("dealerCode", getServiceRepairDataRequest.getDealerCode());
        params.put("roType", getServiceRepairDataRequest.getRoType());
        params.put("orderNo", getServiceRepairDataRequest.getOrderNo());
        params.put("userCode", getServiceRepairDataRequest.getUserCode());
        params.put("deliverer", getServiceRepairDataRequest.getDeliverer());
        params.put("licensePlate", getServiceRepairDataRequest.getLicensePlate());
        params.put("delivererPhone", getServiceRepairDataRequest.getDelivererPhone());
        params.put("signature", getServiceRepairDataRequest.getSignature());

        // roStatus starts as "" and takes the bean's value only when TextUtils.isEmpty reports it
        // non-null and non-empty. For example, getRoStatus() returning null sends "", and
        // returning "X" sends "X". The roStatus key therefore always holds a non-null string.
        String roStatus = "";
        if (!TextUtils.isEmpty(getServiceRepairDataRequest.getRoStatus())) {
            roStatus = getServiceRepairDataRequest.getRoStatus();
        }
        params.put("roStatus", roStatus);

        // The service method here is getRepairData. The whole map, including the normalised
        // roStatus, is its second argument after the jwt.
        Observable<BaseResponse<List<RepairInfo>>> call = mRetrofitService.getRepairData(jwt, params);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<RepairInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<RepairInfo>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The RepairInfo list is delivered unchanged. Filtering by
                                    // status has already happened through the roStatus value sent
                                    // in the map.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取服务交车数据
     * @param context
     * @param jwt
     * @param getServiceDeliveryDataRequest
     * @param myCallBack
     */
    public void getServiceDeliveryData(final Context context,
                                       String jwt,
                                       GetServiceDeliveryDataRequest getServiceDeliveryDataRequest,
                                       final MyCallBack<List<SettledCompletion>> myCallBack) {

        // Six bean fields plus lang form the query. Keys are sent exactly as written, including
        // the capitalised MaintenanceSpecialist, so renaming one changes the parameter the server
        // receives.
        Map<String, String> params = new HashMap<>();
        params.put("userId", getServiceDeliveryDataRequest.getUserId());
        params.put("vin", getServiceDeliveryDataRequest.getVin());
        params.put("orderStatus", getServiceDeliveryDataRequest.getOrderStatus());
        params.put("licensePlate", getServiceDeliveryDataRequest.getLicensePlate());
        params.put("MaintenanceSpecialist", getServiceDeliveryDataRequest.getMaintenanceSpecialist());
        params.put("dealerCode", getServiceDeliveryDataRequest.getDealerCode());
        // As in getReceptionFormList, the language is read at call time from LocalManageUtil, not
        // taken from the bean.
        params.put("lang", LocalManageUtil.getSelLanguageType(context));

        Observable<BaseResponse<List<SettledCompletion>>> call = mRetrofitService.getServiceDeliveryData(jwt, params);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<SettledCompletion>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SettledCompletion>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The SettledCompletion list goes to the caller as received,
                                    // possibly null.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取经销商下的VIN码
     * @param context
     * @param jwt
     * @param vin
     * @param myCallBack
     */
    public void getVinList(final Context context,
                           String jwt,
                           String vin,
                           final MyCallBack<List<Vin>> myCallBack) {

        // Returns the VIN list that the server finds for the typed VIN. Nothing in this method
        // filters the list or removes duplicates.
        Observable<BaseResponse<List<Vin>>> call = mRetrofitService.getVinList(jwt, vin);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<Vin>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Vin>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The Vin list goes to the caller as received. An empty list
                                    // is a normal success, not an error.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 切换维修工单状态
     * @param context
     * @param jwt
     * @param lang
     * @param myCallBack
     */
    public void redirectRepairOrder(final Context context,
                                    String jwt,
                                    String lang,
                                    final MyCallBack<String> myCallBack) {

        // Only the jwt and the language are sent. The page address comes back as a String in the
        // data field.
        Observable<BaseResponse<String>> call = mRetrofitService.redirectRepairOrder(jwt, lang);

        // Here lang is supplied by the caller. The map-building methods read LocalManageUtil
        // themselves instead.
        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The String in the data field goes straight to onSuccess. A
                                    // 200 reply without data yields onSuccess(null).
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 结算单处理
     * @param context
     * @param jwt
     * @param myCallBack
     */
    public void settlementBilling(final Context context,
                                  String jwt,
                                  final MyCallBack<String> myCallBack) {

        // Called with the jwt only; no other value is sent.
        Observable<BaseResponse<String>> call = mRetrofitService.settlementBilling(jwt);

        // The observer is the standard code switch, so 40103 to 40105 send the user to login and
        // any other non-200 code reports the server message or get_data_failed.
        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // Unlike saveReservation, the server's String data is passed
                                    // on, not a fixed success message.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 改变工单流转成派工单
     * @param context
     * @param jwt
     * @param myCallBack
     */
    public void redirectAssignment(final Context context,
                                   String jwt,
                                   final MyCallBack<String> myCallBack) {

        // Called with the jwt only, in the same way as settlementBilling.
        Observable<BaseResponse<String>> call = mRetrofitService.redirectAssignment(jwt);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // As in settlementBilling, the String returned by the server
                                    // is the success value, and it may be null.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取首页所有提醒数量
     * @param context
     * @param jwt
     * @param userId
     * @param myCallBack
     */
    public void getHomeReminderNumber(final Context context,
                                      String jwt,
                                      String userId,
                                      final MyCallBack<GetHomeReminderNumberResponse> myCallBack) {

        // jwt and userId are the only inputs. All the reminder counts come back together in one
        // GetHomeReminderNumberResponse.
        Observable<BaseResponse<GetHomeReminderNumberResponse>> call = mRetrofitService.getHomeReminderNumber(jwt, userId);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<GetHomeReminderNumberResponse>>() {
                    @Override
                    public void onNext(BaseResponse<GetHomeReminderNumberResponse> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The response object is passed on without checks. A 200 reply
                                    // without data reaches the caller as null.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取预约详情
     * @param context
     * @param jwt
     * @param reservationID
     * @param myCallBack
     */
    public void getReservationInfo(final Context context,
                                   String jwt,
                                   String reservationID,
                                   final MyCallBack<ReservationInfo> myCallBack) {

        // This is the standalone form of the second request in
        // getServiceReserveDetailActivityData. Here reservationID is not checked, so an empty ID
        // is still sent.
        Observable<BaseResponse<ReservationInfo>> call = mRetrofitService.getReservationInfo(jwt, reservationID);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ReservationInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ReservationInfo> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The ReservationInfo arrives typed, unlike the Object
                                    // delivered by the combined detail-page method.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 预约页面查询接口
     * @param context
     * @param jwt
     * @param getDealerReservationListRequest
     * @param myCallBack
     */
    public void getDealerReservationList(final Context context,
                                         String jwt,
                                         GetDealerReservationListRequest getDealerReservationListRequest,
                                         final MyCallBack<List<ReservationInfo>> myCallBack) {

        // The whole request bean is sent, and a list of ReservationInfo comes back.
        Observable<BaseResponse<List<ReservationInfo>>> call = mRetrofitService.getDealerReservationList(jwt, getDealerReservationListRequest);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<ReservationInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ReservationInfo>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取客户接待列表
     * @param context
     * @param jwt
     * @param getDealerReservationListRequest
     * @param myCallBack
     */
    public void getCustomerReceptionList(final Context context,
                                         String jwt,
                                         GetDealerReservationListRequest getDealerReservationListRequest,
                                         final MyCallBack<List<ReservationInfo>> myCallBack) {

        // Takes the same GetDealerReservationListRequest type and returns the same ReservationInfo
        // list type as getDealerReservationList. Only the service method called differs.
        Observable<BaseResponse<List<ReservationInfo>>> call = mRetrofitService.getCustomerReceptionList(jwt, getDealerReservationListRequest);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<ReservationInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ReservationInfo>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 获取保养派工数据
     * @param context
     * @param jwt
     * @param getMaintenanceAssignmentDataRequest
     * @param myCallBack
     */
    public void getMaintenanceAssignmentData(final Context context,
                                             String jwt,
                                             GetMaintenanceAssignmentDataRequest getMaintenanceAssignmentDataRequest,
                                             final MyCallBack<List<MaintenanceAssignment>> myCallBack) {

        // Uses the same keys as getServiceDeliveryData except userId, which is not sent. lang is
        // again read from LocalManageUtil.
        Map<String, String> params = new HashMap<>();
        params.put("vin", getMaintenanceAssignmentDataRequest.getVin());
        params.put("orderStatus", getMaintenanceAssignmentDataRequest.getOrderStatus());
        params.put("licensePlate", getMaintenanceAssignmentDataRequest.getLicensePlate());
        params.put("MaintenanceSpecialist", getMaintenanceAssignmentDataRequest.getMaintenanceSpecialist());
        params.put("dealerCode", getMaintenanceAssignmentDataRequest.getDealerCode());
        params.put("lang", LocalManageUtil.getSelLanguageType(context));

        Observable<BaseResponse<List<MaintenanceAssignment>>> call = mRetrofitService.getMaintenanceAssignmentData(jwt, params);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<MaintenanceAssignment>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MaintenanceAssignment>> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // The MaintenanceAssignment list goes to the caller unchanged,
                                    // possibly null.
                                    myCallBack.onSuccess(response.getData());
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.get_data_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 新增预约
     * @param context
     * @param jwt
     * @param request
     * @param myCallBack
     */
    public void saveReservation(final Context context,
                                String jwt,
                                SaveReservationRequest request,
                                final MyCallBack<String> myCallBack) {
        // The reply data is typed Object and never read. The caller only ever receives a message
        // string.
        Observable<BaseResponse<Object>> call = mRetrofitService.saveReservation(jwt, request);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    // onSuccess gets the localised save_success text, not server
                                    // data, so no ID of the new reservation is passed back here.
                                    myCallBack.onSuccess(context.getString(R.string.save_success));
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    // Server errors use save_failed as the fallback when no server
                                    // message or translation is available.
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.save_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.save_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 更新预约
     * @param context
     * @param jwt
     * @param request
     * @param myCallBack
     */
    public void updateReservation(final Context context,
                                  String jwt,
                                  SaveReservationRequest request,
                                  final MyCallBack<String> myCallBack) {
        // Same request type, same observer and same messages as saveReservation; only the service
        // call differs. The callback therefore cannot tell a create from an update.
        Observable<BaseResponse<Object>> call = mRetrofitService.updateReservation(jwt, request);

        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    myCallBack.onSuccess(context.getString(R.string.save_success));
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.save_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.save_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 交车
     * @param context
     * @param jwt
     * @param orderNumber
     * @param deliveryUser
     * @param dealerCode
     * @param myCallBack
     */
    public void updateServiceDeliveryStatus(final Context context,
                                            String jwt,
                                            String orderNumber,
                                            String deliveryUser,
                                            String dealerCode,
                                            final MyCallBack<String> myCallBack) {
        // The values are passed through exactly as given. This method toggles nothing, unlike
        // updateInfoStatus and updatePartStatus.
        Observable<BaseResponse<Object>> call = mRetrofitService.updateServiceDeliveryStatus(jwt,orderNumber,deliveryUser,dealerCode);
        // This method and the two status toggles below have no result-code switch and no branch
        // for 40103 to 40105. Whatever isSuccess() reports decides between the success text and
        // the error tip. These three observers also lack the main-thread comment, but observeOn
        // still delivers on the main thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // Success reports the fixed delivery_car_success text; reply data
                                // is ignored.
                                myCallBack.onSuccess(context.getString(R.string.delivery_car_success));
                            } else {
                                // Failure uses the server message via getErrorTip, falling back to
                                // delivery_car_fail.
                                myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.delivery_car_fail)));
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.delivery_car_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 切换待信息状态
     * @param context
     * @param jwt
     * @param orderNo
     * @param phase
     * @param myCallBack
     */
    public void updateInfoStatus(final Context context,
                                 String jwt,
                                 String orderNo,
                                 String phase,
                                 final MyCallBack<String> myCallBack) {
        // Both tips start empty and stay empty when phase is neither empty, NOT_DAI_XIN nor
        // DAI_XIN. In that case phase is sent unchanged, success reports "", and failure falls
        // back to "" unless the server gave a message.
        String successTip = "";
        String errTip = "";
        // The caller passes the current state, and this branch swaps it for the opposite one
        // before sending. An empty phase or NOT_DAI_XIN becomes DAI_XIN with the dai_xin tips;
        // DAI_XIN becomes NOT_DAI_XIN with the cancel tips.
        if (StringUtils.isEmpty(phase) || phase.equals(StaticDataUtils.NOT_DAI_XIN)) {
            successTip = context.getString(R.string.dai_xin_success);
            errTip = context.getString(R.string.dai_xin_fail);
            phase = StaticDataUtils.DAI_XIN;
        } else if (phase.equals(StaticDataUtils.DAI_XIN)) {
            successTip = context.getString(R.string.cancel_dai_xin_success);
            errTip = context.getString(R.string.cancel_dai_xin_fail);
            phase = StaticDataUtils.NOT_DAI_XIN;
        }

        // These copies are needed because the anonymous observer may only capture effectively
        // final locals, and successTip and errTip were reassigned above.
        final String finalSuccessTip = successTip;
        final String finalErrTip = errTip;
        // phase here is the toggled target value, not the one the caller passed in.
        Observable<BaseResponse<Object>> call = mRetrofitService.updateInfoStatus(jwt, orderNo, phase);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                myCallBack.onSuccess(finalSuccessTip);
                            } else {
                                myCallBack.onError(getErrorTip(context, response.getErrMsg(), finalErrTip));
                            }
                        } else {
                            // A null reply reports the tip chosen for this direction of the
                            // toggle, so the message matches what was attempted.
                            myCallBack.onError(finalErrTip);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 切换待配件状态
     * @param context
     * @param jwt
     * @param orderNo
     * @param phase
     * @param myCallBack
     */
    public void updatePartStatus(final Context context,
                                 String jwt,
                                 String orderNo,
                                 String phase,
                                 final MyCallBack<String> myCallBack) {
        // Mirrors updateInfoStatus using the DAI_LIAO pair. An unknown non-empty phase leaves both
        // tips as "" and sends phase unchanged.
        String successTip = "";
        String errTip = "";
        // An empty phase or NOT_DAI_LIAO becomes DAI_LIAO with the dai_liao tips. DAI_LIAO becomes
        // NOT_DAI_LIAO with the cancel_dai_liao tips.
        if (StringUtils.isEmpty(phase) || phase.equals(StaticDataUtils.NOT_DAI_LIAO)) {
            successTip = context.getString(R.string.dai_liao_success);
            errTip = context.getString(R.string.dai_liao_fail);
            phase = StaticDataUtils.DAI_LIAO;
        } else if (phase.equals(StaticDataUtils.DAI_LIAO)) {
            successTip = context.getString(R.string.cancel_dai_liao_success);
            errTip = context.getString(R.string.cancel_dai_liao_fail);
            phase = StaticDataUtils.NOT_DAI_LIAO;
        }

        // As above, the final copies exist so the anonymous observer can capture them.
        final String finalSuccessTip = successTip;
        final String finalErrTip = errTip;
        // Sends the toggled phase. The caller has to read the new state from this direction, not
        // from the reply, which carries no data used here.
        Observable<BaseResponse<Object>> call = mRetrofitService.updatePartStatus(jwt, orderNo, phase);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                myCallBack.onSuccess(finalSuccessTip);
                            } else {
                                myCallBack.onError(getErrorTip(context, response.getErrMsg(), finalErrTip));
                            }
                        } else {
                            myCallBack.onError(finalErrTip);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 取消预约
     * @param context
     * @param jwt
     * @param id
     * @param reason
     * @param myCallBack
     */
    public void cancelReservation(final Context context,
                                  String jwt,
                                  String id,
                                  String reason,
                                  final MyCallBack<String> myCallBack) {
        // id and reason are separate arguments, and reason is sent as given, empty included.
        // Success reports the fixed cancel_success text, and any reply data is ignored.
        Observable<BaseResponse<Object>> call = mRetrofitService.cancelReservation(jwt, id, reason);
        call.subscribeOn(Schedulers.io())
                //在主线程中执行请求完成后的回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            switch (response.getResultCode()) {
                                case "200":
                                    myCallBack.onSuccess(context.getString(R.string.cancel_success));
                                    break;
                                case "40103":
                                case "40104":
                                case "40105":
                                    ((SuperActivity) context).toLoginActivity();
                                    break;
                                default:
                                    myCallBack.onError(getErrorTip(context, response.getErrMsg(), context.getString(R.string.cancel_failed)));
                                    break;
                            }
                        } else {
                            myCallBack.onError(context.getString(R.string.cancel_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myCallBack.onError(ExceptionHandle.handleException(context, e));
                    }
                });
    }

    /**
     * 国际化处理
     * @param context
     * @param originErrTip
     * @param defaultErrTip
     */
    private String getErrorTip(Context context, String originErrTip, String defaultErrTip) {
        // The order of precedence is the translated text, then the raw server text, then
        // defaultErrTip.
        String errTip = originErrTip;
        // I18NUtils maps the server message to a localised one. An empty result leaves the
        // original message in place.
        String tip = I18NUtils.internationalization(context, originErrTip);
        if (!StringUtils.isEmpty(tip)) {
            errTip = tip;
        }

        // The double negation means the fallback applies when StringUtils.isNotEmpty reports
        // errTip empty. With an empty server message and an empty translation, defaultErrTip is
        // returned; with "E1" and an empty translation, "E1" is returned. A defaultErrTip of "",
        // as the toggle methods can pass, makes the result "".
        if (!StringUtils.isNotEmpty(errTip)) {
            errTip = defaultErrTip;
        }
        return errTip;
    }
}
