/*
 * Query filters for the reservation and reception lists, filled by setters. No code in this class
 * reads the fields, and any filter left unset stays null.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 预约列表（及客户接待列表）的查询条件，时间为dd-MM-yyyy HH:mm
 */
public class GetDealerReservationListRequest {

    private String userId;
    private String applyStatus;
    private String salesConsultantName;
    /**
     * Holds the start of the submission window, in dd-MM-yyyy HH:mm text such as
     * CalendarUtil.convertToDDMMYYYYHHMM produces.
     */
    private String submissionStartTime;
    /**
     * Holds the end of the submission window, in the same text format as its start.
     */
    private String submissionEndTime;
    /**
     * Holds the start of the apply-time window, in the same dd-MM-yyyy HH:mm text.
     */
    private String applyStartTime;
    /**
     * Holds the end of the apply-time window, in the same text format as its start.
     */
    private String applyEndTime;
    private String custName;
    private String custTel;
    private String license;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setSalesConsultantName(String salesConsultantName) {
        this.salesConsultantName = salesConsultantName;
    }

    public void setSubmissionStartTime(String submissionStartTime) {
        this.submissionStartTime = submissionStartTime;
    }

    public void setSubmissionEndTime(String submissionEndTime) {
        this.submissionEndTime = submissionEndTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustTel(String custTel) {
        this.custTel = custTel;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
