/*
 * Holds one text String through a setter; the class declares no getter.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 示例文本
 */
public class TmpText {

    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
