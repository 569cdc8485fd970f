/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.tracer;

import com.alipay.common.tracer.SelfLog;
import com.alipay.common.tracer.context.CommonLogContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A tracer writes the lines of one log type to its file. The rolling policy is not applied.
 */
public class CommonTracer {

    private static final Map<Character, CommonTracer> TRACERS = new ConcurrentHashMap<Character, CommonTracer>();

    private final String                              logFileName;

    public CommonTracer(String logFileName, char logType, String rollingPolicy) {
        this.logFileName = logFileName;
        TRACERS.put(logType, this);
    }

    /**
     * Appends "traceId,rpcId,currentApp,slot1,...,slotN" to the file of the tracer registered for
     * the context's log type.
     */
    public static void commit(CommonLogContext logContext) {
        CommonTracer tracer = TRACERS.get(logContext.getLogType());
        if (tracer == null) {
            SelfLog.error("no tracer registered for log type " + logContext.getLogType());
            return;
        }
        List<String> values = new ArrayList<String>();
        values.add(logContext.getTraceId());
        values.add(logContext.getRpcId());
        values.add(logContext.getCurrentApp());
        values.addAll(logContext.getSlots());
        try {
            SelfLog.append(tracer.logFileName, values);
        } catch (IOException e) {
            SelfLog.error("cannot write " + tracer.logFileName + ": " + e.getMessage());
        }
    }
}
