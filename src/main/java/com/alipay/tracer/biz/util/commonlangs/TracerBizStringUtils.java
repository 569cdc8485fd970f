package com.alipay.tracer.biz.util.commonlangs;

/**
 * 字符串工具类
 *
 */
public class TracerBizStringUtils {

    /**
     * null and "" are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two nulls are equal; null and a String are not.
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * Replaces str[start, end) with overlay; a null overlay counts as "", a null str gives null.
     */
    public static String overlay(String str, String overlay, int start, int end) {
        if (str == null) {
            return null;
        }
        if (overlay == null) {
            overlay = "";
        }
        // Needs 0 <= start <= end <= length, else substring throws; ("abcdef", "**", 2, 4) gives
        // "ab**ef".
        return str.substring(0, start) + overlay + str.substring(end);
    }

}
