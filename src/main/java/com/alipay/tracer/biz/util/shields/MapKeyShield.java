/*
 * Inherits shield from MAP_KEY_Shielder; isClean is false, so NestedShield keeps fields using it.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.MAP_KEY_Shielder;
import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：按指定key脱敏(移除指定的key)
 *
 */
public class MapKeyShield extends MAP_KEY_Shielder implements Shield {

    public boolean isClean() {
        return false;
    }

}
