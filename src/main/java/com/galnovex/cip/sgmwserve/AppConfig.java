package com.galnovex.cip.sgmwserve;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 列表每页条数
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 岗位ID：服务顾问
     */
    public static final String TDQ_ID_SERVICE_ADVISOR = "10011001";

    /**
     * 后台接口地址（以/结尾），可用系统属性cip.baseUrl指定；在本类首次加载时读取
     */
    public static final String BASE_URL = System.getProperty("cip.baseUrl", "https://app.example/api/");

    /**
     * 文字识别服务地址，可用系统属性cip.ocrUrl指定
     */
    public static final String OCR_URL = System.getProperty("cip.ocrUrl", "https://ocr.app.example/ocr");
}
