/*
 * Leaves values unmasked: shield ignores args and returns String.valueOf(value), so null gives
 * "null".
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：默认不脱敏
 *
 */
public class DefaultShield implements Shield {

    public String shield(Object value, String[] args) {
        return String.valueOf(value);
    }

    public boolean isClean() {
        return false;
    }

}
