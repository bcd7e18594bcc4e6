/*
 * Boots the example app with a vetoing ApiLogInterceptor and api-log.ignore-log=true, then checks
 * the captured console output. A veto must suppress both the heartbeat and the call log. The
 * property must drop an unannotated call while an ApiLogFiled method is still logged. In a nested
 * context started through EnableApiData, calls must be logged regardless of the property.
 */
package com.jalvinor.util.apilog;

import com.jalvinor.util.apilog.example.ExampleApplication;
import com.jalvinor.util.apilog.heart.ApiDataHeartScheduleConfig;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;

import static java.util.Collections.singletonMap;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.boot.test.context.SpringBootTest.WebEnvironment.RANDOM_PORT;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(classes = {ExampleApplication.class, ApiLogTest.Veto.class}, webEnvironment = RANDOM_PORT,
        properties = "api-log.ignore-log=true")
class ApiLogTest {

    // volatile because request and scheduler threads read the flag that the test thread sets.
    static volatile boolean veto;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    ApiDataHeartScheduleConfig heart;

    static class Veto implements ApiLogInterceptor {

        @Override
        public boolean beforeLog(ApiData apiData) {
            return !veto;
        }

        @Override
        public boolean beforeHeart() {
            return !veto;
        }
    }

    @Test
    @Timeout(10)
    void heartbeatVetoesSettingsAndApiLogFiled(CapturedOutput output) throws InterruptedException {
        // Waits for the first scheduled heartbeat, which fires at startup; the 10-second timeout
        // fails the test if it never comes.
        while (!output.getAll().contains("api log heart")) {
            Thread.sleep(10);
        }
        veto = true;
        rest.getForObject("/hello", String.class);
        heart.heart();
        veto = false;
        // Only the startup heartbeat may appear: the manual heart() call and the /hello call were
        // vetoed, and the next scheduled beat is a minute away.
        assertThat(output.getAll()).doesNotContain("uri=/hello").containsOnlyOnce("api log heart");
        rest.postForObject("/echo", singletonMap("a", 1), String.class);
        rest.getForObject("/hello", String.class);
        // /hello is logged with an empty request body, since the GET sends none, and a null
        // response body, since its annotation turns that field off.
        assertThat(output.getAll()).doesNotContain("uri=/echo")
                .containsPattern("uri=/hello, method=GET, header=\\{.+}, requestBody=, responseBody=null");
    }

    @EnableAutoConfiguration
    @EnableApiData
    static class OlderApplication {
    }

    @Nested
    @SpringBootTest(classes = {OlderApplication.class, ExampleApplication.ExampleController.class},
            webEnvironment = RANDOM_PORT, properties = "api-log.ignore-log=true")
    class OlderEnableApiData {

        @Autowired
        TestRestTemplate rest;

        @Test
        void logsEachWrappedCallOnceWithoutSettings(CapturedOutput output) {
            assertThat(rest.postForObject("/echo", singletonMap("b", 2), String.class)).isEqualTo("{\"b\":2}");
            rest.postForObject("/echo", "not json", String.class);
            rest.getForObject("/missing", String.class);
            // Expects the echoed JSON in both bodies, exactly one logged call with an empty
            // response body, and no logged error path or ERROR-level line.
            assertThat(output.getAll()).contains("requestBody={\"b\":2}, responseBody={\"b\":2}")
                    .containsOnlyOnce("responseBody=)").doesNotContain("/error", " ERROR ");
        }
    }
}
