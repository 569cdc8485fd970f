/*
 * Inherits shield from MAP_SENSITIVE_Shielder; isClean is false, so NestedShield keeps fields
 * using it.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.MAP_SENSITIVE_Shielder;
import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：按敏感字段脱敏
 *
 */
public class MapSensitiveShield extends MAP_SENSITIVE_Shielder implements Shield {

    public boolean isClean() {
        return false;
    }

}
