/*
 * Registers ReplaceHttpWrapperFilter as a servlet filter on every request path: one bean creates
 * the filter, and the other wraps it in a registration mapped to all URLs.
 */
package com.jalvinor.util.apilog.interceptor;

import javax.servlet.Filter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Interceptor相关配置
 */
@Configuration
public class HttpWrapperFilterConfig {

    @Bean
    public FilterRegistrationBean filterRegistration() {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>();
        // In a @Configuration class this call goes through the Spring proxy, so it returns the
        // container's replaceHttpWrapperFilter singleton rather than a second instance.
        registration.setFilter(replaceHttpWrapperFilter());
        registration.addUrlPatterns("/*");
        registration.setName("replaceHttpWrapperFilter");
        return registration;
    }

    @Bean(name = "replaceHttpWrapperFilter")
    public Filter replaceHttpWrapperFilter() {
        return new ReplaceHttpWrapperFilter();
    }

}
