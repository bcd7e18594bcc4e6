/*
 * Writes an "api log heart" info line every 60000 ms, but only when every ApiLogInterceptor bean's
 * beforeHeart returns true; allMatch stops at the first false, and with no such beans the line is
 * always written.
 */
package com.jalvinor.util.apilog.heart;

import com.jalvinor.util.apilog.ApiLogInterceptor;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

import lombok.extern.slf4j.Slf4j;

/**
 * api log 心跳记录，每分钟一次
 */
@Slf4j
@Configuration
@EnableScheduling
public class ApiDataHeartScheduleConfig {

    /**
     * 应用传入的ApiLog拦截器
     */
    @Autowired
    private ObjectProvider<ApiLogInterceptor> apiLogInterceptors;

    @Scheduled(fixedRate = 60000)
    public void heart() {
        if (apiLogInterceptors.stream().allMatch(ApiLogInterceptor::beforeHeart)) {
            log.info("api log heart");
        }
    }
}
