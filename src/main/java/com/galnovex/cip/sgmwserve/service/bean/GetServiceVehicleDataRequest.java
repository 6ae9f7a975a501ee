/*
 * Holds five vehicle lookup filters as String fields; the class declares only setters, so nothing
 * in it reads the values back.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 车辆信息查询条件
 */
public class GetServiceVehicleDataRequest {

    private String dealerCode;
    private String vin;
    private String license;
    private String ownerName;
    private String phone;

    /**
     * An unset filter keeps its default null.
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
