package com.alipay.tracer.biz.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Business data of a span. This is an important part of span model.
 * Business data mainly includes metadata and custom business data. User-defined business data is contained in the properties field.
 * Compared with other fields of span, BizInfo is designed exclusively for business classifiers and custom key-value pairs.
 */
public class BizInfo {

    /**
     * Business execution status.
     */
    public enum Result {
        /** Business execution success */
        SUCCESS("00"),
        /** Execution success but logical error */
        FAIL("01"),
        /** Business execution exception */
        EXCEPTION("02");

        /**
         * Two-character code that toString() returns, e.g. "00" for SUCCESS, so logs show the code
         * rather than the constant name.
         */
        private String result;

        Result(String code) {
            this.result = code;
        }

        @Override
        public String toString() {
            return result;
        }

    }

    /** SellerId for marking seller information */
    public final static String SELLER_ID          = "sellerId";
    /** PartnerId for marking industry product information */
    public final static String PARTNER_ID         = "partnerId";
    /** Marking use case id */
    public final static String SYS_USE_CASE_ID    = "sysUcId";

    /** Result The result of business request execution */
    private Result             result             = Result.SUCCESS;
    /** bizId marks the business ID */
    private String             bizId              = "";
    /** Blame userId for the customer user */
    private String             userId             = "";
    /** Error code, which can be combined by calling multiple error calls */
    private String             errorCode          = "";
    /** Error description can be combined with multiple error callings */
    private String             errorDesc          = "";
    /** Key-value pair */
    private Map<String, String> properties         = new HashMap<String, String>();

    /**
     * Starts as "" and not null, but setBizId can store null.
     */
    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Gets the result of business request execution
     *
     * @return resultStatus
     * @see Result
     */
    public Result getResult() {
        return result;
    }

    /**
     * Set the result of business request execution
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Seller, partner and use-case IDs live in the properties map under the SELLER_ID, PARTNER_ID
     * and SYS_USE_CASE_ID keys, so they also show in getProperties() and a custom property with
     * the same key overwrites them.
     */
    public String getSellerId() {
        return this.properties.get(SELLER_ID);
    }

    public void setSellerId(String sellerId) {
        addProperty(SELLER_ID, sellerId);
    }

    public String getSysUseCaseId() {
        return this.properties.get(SYS_USE_CASE_ID);
    }

    public void setSysUcId(String sysUcId) {
        addProperty(SYS_USE_CASE_ID, sysUcId);
    }

    public String getPartnerId() {
        return this.properties.get(PARTNER_ID);
    }

    public void setPartnerId(String partnerId) {
        addProperty(PARTNER_ID, partnerId);
    }

    public String getErrorCode() {
       if  (this.errorCode.endsWith("@@")){
            return errorCode.substring(0, this.errorCode.length() - 2);
       }
       return this.errorCode;
    }

    public void addErrorCode(String errorCode, String errorDesc) {
        // A null code or description is stored as "" so the code and description lists keep the
        // same number of "@@"-separated entries.
        if (null == errorCode) {
            errorCode = "";
        }
        if (null == errorDesc) {
            errorDesc = "";
        }
        this.errorCode += errorCode;
        this.errorCode += "@@";
        this.errorDesc += errorDesc;
        this.errorDesc += "@@";
    }

    /**
     * Same trimming as getErrorCode: "timeout@@" comes back as "timeout".
     */
    public String getErrorDesc() {
        if  (this.errorDesc.endsWith("@@")){
            return errorDesc.substring(0, this.errorDesc.length() - 2);
        }
        return this.errorDesc;
    }

    /**
     * Returns the live map, so callers' changes go straight into this BizInfo.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public void addProperty(String key, String value) {
        this.properties.put(key, value);
    }


}
