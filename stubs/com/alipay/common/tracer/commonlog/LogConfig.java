/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.commonlog;

import java.util.ArrayList;
import java.util.List;

/**
 * The file name and the slots of a common log.
 */
public class LogConfig {

    private final List<LogSlot> logSlots = new ArrayList<LogSlot>();
    private String              logName;

    public void addLogSlot(LogSlot logSlot) {
        logSlots.add(logSlot);
    }

    public List<LogSlot> getLogSlots() {
        return logSlots;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogName() {
        return logName;
    }
}
