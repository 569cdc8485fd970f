/*
 * Finds the fields of an object's class and its superclasses that carry @Mfield, sorts them by num
 * and caches the list per class name. getMonitorField collects fields through the recursive
 * appendField, then filters and sorts them once. Later calls for the same class are served from
 * the shared map.
 */
package com.alipay.tracer.biz.util;

import com.alipay.tracer.biz.Mfield;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务 Field 日志输出工具类
 *
 *
 */
public class FieldUtil {

    /** VM 级缓存字段对象列表(ClassName => List<Field>) */
    private static Map<String/* Class Name */, List<Field>> monitorFields = new ConcurrentHashMap<String, List<Field>>();

    /**
     * 获取可监控字段
     *
     * @param object 通过检查 object 的 Class 和其父类 Class 的字段上的注解决定是否输出该字段
     * @return 返回字段列表,如果没有标记 @Mfield 返回空 List
     */
    public static List<Field> getMonitorField(Object object) {
        String objName = object.getClass().getName();
        List<Field> mlist = monitorFields.get(objName);
        // A cache hit returns the same list instance to every caller, so callers must not modify
        // it.
        if (mlist != null) {
            return mlist;
        }
        List<Field> fieldList = new ArrayList<Field>();
        List<Field> mfieldList = new ArrayList<Field>();
        appendField(fieldList, object.getClass());
        for (Field field : fieldList) {
            Mfield mfield = field.getAnnotation(Mfield.class);
            if (mfield == null) {
                continue;
            }
            mfieldList.add(field);
        }

        // Collections.sort is stable, so fields with an equal num keep their collected order:
        // subclass fields first, then each superclass in turn. Nums 2,1 sort to 1,2.
        Collections.sort(mfieldList, new Comparator<Field>() {
            public int compare(Field field1, Field field2) {
                Mfield mfield1 = field1.getAnnotation(Mfield.class);
                Mfield mfield2 = field2.getAnnotation(Mfield.class);
                int f1 = mfield1.num();
                int f2 = mfield2.num();
                return f1 - f2;
            }
        });

        // When two threads miss the cache together, both build the list, and the later put
        // replaces the earlier one with equal content.
        monitorFields.put(objName, mfieldList);

        return mfieldList;
    }

    /**
     * 获取所有字段（包括父类字段）
     *
     * @param fieldList 字段列表
     * @param clazz 对象的 Class
     */
    private static void appendField(List<Field> fieldList, Class<?> clazz) {
        // The name check ends the walk at Object, so Object's own fields are never collected.
        if (Object.class.getName().equals(clazz.getName())) {
            return;
        }
        fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));

        appendField(fieldList, clazz.getSuperclass());
    }

}
