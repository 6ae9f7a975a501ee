/*
 * Read-only record of one reception form: nine String fields plus two int codes, all exposed
 * through getters only, so its values come from outside the class.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 接待单
 */
public class ReceptionForm {

    private String formId;
    private String inspectionNo;
    private String licenseNo;
    private String roType;
    private String deliverer;
    private String delivererPhone;
    private String mileage;
    private String reservationTime;
    private String serviceAdvisorAss;
    /**
     * Being an int, status reads 0 when it is never filled, which is neither of the two codes
     * listed beside it.
     */
    private int status;// 接待单状态：2 定稿，3 已接收
    /**
     * An unfilled version also reads 0, which by the rule beside it counts as the old version.
     */
    private int version;// 版本：0 旧版，其它为新版

    public String getFormId() {
        return formId;
    }

    public String getInspectionNo() {
        return inspectionNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getRoType() {
        return roType;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public String getMileage() {
        return mileage;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getServiceAdvisorAss() {
        return serviceAdvisorAss;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }
}
