/*
 * Inherits shield from BEGIN3_END4_Shielder; isClean is false. CellphoneShield, TelephoneShield
 * and CellphoneSmsShield build on it.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.BEGIN3_END4_Shielder;
import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：保留前 3 位和后 4 位
 *
 */
public class Begin3End4Shield extends BEGIN3_END4_Shielder implements Shield {

    public boolean isClean() {
        return false;
    }

}
