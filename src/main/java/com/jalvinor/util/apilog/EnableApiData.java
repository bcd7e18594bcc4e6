package com.jalvinor.util.apilog;

import com.jalvinor.util.apilog.interceptor.HttpWrapperFilterConfig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 统一处理请求日志
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import({HttpWrapperFilterConfig.class,ApiDataConfig.class})
public @interface EnableApiData {
}
