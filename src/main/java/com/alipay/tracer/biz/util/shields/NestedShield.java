/*
 * Renders an object as "{name=value, ...}" from the fields FieldUtil.getMonitorField returns, in
 * that order. A field with no @ShieldField prints through String.valueOf. An annotated field is
 * masked by a fresh instance of its strategy class, or left out entirely when that strategy is
 * clean.
 */
package com.alipay.tracer.biz.util.shields;

import com.alipay.tracer.biz.ShieldField;
import com.alipay.tracer.biz.util.FieldUtil;
import com.alipay.tracer.biz.util.Shield;

import java.lang.reflect.Field;

/**
 * 脱敏实现：嵌套对象, 按 @Mfield 顺序输出字段, 有 @ShieldField 的字段按其策略脱敏
 *
 */
public class NestedShield implements Shield {

    /**
     * Gives "{name=value, ...}"; a field whose strategy is a clean one is left out.
     */
    public String shield(Object value, String[] args) {
        // A null object gives "null", not "{}".
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (Field field : FieldUtil.getMonitorField(value)) {
            ShieldField shieldField = field.getAnnotation(ShieldField.class);
            try {
                // Needed to read non-public fields, including inherited ones, of classes in other
                // packages.
                field.setAccessible(true);
                Object fieldValue = field.get(value);
                String strVal;
                if (shieldField == null) {
                    strVal = String.valueOf(fieldValue);
                } else {
                    // Creates a new strategy per field on every call; this needs an accessible
                    // no-arg constructor, and a failure surfaces as IllegalStateException.
                    Shield shield = shieldField.method().getImplementClass().newInstance();
                    if (shield.isClean()) {
                        continue;
                    }
                    strVal = shield.shield(fieldValue, shieldField.addition());
                }
                // The separator is added only once sb holds more than "{". Example: the test
                // Contact gives "{name=Li, phone=138****5678}", with token dropped.
                sb.append(sb.length() > 1 ? ", " : "").append(field.getName()).append('=').append(strVal);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read field " + field.getName(), e);
            } catch (InstantiationException e) {
                throw new IllegalStateException("cannot create shield of field " + field.getName(), e);
            }
        }
        return sb.append('}').toString();
    }

    public boolean isClean() {
        return false;
    }

}
