/*
 * Holds one vehicle lookup result in six read-only Strings.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 车辆信息查询结果
 */
public class VehicleData {

    private String vin;
    /**
     * The field is spelled liscense and its getter getLiscense; both must keep this spelling to
     * match each other and their callers.
     */
    private String liscense;
    private String ownerName;
    private String contactorPhone;
    private String brandName;
    private String modelName;

    public String getVin() {
        return vin;
    }

    public String getLiscense() {
        return liscense;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModelName() {
        return modelName;
    }
}
