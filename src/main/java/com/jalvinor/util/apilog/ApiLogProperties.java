package com.jalvinor.util.apilog;

import com.jalvinor.util.apilog.annotations.ApiLogFiledStatus;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * api-log 配置，对所有接口生效
 */
@ConfigurationProperties(prefix = "api-log")
public class ApiLogProperties extends ApiLogFiledStatus {
}
