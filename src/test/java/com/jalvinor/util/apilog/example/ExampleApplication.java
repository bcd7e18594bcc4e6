/*
 * Sample Spring Boot app that turns on the api log interceptor and the heartbeat, with one async
 * endpoint and one endpoint that opts out of response-body logging.
 */
package com.jalvinor.util.apilog.example;

import com.jalvinor.util.apilog.annotations.ApiLogFiled;
import com.jalvinor.util.apilog.heart.EnableHeartLog;
import com.jalvinor.util.apilog.interceptor.EnableApiLogInterceptor;

import java.util.concurrent.Callable;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例应用：启用 api log 与心跳记录
 */
@SpringBootApplication
@EnableApiLogInterceptor
@EnableHeartLog
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @RestController
    public static class ExampleController {

        @PostMapping("/echo")
        public Callable<Object> echo(@RequestBody Object body) {
            // Returning a Callable makes Spring MVC finish the call on an async dispatch, which
            // exercises the filter's async path.
            return () -> body;
        }

        @ApiLogFiled(responseBody = false)
        @GetMapping("/hello")
        public String hello() {
            return "hello";
        }
    }
}
