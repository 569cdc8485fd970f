package com.alipay.tracer.biz.util.shields;

/**
 * 敏感数据打印工具
 *
 */
@Deprecated
class SensitiveDataUtil extends com.alipay.service.security.utils.SensitiveDataUtil {

}
