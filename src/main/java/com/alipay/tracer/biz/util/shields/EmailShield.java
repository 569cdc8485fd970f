/*
 * Keeps the first character and everything from the last '@' on; with no '@', only the first
 * character is kept.
 */
package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：邮箱, 最后一个 '@' 之前的部分只保留第一个字符, '@' 和域名保留
 *
 */
public class EmailShield extends CustomizeShield {

    @Override
    public String shield(Object value, String[] args) {
        String strVal = stringOf(value);
        int at = strVal.lastIndexOf('@');
        return shield(value, 1, at < 0 ? 0 : strVal.length() - at);
    }

}
