package com.alipay.tracer.biz.constant;

/**
 * <p>系统常量类</p>
 */
public final class SystemCommonConstant {

    /**
     * invoke的get
     */
    public static final String INVOKE_PREFIX                = "get";

    /**
     * invoke的is
     */
    public static final String INVOKE_BOOLEAN_PREFIX        = "is";
}
