/*
 * Checks that an error prints as "code,message" in biz-error.log, and that racing first calls to
 * getInstance all receive the logger.
 */
package com.alipay.tracer.biz.logger;

import com.alipay.tracer.biz.TracerTestSupport;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class BizErrorLoggerTest extends TracerTestSupport {

    @Test
    public void printsErrorCodeThenMessage() throws Exception {
        BizErrorLogger.getInstance().printBizError("E01", "balance too low");

        assertEquals(Arrays.asList("E01,balance too low"), lines("biz-error.log"));
    }

    @Test
    public void concurrentFirstCallersAllGetTheLogger() throws Exception {
        // Resets INITED and INSTANCE by reflection, then races four callers, for 200 rounds.
        assertEveryFirstCallerGetsInstance(BizErrorLogger.class);
    }
}
