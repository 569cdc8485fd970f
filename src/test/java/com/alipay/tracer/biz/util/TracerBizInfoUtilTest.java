/*
 * Checks the per-thread biz info gathered through TracerBizInfoUtil. printBizInfo writes it as one
 * biz-info.log line and resets it. Without a bound context, only tracer-self.log gets a line.
 * Concurrent first calls to BizInfoLogger.getInstance all get the logger.
 */
package com.alipay.tracer.biz.util;

import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.tracer.biz.TracerTestSupport;
import com.alipay.tracer.biz.logger.BizInfoLogger;
import com.alipay.tracer.biz.model.BizInfo;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class TracerBizInfoUtilTest extends TracerTestSupport {

    @Test
    public void printsInfoInSlotOrderAndClearsIt() throws Exception {
        // EXCEPTION prints as "02"; with nothing put, the result prints as "00".
        TracerBizInfoUtil.putResult(BizInfo.Result.EXCEPTION);
        TracerBizInfoUtil.putBizId("b1");
        TracerBizInfoUtil.putUserId("u1");
        TracerBizInfoUtil.putBizError("E1", "d1");
        // Repeated errors are joined with "@@" in put order, with codes and descriptions in
        // separate columns.
        TracerBizInfoUtil.putBizError("E2", "d2");
        TracerBizInfoUtil.putExtProperty("k", "v");
        TracerBizInfoUtil.printBizInfo();
        // The second print yields "00,,,,,,", which shows the first print cleared everything.
        TracerBizInfoUtil.printBizInfo();

        // Column order is result, user, biz id, codes, descriptions, ext, so u1 comes before b1
        // even though b1 was put first.
        assertEquals(Arrays.asList("02,u1,b1,E1@@E2,d1@@d2,k=v&,", "00,,,,,,"),
            lines("biz-info.log"));
    }

    @Test
    public void withoutContextWritesOnlySelfLog() throws Exception {
        AbstractLogContext.set(null);
        TracerBizInfoUtil.putBizId("b1");
        TracerBizInfoUtil.printBizInfo();

        assertEquals(0, lines("biz-info.log").size());
        assertEquals(1, lines("tracer-self.log").size());
    }

    @Test
    public void concurrentFirstCallersAllGetTheLogger() throws Exception {
        assertEveryFirstCallerGetsInstance(BizInfoLogger.class);
    }
}
