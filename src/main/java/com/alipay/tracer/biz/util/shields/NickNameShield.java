/*
 * Keeps only the first character and masks the rest; args are ignored.
 */
package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：昵称, 保留第一个字符
 *
 */
public class NickNameShield extends CustomizeShield {

    @Override
    public String shield(Object value, String[] args) {
        return shield(value, 1, 0);
    }

}
