package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：固定电话, 保留前 3 位和后 4 位
 *
 */
public class TelephoneShield extends Begin3End4Shield {

}
