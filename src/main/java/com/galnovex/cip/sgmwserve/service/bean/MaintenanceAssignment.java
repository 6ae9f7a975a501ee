/*
 * Adds two read-only tag Strings to the inherited SettledCompletion order fields, so an instance
 * can be used wherever a SettledCompletion is expected.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 维修派工记录：工单各字段同已结算完工工单，另有待信、待料标记
 */
public class MaintenanceAssignment extends SettledCompletion {

    private String WAIT_INFO_TAG;
    private String WAIT_PART_TAG;

    public String getWAIT_INFO_TAG() {
        return WAIT_INFO_TAG;
    }

    public String getWAIT_PART_TAG() {
        return WAIT_PART_TAG;
    }
}
