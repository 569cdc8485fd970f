/*
 * Checks that getMonitorField returns only @Mfield fields, inherited ones included, sorted by num
 * rather than by declaration order or class.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.Mfield;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class FieldUtilTest {

    static class Parent {
        @Mfield(num = 1)
        String first;
        String unmarked;
    }

    static class Child extends Parent {
        @Mfield(num = 3)
        String third;
        @Mfield(num = 2)
        String second;
    }

    @Test
    public void listsMarkedFieldsByNumWithSuperclassFields() {
        List<String> names = new ArrayList<String>();
        for (Field field : FieldUtil.getMonitorField(new Child())) {
            names.add(field.getName());
        }

        // The order follows num 1, 2, 3 even though Child declares third before second and first
        // comes from Parent.
        assertEquals(Arrays.asList("first", "second", "third"), names);
    }
}
