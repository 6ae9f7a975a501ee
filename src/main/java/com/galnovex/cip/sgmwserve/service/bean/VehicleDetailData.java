/*
 * Holds one vehicle file as twenty-one read-only Strings, twelve about the vehicle and nine about
 * its owner; every member is a getter, so the class itself never changes a value.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 车辆档案（车辆信息及车主信息）
 */
public class VehicleDetailData {

    private String vin;
    private String plateNo;
    private String brandName;
    private String seriesName;
    private String modelName;
    private String engineNo;
    private String productCode;
    /**
     * salesDateStr and plateDateStr are already text, so this class does no date parsing or
     * formatting.
     */
    private String salesDateStr;
    private String plateDateStr;
    private String vehicleUse;
    private String configName;
    private String color;
    private String ownerNo;
    private String ownerName;
    private String ownerNature;
    /**
     * phone and mobile are separate fields, and either one may be null on its own.
     */
    private String phone;
    private String mobile;
    /**
     * province, city and address are separate fields; joining them into one line is left to the
     * caller.
     */
    private String province;
    private String city;
    /**
     * zipCode is text, so any leading zeros are kept.
     */
    private String zipCode;
    private String address;

    public String getVin() {
        return vin;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSalesDateStr() {
        return salesDateStr;
    }

    public String getPlateDateStr() {
        return plateDateStr;
    }

    public String getVehicleUse() {
        return vehicleUse;
    }

    public String getConfigName() {
        return configName;
    }

    public String getColor() {
        return color;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerNature() {
        return ownerNature;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getAddress() {
        return address;
    }
}
