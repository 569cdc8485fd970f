/*
 * Picks email masking when the string value contains '@' and cellphone masking otherwise.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.util.Shield;

/**
 * 脱敏实现：登录ID, 含 '@' 的按邮箱脱敏, 其余按手机号脱敏
 *
 */
public class LoginIdShield extends EmailShield {

    private final Shield cellphoneShield = new CellphoneShield();

    @Override
    public String shield(Object value, String[] args) {
        // Non-String values become "" here, so they have no '@' and go to the cellphone shield.
        if (stringOf(value).indexOf('@') >= 0) {
            return super.shield(value, args);
        }
        return cellphoneShield.shield(value, args);
    }

}
