/*
 * Inherits shield from Clean_Shielder; isClean returns true, so NestedShield omits any field using
 * it.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.Clean_Shielder;
import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：清空
 *
 */
public class CleanShield extends Clean_Shielder implements Shield {

    public boolean isClean() {
        return true;
    }

}
