package com.alipay.tracer.biz.util;

/**
 * 字段脱敏
 *
 *
 */
public interface Shield {

    /**
     * Mask character used by the masking classes.
     */
    public static final char SHIELD_CHAR = '*';

    /**
     * 脱敏
     *
     * @param value 待脱敏的值
     * @param args funcArgs
     * @return 脱敏后的字符串
     */
    public String shield(Object value, String[] args);

    /**
     * 当前规则是否为清除型
     *
     * @return true 清除型
     */
    public boolean isClean();
}
