/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls, and
 * set(), with which the host binds a context to its thread.
 */
package com.alipay.common.tracer.context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The trace context of the current thread: trace id, rpc id, current app and the attributes that
 * are passed on along the trace.
 */
public abstract class AbstractLogContext {

    private static final ThreadLocal<AbstractLogContext> CURRENT             = new ThreadLocal<AbstractLogContext>();

    private String                                       traceId;
    private String                                       rpcId;
    private String                                       currentApp;
    private final Map<String, String>                    penetrateAttributes = new LinkedHashMap<String, String>();

    /**
     * @return the context bound to the current thread, or null when it has none
     */
    public static AbstractLogContext get() {
        return CURRENT.get();
    }

    /**
     * Binds the context to the current thread; null unbinds it.
     */
    public static void set(AbstractLogContext context) {
        if (context == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(context);
        }
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getRpcId() {
        return rpcId;
    }

    public void setRpcId(String rpcId) {
        this.rpcId = rpcId;
    }

    public String getCurrentApp() {
        return currentApp;
    }

    public void setCurrentApp(String currentApp) {
        this.currentApp = currentApp;
    }

    public Map<String, String> getPenetrateAttributes() {
        return penetrateAttributes;
    }

    /**
     * @return the attributes as "k=v&" pairs in insertion order, with '%', '&' and '=' escaped; ""
     *         when there are none
     */
    public String getSerializedPenetrateAttributes() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : penetrateAttributes.entrySet()) {
            sb.append(escape(entry.getKey())).append('=').append(escape(entry.getValue())).append('&');
        }
        return sb.toString();
    }

    private static String escape(String str) {
        return str == null ? "" : str.replace("%", "%25").replace("&", "%26").replace("=", "%3D");
    }
}
