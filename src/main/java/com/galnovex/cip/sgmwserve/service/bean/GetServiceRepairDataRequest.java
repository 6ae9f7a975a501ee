/*
 * Collects the filter values for a repair order query in ten String fields, each with its own
 * getter and setter and none derived from another. The class neither validates nor combines its
 * values, and an unset field stays null.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 维修工单查询条件
 */
public class GetServiceRepairDataRequest {

    /**
     * userId and userCode are distinct fields with independent setters, so setting one leaves the
     * other unchanged.
     */
    private String userId;
    private String dealerCode;
    private String roType;
    private String orderNo;
    private String userCode;
    private String deliverer;
    private String licensePlate;
    private String delivererPhone;
    /**
     * signature and roStatus are plain Strings too, so any status code or flag is passed as text
     * rather than a number or enum.
     */
    private String signature;
    private String roStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getRoType() {
        return roType;
    }

    public void setRoType(String roType) {
        this.roType = roType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public void setDeliverer(String deliverer) {
        this.deliverer = deliverer;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRoStatus() {
        return roStatus;
    }

    /**
     * Like every setter here, this stores its argument as given, with no check for null or empty
     * input.
     */
    public void setRoStatus(String roStatus) {
        this.roStatus = roStatus;
    }
}
