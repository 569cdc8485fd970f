package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.Shield;
import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

import java.util.Arrays;

/**
 * 脱敏实现：用户自定义, 保留前 front 位和后 end 位
 *
 */
public class CustomizeShield implements Shield {

    /**
     * args are {front, end}. With fewer than two args every character is masked.
     */
    public String shield(Object value, String[] args) {
        int front = 0;
        int end = 0;
        // With fewer than two args, front and end stay 0 and "ABCD" gives "****". A non-numeric
        // arg throws NumberFormatException.
        if (args != null && args.length >= 2) {
            front = Integer.parseInt(args[0]);
            end = Integer.parseInt(args[1]);
        }
        return shield(value, front, end);
    }

    /**
     * Keeps front leading and end trailing characters and masks every one between. A value no
     * longer than front + end comes back unchanged; a value that is not a non-empty String gives
     * "null".
     */
    protected String shield(Object value, int front, int end) {
        String strVal = stringOf(value);
        if (TracerBizStringUtils.isEmpty(strVal)) {
            return "null";
        }
        // "ABC" with front 2 and end 3 comes back as "ABC".
        if (strVal.length() <= front + end) {
            return strVal;
        }
        char[] chars = new char[strVal.length() - front - end];
        Arrays.fill(chars, Shield.SHIELD_CHAR);

        // "ABCDEFGHIJ" with front 2 and end 3 masks the 5 middle characters, giving "AB*****HIJ".
        return TracerBizStringUtils.overlay(strVal, new String(chars), front, strVal.length() - end);
    }

    /**
     * The value when it is a String, otherwise "".
     */
    protected static String stringOf(Object value) {
        return value instanceof String ? (String) value : "";
    }

    public boolean isClean() {
        return false;
    }

}
