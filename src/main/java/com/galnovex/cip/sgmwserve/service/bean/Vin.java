/*
 * Holds one VIN lookup hit: the VIN with its license and the owner's name, all read-only Strings.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * VIN查询结果
 */
public class Vin {

    private String vin;
    private String license;
    private String carOwnerName;

    public String getVin() {
        return vin;
    }

    public String getLicense() {
        return license;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }
}
