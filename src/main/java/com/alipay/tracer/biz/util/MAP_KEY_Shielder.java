/*
 * Renders a Map without the keys named in args. It returns "null" for null input, for null args or
 * for a value that is not a Map.
 */
package com.alipay.tracer.biz.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 脱敏实现：按指定key脱敏(移除指定的key)
 *
 *
 */
public class MAP_KEY_Shielder implements Shielder {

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

        // Keys are removed from a copy, so the caller's map is untouched. The output order follows
        // HashMap, not the source map.
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.putAll(mapVal);
        for (String key : args) {
            map.remove(key);
        }
        return map.toString();
    }
}
