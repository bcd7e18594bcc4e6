package com.jalvinor.util.apilog.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ApiLogFiled注解不填写参数为: 日志都记，如果ignoreLog = true，那么所有日志都不会记
 * header requestBody responseBody 这三个参数设置为false，表示日志里不记录
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface ApiLogFiled {

    /**
     * 是否忽略根据配置生成的日志
     */
    boolean ignoreLog() default false;

    /**
     * 是否记录请求头
     */
    boolean header() default true;

    /**
     * 是否记录请求参数
     */
    boolean requestBody() default true;

    /**
     * 是否记录请求结果
     */
    boolean responseBody() default true;
}
