/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.commonlog;

/**
 * A column of a log line; the index orders the columns.
 */
public class LogSlot {

    private final String name;
    private final int    index;

    public LogSlot(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
