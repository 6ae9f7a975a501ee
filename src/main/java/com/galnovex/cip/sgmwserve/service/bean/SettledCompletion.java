/*
 * Holds one settled, completed repair order in twelve read-only upper-case String fields;
 * MaintenanceAssignment extends it with two tags, so both share these getters.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 已结算完工工单（服务交车），时间为毫秒数字符串
 */
public class SettledCompletion {

    private String RO_ID;
    private String RO_NO;
    private String LICENSE_PLATE;
    private String RO_TYPE;
    private String DELIVERER;
    private String DELIVERER_PHONE;
    /**
     * END_TIME_SUPPOSED and COMPLETE_TIME hold millisecond counts as text, so a caller must parse
     * them to a long, for example with Long.parseLong, before building a date; a null or
     * non-numeric value makes that parse throw NumberFormatException.
     */
    private String END_TIME_SUPPOSED;
    private String COMPLETE_TIME;
    private String REPAIR_TYPE_CODE;
    private String MAINTENANCE_COMMISSIONER;
    private String RO_STATUS;
    private String RO_STATUS_CODE;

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

    public String getDELIVERER() {
        return DELIVERER;
    }

    public String getDELIVERER_PHONE() {
        return DELIVERER_PHONE;
    }

    public String getEND_TIME_SUPPOSED() {
        return END_TIME_SUPPOSED;
    }

    public String getCOMPLETE_TIME() {
        return COMPLETE_TIME;
    }

    public String getREPAIR_TYPE_CODE() {
        return REPAIR_TYPE_CODE;
    }

    public String getMAINTENANCE_COMMISSIONER() {
        return MAINTENANCE_COMMISSIONER;
    }

    public String getRO_STATUS() {
        return RO_STATUS;
    }

    public String getRO_STATUS_CODE() {
        return RO_STATUS_CODE;
    }
}
