package com.alipay.tracer.biz.util;

/**
 * 脱敏
 *
 */
@Deprecated
public interface Shielder {

    /**
     * The same mask character as Shield.SHIELD_CHAR, kept for older implementations.
     */
    public static final char SHIELD_CHAR = '*';

    /**
     * 脱敏
     *
     * @param obj 待脱敏的值
     * @param args funcArgs
     * @return 脱敏后的字符串
     */
    public String shield(Object obj, String[] args);
}
