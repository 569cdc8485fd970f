package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 脱敏实现：短信内容, 其中每个 11 位手机号保留前 3 位和后 4 位
 *
 */
public class CellphoneSmsShield extends Begin3End4Shield {

    /**
     * An 11-digit number starting with 1 that is not part of a longer run of digits.
     */
    private static final Pattern CELLPHONE = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)");

    @Override
    public String shield(Object value, String[] args) {
        String strVal = CustomizeShield.stringOf(value);
        if (TracerBizStringUtils.isEmpty(strVal)) {
            // An empty or non-String message gives the text "null".
            return "null";
        }
        Matcher matcher = CELLPHONE.matcher(strVal);
        StringBuffer sb = new StringBuffer();
        // Only standalone 11-digit runs match, so a 15-digit run stays whole; each match becomes
        // like "138****5678".
        while (matcher.find()) {
            matcher.appendReplacement(sb, super.shield(matcher.group(), args));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

}
