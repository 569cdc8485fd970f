/*
 * Masks a whole value: any non-empty String becomes "***", while an empty or non-String input
 * yields the text "null".
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

/**
 * 脱敏实现：全部脱敏
 *
 *
 */
public class ALL_Shielder implements Shielder {

    public String shield(Object fieldValue, String[] args) {
        String strVal = "";
        if (fieldValue instanceof String) {
            strVal = String.valueOf(fieldValue);
        }
        if(TracerBizStringUtils.isEmpty(strVal)){
            return "null";
        }
        return "***";
    }

}
