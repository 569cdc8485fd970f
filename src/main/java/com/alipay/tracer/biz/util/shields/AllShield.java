/*
 * Inherits shield from ALL_Shielder; isClean returns false, so NestedShield keeps fields using it.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.ALL_Shielder;
import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：全部脱敏
 *
 */
public class AllShield extends ALL_Shielder implements Shield {

    public boolean isClean() {
        return false;
    }

}
