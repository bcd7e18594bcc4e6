package com.jalvinor.util.apilog;

/**
 * ApiLog拦截器
 */
public interface ApiLogInterceptor {

    /**
     * 记录日志前执行
     * @param apiData
     * @return 是否记录日志， true 记录  false不记录
     */
    default boolean beforeLog(ApiData apiData) {
        // By default every request is logged; return false to skip one.
        return true;
    }

    /**
     * 心跳日志日志前执行
     * @return 是否记录日志， true 记录  false不记录
     */
    default boolean beforeHeart() {
        return true;
    }
}
