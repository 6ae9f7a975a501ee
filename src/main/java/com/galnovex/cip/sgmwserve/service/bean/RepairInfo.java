/*
 * Holds one repair order from the order search in eleven read-only String fields whose upper-case
 * names, such as RO_ID, match their getter names one for one.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 维修工单（工单查询）
 */
public class RepairInfo {

    private String RO_ID;
    private String RO_NO;
    private String LICENSE_PLATE;
    private String RO_TYPE;
    /**
     * IN_MILEAGE is a String, so callers must parse it before any arithmetic.
     */
    private String IN_MILEAGE;
    private String DELIVERER;
    private String DELIVERER_PHONE;
    /**
     * RO_STATUS and RO_STATUS_CODE are separate fields, and nothing here keeps them consistent
     * with each other.
     */
    private String RO_STATUS;
    private String RO_STATUS_CODE;
    private String INSPECTION_NO;
    private String SIGNATURE;

    public String getRO_ID() {
        return RO_ID;
    }

    public String getRO_NO() {
        return RO_NO;
    }

    public String getLICENSE_PLATE() {
        return LICENSE_PLATE;
    }

    public String getRO_TYPE() {
        return RO_TYPE;
    }

    public String getIN_MILEAGE() {
        return IN_MILEAGE;
    }

    public String getDELIVERER() {
        return DELIVERER;
    }

    public String getDELIVERER_PHONE() {
        return DELIVERER_PHONE;
    }

    public String getRO_STATUS() {
        return RO_STATUS;
    }

    public String getRO_STATUS_CODE() {
        return RO_STATUS_CODE;
    }

    public String getINSPECTION_NO() {
        return INSPECTION_NO;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }
}
