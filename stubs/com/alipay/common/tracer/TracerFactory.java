/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer;

import com.alipay.common.tracer.commonlog.CommonLogger;
import com.alipay.common.tracer.commonlog.LogConfig;

public class TracerFactory {

    public static CommonLogger getCommonLogger(LogConfig logConfig) {
        return new CommonLogger(logConfig);
    }
}
