package com.jalvinor.util.apilog;

import java.util.Map;

import lombok.Data;

/**
 * 一次接口调用的日志数据
 */
@Data
public class ApiData {

    /**
     * 请求地址
     */
    private String uri;

    /**
     * 请求方法
     */
    private String method;

    /**
     * 请求头
     */
    private Map<String, String> header;

    /**
     * 请求参数
     */
    private String requestBody;

    /**
     * 请求结果
     */
    private String responseBody;
}
