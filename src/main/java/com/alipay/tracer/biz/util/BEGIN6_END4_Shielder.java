/*
 * Masks a String between index 6 and length-4 with six mask characters. Empty or non-String input
 * gives "null", and values under ten characters come back unchanged.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

import java.util.Arrays;

/**
 * 脱敏实现：将子串的第 6 到第 length()-4 位替换为 6 个脱敏字符
 *
 *
 */
public class BEGIN6_END4_Shielder implements Shielder {

    public String shield(Object fieldValue, String[] args) {
        String strVal = "";
        if (fieldValue instanceof String) {
            strVal = String.valueOf(fieldValue);
        }
        if (TracerBizStringUtils.isEmpty(strVal)) {
            return "null";
        }
        if (strVal.length() < 10) {
            return strVal;
        }
        // The mask is always six characters, but the span it covers is length-10 characters: ten
        // characters for a 20-char value.
        char[] chars = new char[6];
        Arrays.fill(chars, Shield.SHIELD_CHAR);

        return TracerBizStringUtils.overlay(strVal, new String(chars), 6, strVal.length() - 4);
    }

}
