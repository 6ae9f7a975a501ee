/*
 * Carries one status and its count from selectDealerStatusNum, both as strings.
 */
package com.galnovex.cip.sgmwserve.service.bean;

public class SrNumBean {

    private String STATUS;
    /**
     * Stays "0" when the response has no NUM key, because Gson keeps this initializer.
     */
    private String NUM = "0";

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }
}
