package com.alipay.tracer.biz.util.shields;

/**
 * 脱敏实现：企业注册号, 保留前 6 位和后 4 位
 *
 */
public class CompanyRegNoShield extends Begin6End4Shield {

}
