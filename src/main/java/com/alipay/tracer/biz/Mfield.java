/*
 * Runtime-retained annotation for fields, carrying one required int, num, with no default.
 */
package com.alipay.tracer.biz;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mfield {
    int num();
}
