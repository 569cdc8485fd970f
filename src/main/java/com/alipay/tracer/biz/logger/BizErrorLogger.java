/*
 * Writes error code and message pairs to biz-error.log through one lazily built CommonLogger.
 * getInstance creates the singleton on its first call, and each printBizError call writes one
 * record.
 */
package com.alipay.tracer.biz.logger;

import com.alipay.common.tracer.TracerException;
import com.alipay.common.tracer.TracerFactory;
import com.alipay.common.tracer.commonlog.CommonLogger;
import com.alipay.common.tracer.commonlog.LogConfig;
import com.alipay.common.tracer.commonlog.LogSlot;

import java.util.concurrent.atomic.AtomicBoolean;

public class BizErrorLogger {

    private static final AtomicBoolean INITED    = new AtomicBoolean(false);
    private static final String        LOG_NAME  = "biz-error.log";
    private static BizErrorLogger      INSTANCE;

    /**
     * Slot indexes 1 and 2 set the column order of errorCode and errorMsg in each record.
     */
    private final LogSlot              ERROR_CODE_SLOT = new LogSlot("errorCode", 1);
    private final LogSlot              ERROR_MSG_SLOT  = new LogSlot("errorMsg", 2);

    private CommonLogger               commonLogger;

    private BizErrorLogger() {
        LogConfig logConfig = new LogConfig();
        logConfig.addLogSlot(ERROR_CODE_SLOT);
        logConfig.addLogSlot(ERROR_MSG_SLOT);

        logConfig.setLogName(LOG_NAME);
        commonLogger = TracerFactory.getCommonLogger(logConfig);

    }

    /**
     * Only the first caller builds the instance. Callers are serialized, so a concurrent caller
     * waits until INSTANCE is assigned.
     */
    public static synchronized BizErrorLogger getInstance() {
        // compareAndSet succeeds only once, so the constructor and its TracerFactory lookup run a
        // single time.
        if (INITED.compareAndSet(false, true)) {
            INSTANCE = new BizErrorLogger();
        }
        return INSTANCE;
    }

    public void printBizError(String errorCode,String errorMessage) throws TracerException {
         // startLog opens the record, the slots fill it and endLog completes it, so slot values
         // must be added between those two calls.
         commonLogger.startLog();
         commonLogger.addLogSlot(ERROR_CODE_SLOT, errorCode);
         commonLogger.addLogSlot(ERROR_MSG_SLOT, errorMessage);
         commonLogger.endLog();
    }

}
