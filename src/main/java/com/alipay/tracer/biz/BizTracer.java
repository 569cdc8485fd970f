/*
 * Writes business-result records into the trace log by copying the trace id, rpc id and current
 * app of the thread's current AbstractLogContext into a fresh CommonLogContext, filling fixed
 * slots in order and passing it to the inherited commit. The two reportBizResult overloads differ
 * only in the seventh slot: a map is flattened into key=value& text by mapToString, which escapes
 * keys and values through escapePercentEqualAnd and escape, while any other object is written by
 * its toString. With no current log context, a call logs an error to SelfLog and writes nothing.
 */
package com.alipay.tracer.biz;

import com.alipay.common.tracer.ReportStatus;
import com.alipay.common.tracer.SelfLog;
import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.common.tracer.context.CommonLogContext;
import com.alipay.common.tracer.tracer.CommonTracer;

import java.util.Map;

public class BizTracer extends CommonTracer {

    private static final String   NEWLINE            = "\r\n";

    private static final String   EMPTY_STRING       = "";
    private static final String   EQUAL              = "=";
    private static final String   AND                = "&";
    private static final String[] EMPTY_STRING_ARRAY = new String[] {};

    public BizTracer(String logFileName, char logType, String rollingPolicy) {
        super(logFileName, logType, rollingPolicy);
    }

    public static void reportBizResult(ReportStatus reportStatus, String bizType, String bizId,
                                       String bizSubType, long costInMillisecond,
                                       String errorCode, Map<String, String> map) {
        CommonLogContext logContext = new CommonLogContext();

        // Reads the context bound to the current thread; its ids and penetrate attributes tie this
        // record to the surrounding trace.
        AbstractLogContext parent = AbstractLogContext.get();
        if (parent == null) {
            SelfLog.error("日志上下文为 null，无法打印业务日志");
            return;
        } else {
            logContext.setTraceId(parent.getTraceId());
            logContext.setRpcId(parent.getRpcId());
            logContext.setCurrentApp(parent.getCurrentApp());
            // SUCCESS selects log type '6'; every other status selects '7'.
            logContext.setLogType(reportStatus == ReportStatus.SUCCESS ? '6' : '7');
        }

        logContext.addSlot(reportStatus.getName());
        logContext.addSlot(bizType);
        logContext.addSlot(bizId);
        logContext.addSlot(bizSubType);
        // Cost is written with an ms suffix, so 120 becomes "120ms".
        logContext.addSlot(costInMillisecond + "ms");
        logContext.addSlot(errorCode);

        // A null map still adds an empty slot, so the penetrate attributes stay in the eighth
        // slot.
        logContext.addSlot(mapToString(map));

        logContext.addSlot(parent.getSerializedPenetrateAttributes());

        commit(logContext);
    }

    public static void reportBizResult(ReportStatus reportStatus, String bizType, String bizId,
                                       String bizSubType, long costInMillisecond,
                                       String errorCode, Object bizContent) {
        CommonLogContext logContext = new CommonLogContext();

        AbstractLogContext parent = AbstractLogContext.get();
        if (parent == null) {
            SelfLog.error("日志上下文为 null，无法打印业务日志");
            return;
        } else {
            logContext.setTraceId(parent.getTraceId());
            logContext.setRpcId(parent.getRpcId());
            logContext.setCurrentApp(parent.getCurrentApp());
            logContext.setLogType(reportStatus == ReportStatus.SUCCESS ? '6' : '7');
        }

        logContext.addSlot(reportStatus.getName());
        logContext.addSlot(bizType);
        logContext.addSlot(bizId);
        logContext.addSlot(bizSubType);
        logContext.addSlot(costInMillisecond + "ms");
        logContext.addSlot(errorCode);

        // bizContent must be non-null, because toString is called on it directly and a null
        // argument throws NullPointerException before commit.
        logContext.addSlot(bizContent.toString());

        logContext.addSlot(parent.getSerializedPenetrateAttributes());

        commit(logContext);
    }

    /**
     * Appends key=value& for each entry in the map's iteration order, so {a=1, b=2} gives
     * "a=1&b=2&" with a trailing ampersand; a null or empty map gives "".
     */
    private static String mapToString(Map<String, String> map) {
        StringBuffer sb = new StringBuffer(256);

        if (map == null) {
            sb.append(EMPTY_STRING);
        } else {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = escapePercentEqualAnd(entry.getKey());
                String val = escapePercentEqualAnd(entry.getValue());

                sb.append(key).append(EQUAL).append(val).append(AND);
            }
        }

        return sb.toString();
    }

    private static String escapePercentEqualAnd(String str) {
        // Percent is escaped first so the %26 and %3D inserted next are not escaped again; "a&b"
        // becomes "a%26b", not "a%2526b".
        str = escape(str, "%", "%25");
        str = escape(str, AND, "%26");
        str = escape(str, EQUAL, "%3D");

        return str;
    }

    private static String escape(String str, String oldStr, String newStr) {
        // A null key or value becomes an empty string, so a null key with value "x" renders as
        // "=x&".
        if (str == null) {
            return EMPTY_STRING;
        }

        return str.replace(oldStr, newStr);
    }

}
