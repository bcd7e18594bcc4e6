/*
 * Wraps the request and response in Spring's content-caching wrappers so their bodies can be read
 * after the handler runs, then writes the cached response body to the client.
 */
package com.jalvinor.util.apilog.interceptor;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.ContentCachingRequestWrapper;
import org.springframework.web.util.ContentCachingResponseWrapper;
import org.springframework.web.util.WebUtils;

/**
 * 将请求和响应替换为可重复读取内容的包装类
 */
public class ReplaceHttpWrapperFilter extends OncePerRequestFilter {

    @Override
    protected boolean shouldNotFilterAsyncDispatch() {
        return false;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        // On an async dispatch, the wrapper created by the first dispatch is found again in the
        // response chain, so both dispatches write into one cache.
        ContentCachingResponseWrapper responseWrapper = isAsyncDispatch(request)
                ? WebUtils.getNativeResponse(response, ContentCachingResponseWrapper.class)
                : new ContentCachingResponseWrapper(response);
        chain.doFilter(isAsyncDispatch(request) ? request : new ContentCachingRequestWrapper(request), responseWrapper);
        // While async processing is pending the body is incomplete; the copy happens on the later
        // async dispatch.
        if (!isAsyncStarted(request)) {
            responseWrapper.copyBodyToResponse();
        }
    }
}
