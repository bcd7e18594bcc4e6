/*
 * Registers itself as a Spring MVC interceptor and, after each controller method completes, builds
 * an ApiData record and logs it. Which parts are captured comes from an ApiLogFiledStatus built
 * from the method's ApiLogFiled annotation, plus the api-log properties when that bean exists.
 * Bodies are read from the caching wrappers that ReplaceHttpWrapperFilter puts around the request
 * and response. Any ApiLogInterceptor bean can veto the log line through beforeLog.
 */
package com.jalvinor.util.apilog.interceptor;

import com.jalvinor.util.apilog.ApiData;
import com.jalvinor.util.apilog.ApiLogInterceptor;
import com.jalvinor.util.apilog.ApiLogProperties;
import com.jalvinor.util.apilog.annotations.ApiLogFiled;
import com.jalvinor.util.apilog.annotations.ApiLogFiledStatus;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.stream.Collectors;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.util.ContentCachingRequestWrapper;
import org.springframework.web.util.ContentCachingResponseWrapper;
import org.springframework.web.util.WebUtils;

import lombok.extern.slf4j.Slf4j;

/**
 * 记录每次接口调用的日志
 */
@Slf4j
public class ApiDataInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    /**
     * api-log 配置，未导入时为空
     */
    @Autowired(required = false)
    private ApiLogProperties apiLogProperties;

    /**
     * 应用传入的ApiLog拦截器
     */
    @Autowired
    private ObjectProvider<ApiLogInterceptor> apiLogInterceptors;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(this);
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler,
            Exception ex) {
        // Non-controller handlers, such as static resources or unmatched paths, are skipped, and
        // so is the ERROR dispatch that forwards to the error page, so a failed call is not logged
        // again under the error path.
        if (!(handler instanceof HandlerMethod) || request.getDispatcherType() == DispatcherType.ERROR) {
            return;
        }
        ApiLogFiled filed = ((HandlerMethod) handler).getMethodAnnotation(ApiLogFiled.class);
        ApiLogFiledStatus status = apiLogProperties == null ? new ApiLogFiledStatus(filed)
                : new ApiLogFiledStatus(filed, apiLogProperties);
        if (status.isIgnoreLog()) {
            return;
        }
        ApiData apiData = new ApiData();
        apiData.setUri(request.getRequestURI());
        apiData.setMethod(request.getMethod());
        if (status.isHeader()) {
            apiData.setHeader(Collections.list(request.getHeaderNames()).stream()
                    .collect(Collectors.toMap(name -> name, request::getHeader)));
        }
        if (status.isRequestBody()) {
            // The cache holds only the bytes the handler actually read, so a GET or an unread body
            // gives an empty string; bytes are decoded as UTF-8.
            apiData.setRequestBody(new String(WebUtils.getNativeRequest(request, ContentCachingRequestWrapper.class)
                    .getContentAsByteArray(), StandardCharsets.UTF_8));
        }
        if (status.isResponseBody()) {
            // This still runs inside the filter chain, before the filter copies the cached body to
            // the real response, so the cache holds what the handler wrote.
            apiData.setResponseBody(new String(WebUtils.getNativeResponse(response, ContentCachingResponseWrapper.class)
                    .getContentAsByteArray(), StandardCharsets.UTF_8));
        }
        // allMatch stops at the first veto; with no interceptor beans the record is always logged.
        if (apiLogInterceptors.stream().allMatch(interceptor -> interceptor.beforeLog(apiData))) {
            log.info("{}", apiData);
        }
    }
}
