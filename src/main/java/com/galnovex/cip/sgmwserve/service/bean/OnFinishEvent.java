/*
 * Carries one tag String, set once in the constructor and only read afterwards.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 网页界面关闭时发出的EventBus消息，tag为打开该界面的调用方标记
 */
public class OnFinishEvent {

    private String tag;

    public OnFinishEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
