/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.util;

import com.alipay.common.tracer.TracerException;
import com.alipay.common.tracer.context.AbstractLogContext;

/**
 * Reads and writes the attributes passed on along the trace of the current thread.
 */
public class TracerContextUtil {

    public static String getPenetrateAttribute(String key) throws TracerException {
        return current().getPenetrateAttributes().get(key);
    }

    public static void putPenetrateAttribute(String key, String value) throws TracerException {
        current().getPenetrateAttributes().put(key, value);
    }

    private static AbstractLogContext current() throws TracerException {
        AbstractLogContext context = AbstractLogContext.get();
        if (context == null) {
            throw new TracerException("no trace context on the current thread");
        }
        return context;
    }
}
