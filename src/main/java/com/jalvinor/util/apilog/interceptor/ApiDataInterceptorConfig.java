/*
 * Supplies the default ApiDataInterceptor bean to the Spring context when this configuration is
 * imported.
 */
package com.jalvinor.util.apilog.interceptor;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * ApiDataInterceptor配置加载类
 */
@Configuration
public class ApiDataInterceptorConfig {

    /**
     * This bean is skipped when the context already holds an ApiDataInterceptor bean, so one
     * defined by the application takes precedence.
     */
    @Bean
    @ConditionalOnMissingBean
    ApiDataInterceptor apiDataInterceptor() {
        return new ApiDataInterceptor();
    }

}
