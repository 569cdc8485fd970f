/*
 * Returns an empty string for every input and ignores the arguments.
 */
package com.alipay.tracer.biz.util;

/**
 * 脱敏实现：清空
 *
 *
 */
public class Clean_Shielder implements Shielder {

    public String shield(Object fieldValue, String[] args) {
        return "";
    }

}
