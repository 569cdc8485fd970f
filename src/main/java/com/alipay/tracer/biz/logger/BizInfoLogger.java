/*
 * Writes one biz-info.log record per BizInfo, holding the result, user id, business id, error code
 * and message, flattened properties and the penetrate attributes of the current log context. A
 * singleton, built on the first getInstance call, owns the CommonLogger configured with seven
 * slots. Properties are flattened by mapToString, which escapes percent, ampersand and equals in
 * each key and value through escapePercentEqualAnd and escape.
 */
package com.alipay.tracer.biz.logger;

import com.alipay.common.tracer.SelfLog;
import com.alipay.common.tracer.TracerException;
import com.alipay.common.tracer.TracerFactory;
import com.alipay.common.tracer.commonlog.CommonLogger;
import com.alipay.common.tracer.commonlog.LogConfig;
import com.alipay.common.tracer.commonlog.LogSlot;
import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.tracer.biz.model.BizInfo;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BizInfoLogger {

    private static final String          EMPTY_STRING     = "";
    private static final String          EQUAL            = "=";
    private static final String          AND              = "&";

    private static final AtomicBoolean   INITED           = new AtomicBoolean(false);
    private static final String          LOG_NAME         = "biz-info.log";
    private static BizInfoLogger         INSTANCE;

    /**
     * Each slot pairs a column name with an index from 1 to 7.
     */
    private final LogSlot                RESULT_SLOT      = new LogSlot("result", 1);
    private final LogSlot                USER_ID_SLOT     = new LogSlot("userId", 2);
    private final LogSlot                BIZ_ID_SLOT      = new LogSlot("bizId", 3);
    private final LogSlot                ERROR_CODE_SLOT  = new LogSlot("errorCode", 4);
    private final LogSlot                ERROR_MSG_SLOT   = new LogSlot("errorMsg", 5);
    private final LogSlot                PROPERTIES_SLOT  = new LogSlot("properties", 6);
    private final LogSlot                PENETRATE_SLOT   = new LogSlot("penetrate", 7);

    private CommonLogger               commonLogger;

    private BizInfoLogger() {
        LogConfig logConfig = new LogConfig();
        logConfig.addLogSlot(RESULT_SLOT);
        logConfig.addLogSlot(BIZ_ID_SLOT);
        logConfig.addLogSlot(USER_ID_SLOT);
        logConfig.addLogSlot(ERROR_CODE_SLOT);
        logConfig.addLogSlot(ERROR_MSG_SLOT);
        logConfig.addLogSlot(PROPERTIES_SLOT);
        logConfig.addLogSlot(PENETRATE_SLOT);

        logConfig.setLogName(LOG_NAME);
        commonLogger = TracerFactory.getCommonLogger(logConfig);

    }

    /**
     * Only the first caller builds the instance. Callers are serialized, so a concurrent caller
     * waits until INSTANCE is assigned.
     */
    public static synchronized BizInfoLogger getInstance() {
        if (INITED.compareAndSet(false, true)) {
            INSTANCE = new BizInfoLogger();
        }
        return INSTANCE;
    }

    /**
     * Fields are read from bizInfo before the context check, so bizInfo must be non-null;
     * getResult must also return non-null because toString is called on it.
     */
    public void printBizInfo(BizInfo bizInfo) throws TracerException {
         BizInfo.Result result = bizInfo.getResult();
         String userId = bizInfo.getUserId();
         String bizId = bizInfo.getBizId();
         String errorCode = bizInfo.getErrorCode();
         String errorMsg = bizInfo.getErrorDesc();
         Map<String, String> properties = bizInfo.getProperties();

         // Without a current log context there are no penetrate attributes to attach, so the
         // method logs to SelfLog and writes no record.
         AbstractLogContext parent = AbstractLogContext.get();
         if (parent == null) {
             SelfLog.error("日志上下文为 null，无法打印业务日志");
             return;
         }
         // startLog and endLog bracket the record; each addLogSlot between them fills one column.
         commonLogger.startLog();
         commonLogger.addLogSlot(RESULT_SLOT, result.toString());
         commonLogger.addLogSlot(USER_ID_SLOT, userId);
         commonLogger.addLogSlot(BIZ_ID_SLOT, bizId);
         commonLogger.addLogSlot(ERROR_CODE_SLOT, errorCode);
         commonLogger.addLogSlot(ERROR_MSG_SLOT, errorMsg);
         // A null properties map yields an empty string, so the column is still present.
         commonLogger.addLogSlot(PROPERTIES_SLOT, mapToString(properties));
         commonLogger.addLogSlot(PENETRATE_SLOT, parent.getSerializedPenetrateAttributes());
         commonLogger.endLog();
    }

    /**
     * Appends key=value& for each entry in the map's iteration order, so {k=v} gives "k=v&" with a
     * trailing ampersand; a null or empty map gives "".
     */
    private static String mapToString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder(256);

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
        // Percent is replaced before & and = so the %26 and %3D inserted later are left alone;
        // "50%&x" becomes "50%25%26x".
        str = escape(str, "%", "%25");
        str = escape(str, AND, "%26");
        str = escape(str, EQUAL, "%3D");

        return str;
    }

    private static String escape(String str, String oldStr, String newStr) {
        // Null keys or values become "", so key "k" with a null value renders as "k=&".
        if (str == null) {
            return EMPTY_STRING;
        }
        return str.replace(oldStr, newStr);
    }

}
