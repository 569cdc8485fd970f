/*
 * Runtime-retained field annotation choosing a ShieldMethodEnum strategy, ALL unless set, plus an
 * addition string array that defaults to empty.
 */
package com.alipay.tracer.biz;

import com.alipay.tracer.biz.enums.ShieldMethodEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 脱敏注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ShieldField {

    ShieldMethodEnum method() default ShieldMethodEnum.ALL;

    String[] addition() default {};
}
