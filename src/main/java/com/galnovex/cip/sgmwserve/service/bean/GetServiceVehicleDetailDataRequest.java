/*
 * Identifies one vehicle record to fetch by a dealer code and a VIN, both plain Strings with
 * getters and setters that store values unchecked.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 车辆档案查询条件
 */
public class GetServiceVehicleDetailDataRequest {

    private String dealerCode;
    private String vin;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
