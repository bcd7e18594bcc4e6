/*
 * Works out which parts of an API call get logged, from an ApiLogFiled annotation alone or layered
 * over ApiLogProperties defaults; ignoreLog turns header, requestBody and responseBody off.
 */
package com.jalvinor.util.apilog.annotations;

import com.jalvinor.util.apilog.ApiLogProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ApiLogFiledStatus {

    /**
     * 是否忽略根据配置生成的日志
     */
    private boolean ignoreLog = false;

    /**
     * 是否记录请求头
     */
    private boolean header = true;

    /**
     * 是否记录请求参数
     */
    private boolean requestBody = true;

    /**
     * 是否记录请求结果
     */
    private boolean responseBody = true;

    /**
     * A null annotation keeps the field defaults, so everything is logged.
     */
    public ApiLogFiledStatus(ApiLogFiled filed) {
        if (filed == null) {
            return;
        }
        this.ignoreLog = filed.ignoreLog();
        // ignoreLog is assigned first so these lines read its new value; for example, ignoreLog
        // true with header true gives header false.
        this.header = filed.header() && !ignoreLog;
        this.requestBody = filed.requestBody() && !ignoreLog;
        this.responseBody = filed.responseBody() && !ignoreLog;
    }

    public ApiLogFiledStatus(ApiLogFiled filed, ApiLogProperties prop) {
        this.ignoreLog = prop.isIgnoreLog();
        this.header = prop.isHeader() && !ignoreLog;
        this.requestBody = prop.isRequestBody() && !ignoreLog;
        this.responseBody = prop.isResponseBody() && !ignoreLog;
        // When an annotation is present it replaces every property value, ignoreLog included.
        if (filed == null) {
            return;
        }
        this.ignoreLog = filed.ignoreLog();
        this.header = filed.header() && !ignoreLog;
        this.requestBody = filed.requestBody() && !ignoreLog;
        this.responseBody = filed.responseBody() && !ignoreLog;
    }
}
