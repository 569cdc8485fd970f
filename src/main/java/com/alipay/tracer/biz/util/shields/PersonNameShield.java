package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：姓名, 第一个字符脱敏
 *
 */
public class PersonNameShield extends CustomizeShield {

    @Override
    public String shield(Object value, String[] args) {
        // Keeps all but the first character: "张三丰" keeps 2 trailing characters and gives "*三丰".
        return shield(value, 0, stringOf(value).length() - 1);
    }

}
