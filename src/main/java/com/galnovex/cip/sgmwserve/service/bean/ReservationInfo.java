/*
 * Holds one reservation as sixteen read-only Strings plus two int flags. Every member is a getter,
 * so nothing in the class changes a value once it is filled.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 预约信息（预约列表、客户接待列表及预约详情）
 */
public class ReservationInfo {

    private String resnId;
    private String oddNumber;
    private String applyStatus;
    private String appointType;
    private String licenseNo;
    private String vin;
    private String seriesName;
    private String modelName;
    private String userName;
    private String phone;
    private String maintainKm;
    /**
     * reservationTime is a plain String; its format is set by whatever fills it, not by this
     * class.
     */
    private String reservationTime;
    private String saleName;
    private String remarks;
    private String homeAddress;
    private String formId;
    /**
     * An unfilled status reads as the int default 0, which is none of the three listed states, so
     * a caller looking for a draft must test for 1 rather than 0.
     */
    private int status;// 接待单状态：1 草稿，2 定稿，3 已接收
    /**
     * isbind also defaults to 0, which the rule beside it reads as not bound.
     */
    private int isbind;// 是否已绑定车主App：0 否

    public String getResnId() {
        return resnId;
    }

    public String getOddNumber() {
        return oddNumber;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getAppointType() {
        return appointType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getVin() {
        return vin;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMaintainKm() {
        return maintainKm;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getFormId() {
        return formId;
    }

    public int getStatus() {
        return status;
    }

    public int getIsbind() {
        return isbind;
    }
}
