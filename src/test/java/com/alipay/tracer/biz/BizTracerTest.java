/*
 * Checks reportBizResult output. SUCCESS goes to biz-success.log and FAILED to biz-failure.log, as
 * the trace prefix, status, three strings, time with "ms", error code, content and an attribute
 * column. Map content is percent-encoded as key=value& pairs. With no bound context, only
 * tracer-self.log is written.
 */
package com.alipay.tracer.biz;

import com.alipay.common.tracer.ReportStatus;
import com.alipay.common.tracer.context.AbstractLogContext;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class BizTracerTest extends TracerTestSupport {

    @Test
    public void reportsResultBySuccessOrOtherStatus() throws Exception {
        BizTracer.reportBizResult(ReportStatus.SUCCESS, "pay", "order-1", "card", 120, "",
            Collections.singletonMap("amount", "9.99"));
        BizTracer.reportBizResult(ReportStatus.FAILED, "pay", "order-2", "card", 5, "E01",
            (Object) "content");

        // The trailing comma is the empty attribute column, since no tenant or biz type is set.
        assertEquals(Arrays.asList(PREFIX + "SUCCESS,pay,order-1,card,120ms,,amount=9.99&,"),
            lines("biz-success.log"));
        assertEquals(Arrays.asList(PREFIX + "FAILED,pay,order-2,card,5ms,E01,content,"),
            lines("biz-failure.log"));
    }

    @Test
    public void escapesMapAndWritesNullValueEmpty() throws Exception {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("a%b", "x&y=z");
        map.put("k", null);
        BizTracer.reportBizResult(ReportStatus.SUCCESS, "t", "i", "s", 0, "", map);

        // '%' becomes %25, '&' %26 and '=' %3D, while the null value for k prints as nothing.
        assertEquals(Arrays.asList(PREFIX + "SUCCESS,t,i,s,0ms,,a%25b=x%26y%3Dz&k=&,"),
            lines("biz-success.log"));
    }

    @Test
    public void withoutContextWritesOnlySelfLog() throws Exception {
        // Removes the context bound in TracerTestSupport before reporting.
        AbstractLogContext.set(null);
        BizTracer.reportBizResult(ReportStatus.SUCCESS, "t", "i", "s", 0, "", (Object) "c");

        assertEquals(0, lines("biz-success.log").size());
        assertEquals(1, lines("tracer-self.log").size());
    }
}
