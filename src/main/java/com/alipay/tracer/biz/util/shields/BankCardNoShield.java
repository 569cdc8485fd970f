package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：银行卡号, 保留前 6 位和后 4 位
 *
 */
public class BankCardNoShield extends Begin6End4Shield {

}
