/*
 * Renders a copy of a Map in which each key listed in SensitiveFieldEnum is masked through
 * ShielderHelper by the method configured for it. args must be non-null but is otherwise unused.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.enums.SensitiveFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 脱敏实现：按敏感字段脱敏
 *
 *
 */
public class MAP_SENSITIVE_Shielder implements Shielder {

    private ShielderHelper helper = new ShielderHelper();

    public String shield(Object fieldValue, String[] args) {
        if (fieldValue == null || args == null) {
            return "null";
        }
        Map<Object, Object> mapVal = null;
        if (fieldValue instanceof Map) {
            mapVal = (Map<Object, Object>) fieldValue;
        }
        if (mapVal == null) {
            return "null";
        }
        // Because masking happens on a copy, the caller's map stays unchanged. Sensitive keys that
        // are absent or null in the map are skipped by the helper.
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.putAll(mapVal);
        for (SensitiveFieldEnum sensitiveField : SensitiveFieldEnum.values()) {
            helper.shieldMap(map, sensitiveField.getFieldName(), sensitiveField.getShieldMethod());
        }
        return map.toString();
    }
}
