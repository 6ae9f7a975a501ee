/*
 * Carries the search criteria for a reception form list as six independent String fields with
 * plain getters and setters; no field depends on another and nothing is validated.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 接待单查询条件
 */
public class GetReceptionFormListRequest {

    /**
     * Each criterion stays null until set, so a caller can fill only the ones it filters by.
     */
    private String vin;
    private String serviceAdvisorAss;
    private String phone;
    private String deliverer;
    private String licenseNo;
    private String inspectionNo;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getServiceAdvisorAss() {
        return serviceAdvisorAss;
    }

    public void setServiceAdvisorAss(String serviceAdvisorAss) {
        this.serviceAdvisorAss = serviceAdvisorAss;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public void setDeliverer(String deliverer) {
        this.deliverer = deliverer;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getInspectionNo() {
        return inspectionNo;
    }

    /**
     * Like the other setters, this stores the value as given, including null or an empty string.
     */
    public void setInspectionNo(String inspectionNo) {
        this.inspectionNo = inspectionNo;
    }
}
