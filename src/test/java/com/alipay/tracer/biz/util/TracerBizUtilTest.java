/*
 * Checks that tenant, biz type and shadow-test flags set through TracerBizUtil read back and
 * appear in the last column of a reported result. It also checks that a biz type over 50 bytes is
 * refused, and that shadow test reads false with no context bound.
 */
package com.alipay.tracer.biz.util;

import com.alipay.common.tracer.ReportStatus;
import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.tracer.biz.BizTracer;
import com.alipay.tracer.biz.TracerTestSupport;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TracerBizUtilTest extends TracerTestSupport {

    @Test
    public void carriesAttributesAlongTheTrace() throws Exception {
        TracerBizUtil.setTenantId("t1");
        TracerBizUtil.setBizType("pay");
        TracerBizUtil.setShadowTest(true);
        BizTracer.reportBizResult(ReportStatus.SUCCESS, "t", "i", "s", 0, "", (Object) "c");

        assertEquals("t1", TracerBizUtil.getTenantId());
        assertEquals("pay", TracerBizUtil.getBizType());
        assertTrue(TracerBizUtil.isShadowTest());
        // Attributes print as key=value& pairs, with the shadow-test flag written as "T".
        assertEquals(Arrays.asList(PREFIX + "SUCCESS,t,i,s,0ms,,c,tenantId=t1&btype=pay&shadowTest=T&"),
            lines("biz-success.log"));
    }

    @Test
    public void refusesBizTypeOver50Bytes() throws Exception {
        // 51 ASCII characters, one byte each, which is one over the limit.
        char[] type = new char[51];
        Arrays.fill(type, 'x');
        try {
            TracerBizUtil.setBizType(new String(type));
            // Reached only if no IllegalArgumentException was thrown.
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void isNotShadowTestWithoutContext() {
        AbstractLogContext.set(null);

        assertFalse(TracerBizUtil.isShadowTest());
    }
}
