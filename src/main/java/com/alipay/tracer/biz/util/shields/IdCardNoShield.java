package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：身份证号, 保留前 6 位和后 4 位
 *
 */
public class IdCardNoShield extends Begin6End4Shield {

}
