/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer;

/**
 * Status of a reported business result.
 */
public enum ReportStatus {

    SUCCESS, FAILED;

    public String getName() {
        return name();
    }
}
