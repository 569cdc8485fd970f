/*
 * Maps shield method names to shielder instances and replaces a single map entry with its masked
 * text.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.enums.ShieldMethodEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 脱敏
 *
 *
 */
class ShielderHelper {

    private Map<String/* ShieldMethod */, Shielder> shielderMap;

    public ShielderHelper() {
        shielderMap = new HashMap<String, Shielder>();
        shielderMap.put(ShieldMethodEnum.BEGIN6_END4.getMethod(), new BEGIN6_END4_Shielder());
        shielderMap.put(ShieldMethodEnum.BEGIN3_END4.getMethod(), new BEGIN3_END4_Shielder());
        shielderMap.put(ShieldMethodEnum.ALL.getMethod(), new ALL_Shielder());
    }

    public void shieldMap(Map<Object, Object> map, String keyName, String shieldMethod) {
        Object obj = null;
        try {
            // If the lookup throws, or the value is missing or null, the map is left as it was.
            obj = map.get(keyName);
        } catch (Exception e) {
            return;
        }
        if (obj == null) {
            return;
        }
        Shielder shielder = shielderMap.get(shieldMethod);
        // The value is turned into a String first, because the registered shielders mask only
        // String input. Only the three methods registered in the constructor resolve to a
        // shielder.
        map.put(keyName, shielder.shield(obj.toString(), null));
    }

}
