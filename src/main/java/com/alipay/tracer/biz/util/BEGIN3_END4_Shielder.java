/*
 * Masks the middle of a String and keeps its first three and last four characters. Empty or
 * non-String input gives "null", and values under seven characters come back unchanged.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

import java.util.Arrays;

/**
 * 脱敏实现：将子串的第 3 到第 length()-4 位脱敏
 *
 *
 */
public class BEGIN3_END4_Shielder implements Shielder {

    public String shield(Object fieldValue, String[] args) {
        String strVal = "";
        if (fieldValue instanceof String) {
            strVal = String.valueOf(fieldValue);
        }
        if (TracerBizStringUtils.isEmpty(strVal)) {
            return "null";
        }
        if (strVal.length() < 7) {
            return strVal;
        }
        // The range from 3 to length-4 spans length-7 characters, so the mask is exactly that
        // long: an 11-char value gets 4 stars.
        char[] chars = new char[strVal.length() - 7];
        Arrays.fill(chars, Shield.SHIELD_CHAR);

        return TracerBizStringUtils.overlay(strVal, new String(chars), 3, strVal.length() - 4);
    }

}
