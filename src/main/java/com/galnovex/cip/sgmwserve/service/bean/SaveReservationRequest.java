/*
 * Write-only body for creating or updating a reservation: fifteen String fields, each with a
 * setter and no getter, so the class never reads its own values.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 新增/更新预约的请求体
 */
public class SaveReservationRequest {

    /**
     * resnId and applyStatus are ordinary optional fields; the class treats a create and an update
     * the same way, so any difference between them rests on what the caller sets.
     */
    private String resnId;
    private String applyStatus;
    private String reservationTime;
    private String dealerCode;
    private String userCode;
    private String employeeNo;
    private String salesConsultantName;
    private String vin;
    private String license;
    private String name;
    private String phone;
    private String type;
    private String address;
    /**
     * maintainKm is sent as text, so no numeric range is enforced here.
     */
    private String maintainKm;
    private String remarks;

    public void setResnId(String resnId) {
        this.resnId = resnId;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setSalesConsultantName(String salesConsultantName) {
        this.salesConsultantName = salesConsultantName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMaintainKm(String maintainKm) {
        this.maintainKm = maintainKm;
    }

    /**
     * Setters keep null as null, so an unset field stays null rather than becoming an empty
     * string.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
