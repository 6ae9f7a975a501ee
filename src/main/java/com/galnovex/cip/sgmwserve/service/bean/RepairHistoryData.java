/*
 * Describes one past repair order of a vehicle in ten read-only String fields; the class has no
 * setters, so its values are filled from outside its own methods.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 车辆维修历史
 */
public class RepairHistoryData {

    private String roId;
    private String roNo;
    private String license;
    private String vin;
    private String deliverer;
    private String modelName;
    private String roType;
    /**
     * roCreateDate is kept as text, so any date parsing or sorting happens in callers and not
     * here.
     */
    private String roCreateDate;
    private String repairTypeName;
    private String roStatus;

    public String getRoId() {
        return roId;
    }

    public String getRoNo() {
        return roNo;
    }

    public String getLicense() {
        return license;
    }

    public String getVin() {
        return vin;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRoType() {
        return roType;
    }

    public String getRoCreateDate() {
        return roCreateDate;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getRoStatus() {
        return roStatus;
    }
}
