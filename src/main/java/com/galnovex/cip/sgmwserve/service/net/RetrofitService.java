/*
 * Declares the backend endpoints as Retrofit methods, each with a path relative to the base URL
 * set in RetrofitHelper and each returning an RxJava Observable of a BaseResponse that wraps the
 * typed payload. No request is sent until the Observable is subscribed; the parsed body is then
 * emitted. Transport failures, parse errors and non-2xx statuses arrive as errors that
 * ExceptionHandle can turn into text. Most methods pass the token as the Authorization header;
 * getReceptionFormList sends a userId header instead, and login sends no header.
 */
package com.galnovex.cip.sgmwserve.service.net;

import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetDealerReservationListRequest;
import com.galnovex.cip.sgmwserve.service.bean.GetHomeReminderNumberResponse;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceVehicleDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.LoginResponse;
import com.galnovex.cip.sgmwserve.service.bean.MaintenanceAssignment;
import com.galnovex.cip.sgmwserve.service.bean.ReceptionForm;
import com.galnovex.cip.sgmwserve.service.bean.RepairHistoryData;
import com.galnovex.cip.sgmwserve.service.bean.RepairInfo;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.SaveReservationRequest;
import com.galnovex.cip.sgmwserve.service.bean.SettledCompletion;
import com.galnovex.cip.sgmwserve.service.bean.SrNumBean;
import com.galnovex.cip.sgmwserve.service.bean.VehicleData;
import com.galnovex.cip.sgmwserve.service.bean.VehicleDetailData;
import com.galnovex.cip.sgmwserve.service.bean.Vin;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitService {

    /**
     * This call and getCustomerReceptionList post the same GetDealerReservationListRequest as a
     * JSON body and differ only in path.
     */
    @POST("assistant/v1/servcieBooking/getDealerReservationList")
    Observable<BaseResponse<List<ReservationInfo>>> getDealerReservationList(@Header("Authorization") String token, @Body GetDealerReservationListRequest request);

    @POST("assistant/v1/servcieBooking/getCustomerReceptionList")
    Observable<BaseResponse<List<ReservationInfo>>> getCustomerReceptionList(@Header("Authorization") String token, @Body GetDealerReservationListRequest request);

    /**
     * The id goes out as query parameter resnId and the reason as cancelReason; Retrofit
     * URL-encodes both and leaves out a parameter whose argument is null.
     */
    @GET("assistant/v1/servcieBooking/cancelReservation")
    Observable<BaseResponse<Object>> cancelReservation(@Header("Authorization") String token, @Query("resnId") String reservationId, @Query("cancelReason") String cancelReason);

    @GET("assistant/v1/servcieBooking/getEmployeeList")
    Observable<BaseResponse<List<Employee>>> getEmployeeList(@Header("Authorization") String token, @Query("dealerCode") String dealerCode);

    @GET("assistant/v1/servcieBooking/getReservationTime")
    Observable<BaseResponse<GetReservationTimeResponse>> getReservationTime(@Header("Authorization") String token, @Query("date") String date, @Query("dealerCode") String dealerCode);

    @GET("assistant/v1/servcieBooking/getVinList")
    Observable<BaseResponse<List<Vin>>> getVinList(@Header("Authorization") String token, @Query("vin") String vin);

    /**
     * saveReservation and updateReservation post the same SaveReservationRequest body, so only the
     * path separates a new booking from an edit.
     */
    @POST("assistant/v1/servcieBooking/saveReservation")
    Observable<BaseResponse<Object>> saveReservation(@Header("Authorization") String token, @Body SaveReservationRequest body);

    @POST("assistant/v1/servcieBooking/updateReservation")
    Observable<BaseResponse<Object>> updateReservation(@Header("Authorization") String token, @Body SaveReservationRequest body);

    /**
     * Overload on the same path that sends the fields as URL query parameters from a map instead
     * of a JSON body; Retrofit throws before sending if the map holds a null key or value.
     */
    @POST("assistant/v1/servcieBooking/saveReservation")
    Observable<BaseResponse<Object>> saveReservation(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    @GET("assistant/v1/servcieBooking/queryRepairHistory")
    Observable<BaseResponse<List<RepairHistoryData>>> queryRepairHistory(@Header("Authorization") String token, @Query("vin") String vin);

    /**
     * Declared as POST, but its only input is the id query parameter, so the body is empty; Gson
     * fills the untyped rows with maps, lists, strings, numbers or booleans.
     */
    @POST("assistant/v1/servcieBooking/queryRepairHistoryDetail")
    Observable<BaseResponse<List<Object>>> queryRepairHistoryDetail(@Header("Authorization") String token, @Query("id") String id);

    @POST("assistant/v1/servcieBooking/queryVehicleInfo")
    Observable<BaseResponse<List<VehicleData>>> queryVehicleInfo(@Header("Authorization") String token, @Body GetServiceVehicleDataRequest request);

    @GET("assistant/v1/servcieBooking/getReservationInfo")
    Observable<BaseResponse<ReservationInfo>> getReservationInfo(@Header("Authorization") String token, @Query("resnId") String reservationId);

    @GET("assistant/v1/servcieBooking/queryVehicleInfoDetail")
    Observable<BaseResponse<VehicleDetailData>> queryVehicleInfoDetail(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    @GET("assistant/v1/assignment/getMaintenanceAssignmentData")
    Observable<BaseResponse<List<MaintenanceAssignment>>> getMaintenanceAssignmentData(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    /**
     * This call and updateInfoStatus are GETs that pass roId and status as query parameters and
     * leave the reply payload untyped.
     */
    @GET("assistant/v1/assignment/updatePartStatus")
    Observable<BaseResponse<Object>> updatePartStatus(@Header("Authorization") String token, @Query("roId") String roId, @Query("status") String status);

    @GET("assistant/v1/assignment/updateInfoStatus")
    Observable<BaseResponse<Object>> updateInfoStatus(@Header("Authorization") String token, @Query("roId") String roId, @Query("status") String status);

    @GET("assistant/v1/delivery/getServiceDeliveryData")
    Observable<BaseResponse<List<SettledCompletion>>> getServiceDeliveryData(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    /**
     * Sends roId, deliveryUser and dealerCode as query parameters on a GET.
     */
    @GET("assistant/v1/delivery/updateServiceDeliveryStatus")
    Observable<BaseResponse<Object>> updateServiceDeliveryStatus(@Header("Authorization") String token, @Query("roId") String roId, @Query("deliveryUser") String deliveryUser, @Query("dealerCode") String dealerCode);

    @GET("assistant/v1/servcieBooking/getHomeReminderNumber")
    Observable<BaseResponse<GetHomeReminderNumberResponse>> getHomeReminderNumber(@Header("Authorization") String token, @Query("userId") String userId);

    @GET("assistant/v1/delivery/getRepairData")
    Observable<BaseResponse<List<RepairInfo>>> getRepairData(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    @GET("assistant/v1/servcieBooking/selectDealerStatusNum")
    Observable<BaseResponse<List<SrNumBean>>> selectDealerStatusNum(@Header("Authorization") String token, @Query("dealerCode") String dealerCode, @Query("userId") String userId);

    /**
     * These three calls return a String payload, which Gson reads through StringConverter, so a
     * numeric value still arrives as text.
     */
    @GET("assistant/v1/settlementBilling")
    Observable<BaseResponse<String>> settlementBilling(@Header("Authorization") String token);

    @GET("assistant/v1/redirectAssignment")
    Observable<BaseResponse<String>> redirectAssignment(@Header("Authorization") String token);

    @GET("assistant/v1/redirectRepairOrder")
    Observable<BaseResponse<String>> redirectRepairOrder(@Header("Authorization") String token, @Query("lang") String lang);

    /**
     * Sends userId as a header named userId rather than an Authorization token, with the map
     * entries as query parameters.
     */
    @GET("assistant/v1/inspection/formList")
    Observable<BaseResponse<List<ReceptionForm>>> getReceptionFormList(@Header("userId") String userId, @QueryMap Map<String, String> params);

    /**
     * Sends no Authorization header; its map entries go out as query parameters, so whatever the
     * caller puts there appears in the request URL.
     */
    @GET("dearccCustomer/v2/appDealerCheckLogin")
    Observable<BaseResponse<LoginResponse>> login(@QueryMap Map<String, String> params);
}
