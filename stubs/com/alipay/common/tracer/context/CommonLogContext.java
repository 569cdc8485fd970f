/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.context;

import java.util.ArrayList;
import java.util.List;

/**
 * A context that carries one log line: its log type and its slots in order.
 */
public class CommonLogContext extends AbstractLogContext {

    private char               logType;
    private final List<String> slots = new ArrayList<String>();

    public char getLogType() {
        return logType;
    }

    public void setLogType(char logType) {
        this.logType = logType;
    }

    public void addSlot(String slot) {
        slots.add(slot);
    }

    public List<String> getSlots() {
        return slots;
    }
}
