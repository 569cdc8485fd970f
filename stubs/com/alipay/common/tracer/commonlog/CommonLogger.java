/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer.commonlog;

import com.alipay.common.tracer.SelfLog;
import com.alipay.common.tracer.TracerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes one line per startLog / addLogSlot / endLog on the calling thread: the slot values in
 * slot index order, joined by ','.
 */
public class CommonLogger {

    private final String                            logName;
    private final List<LogSlot>                     slots;
    private final ThreadLocal<Map<LogSlot, String>> values = new ThreadLocal<Map<LogSlot, String>>();

    public CommonLogger(LogConfig logConfig) {
        this.logName = logConfig.getLogName();
        this.slots = new ArrayList<LogSlot>(logConfig.getLogSlots());
        Collections.sort(slots, new Comparator<LogSlot>() {
            public int compare(LogSlot slot1, LogSlot slot2) {
                return slot1.getIndex() - slot2.getIndex();
            }
        });
    }

    public void startLog() {
        values.set(new HashMap<LogSlot, String>());
    }

    public void addLogSlot(LogSlot logSlot, String value) {
        values.get().put(logSlot, value);
    }

    public void endLog() throws TracerException {
        Map<LogSlot, String> line = values.get();
        values.remove();
        List<String> ordered = new ArrayList<String>();
        for (LogSlot slot : slots) {
            ordered.add(line.get(slot));
        }
        try {
            SelfLog.append(logName, ordered);
        } catch (IOException e) {
            throw new TracerException("cannot write " + logName, e);
        }
    }
}
