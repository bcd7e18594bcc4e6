/*
 * Marks a configuration class so that Spring imports the request-wrapping filter setup, the
 * ApiDataInterceptor bean definition and the ApiLogProperties class together.
 */
package com.jalvinor.util.apilog.interceptor;

import com.jalvinor.util.apilog.ApiLogProperties;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import({HttpWrapperFilterConfig.class, ApiDataInterceptorConfig.class, ApiLogProperties.class})
public @interface EnableApiLogInterceptor {
}
