/*
 * Supplies a default ApiDataInterceptor for request logging, created only when no bean of that
 * type already exists in the context.
 */
package com.jalvinor.util.apilog;

import com.jalvinor.util.apilog.interceptor.ApiDataInterceptor;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 统一处理请求日志
 *
 */
@Configuration
public class ApiDataConfig {
    /**
     * Reached when importing this class, for example through EnableApiData.
     */
    @Bean
    @ConditionalOnMissingBean
    ApiDataInterceptor apiDataInterceptor() {
        return new ApiDataInterceptor();
    }
}
