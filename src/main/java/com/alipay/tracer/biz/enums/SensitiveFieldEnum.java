/*
 * Lists field names treated as sensitive, each paired with a shield method string, and finds an
 * entry by field name.
 */
package com.alipay.tracer.biz.enums;

import com.alipay.tracer.biz.util.commonlangs.TracerBizStringUtils;

/**
 * 目前使用的敏感字段
 *
 */
public enum SensitiveFieldEnum {

    /**
     * Each field name equals its constant's name; the method is "begin6_end4" for account,
     * agreement, certificate and card numbers and "all" for the rest, matching method strings in
     * ShieldMethodEnum.
     */
    instAccountNo("instAccountNo", "begin6_end4"), agreementNo("agreementNo", "begin6_end4"), certificateNo(
        "certificateNo", "begin6_end4"), cardNo("cardNo", "begin6_end4"), bankCardNo(
        "bankCardNo",
        "begin6_end4"), validDateYear("validDateYear", "all"), validDateMonth("validDateMonth",
        "all"), password("password", "all"), pinkey("pinkey", "all"), mobileCheckCode(
        "mobileCheckCode", "all");

    private String fieldName;
    private String shieldMethod;

    private SensitiveFieldEnum(String fieldName, String shieldMethod) {
        this.fieldName = fieldName;
        this.shieldMethod = shieldMethod;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getShieldMethod() {
        return this.shieldMethod;
    }

    /**
     * 根据编码得到枚举
     */
    public static SensitiveFieldEnum getEnumByCode(String fieldName) {
        // Scans constants in declaration order and returns the first whose field name matches, or
        // null when none does, so callers must handle null.
        for (SensitiveFieldEnum sensitiveField : SensitiveFieldEnum.values()) {
            if (TracerBizStringUtils.equals(sensitiveField.getFieldName(), fieldName)) {
                return sensitiveField;
            }
        }
        return null;
    }

}
