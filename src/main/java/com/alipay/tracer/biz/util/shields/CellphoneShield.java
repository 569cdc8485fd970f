package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：手机号, 保留前 3 位和后 4 位
 *
 */
public class CellphoneShield extends Begin3End4Shield {

}
