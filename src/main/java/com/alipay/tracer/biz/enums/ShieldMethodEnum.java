/*
 * Enumerates masking strategies, each tying a lowercase method string to the Shield implementation
 * class that performs it. The ShieldField annotation names one of these constants, and callers
 * obtain a Class object through getImplementClass rather than an instance.
 */
package com.alipay.tracer.biz.enums;

import com.alipay.tracer.biz.util.Shield;
import com.alipay.tracer.biz.util.shields.AllShield;
import com.alipay.tracer.biz.util.shields.BankCardNoShield;
import com.alipay.tracer.biz.util.shields.Begin3End4Shield;
import com.alipay.tracer.biz.util.shields.Begin6End4Shield;
import com.alipay.tracer.biz.util.shields.CellphoneShield;
import com.alipay.tracer.biz.util.shields.CellphoneSmsShield;
import com.alipay.tracer.biz.util.shields.CleanShield;
import com.alipay.tracer.biz.util.shields.CompanyRegNoShield;
import com.alipay.tracer.biz.util.shields.CustomizeShield;
import com.alipay.tracer.biz.util.shields.DefaultShield;
import com.alipay.tracer.biz.util.shields.EmailShield;
import com.alipay.tracer.biz.util.shields.IdCardNoShield;
import com.alipay.tracer.biz.util.shields.LoginIdShield;
import com.alipay.tracer.biz.util.shields.MapKeyShield;
import com.alipay.tracer.biz.util.shields.MapSensitiveShield;
import com.alipay.tracer.biz.util.shields.NestedShield;
import com.alipay.tracer.biz.util.shields.NickNameShield;
import com.alipay.tracer.biz.util.shields.PersonNameShield;
import com.alipay.tracer.biz.util.shields.TelephoneShield;

/**
 * PASSWORD and ALL both use AllShield.class, so two method strings lead to the same
 * implementation; each constant's class is fixed, while its method string can be replaced through
 * setMethod.
 */
public enum ShieldMethodEnum {

    /**清洗脱敏*/
    CLEAN("clean", CleanShield.class),

    /**all*/
    ALL("all", AllShield.class),

    /**6 4*/
    BEGIN6_END4("begin6_end4", Begin6End4Shield.class),

    /**3 4*/
    BEGIN3_END4("begin3_end4", Begin3End4Shield.class),

    /**Map Entry*/
    MAP_KEY("map_key", MapKeyShield.class),

    /**敏感信息map**/
    MAP_SENSITIVE_KEY("map_sensitive_key", MapSensitiveShield.class),

    /**密码*/
    PASSWORD("password", AllShield.class),

    /**登录ID*/
    LOGIN_ID("login_id", LoginIdShield.class),

    /**bank card no*/
    BANK_CARD_NO("bank_card_no", BankCardNoShield.class),

    /**cellphone*/
    CELLPHONE("cellphone", CellphoneShield.class),

    /**CELLPHONE_SMS*/
    CELLPHONE_SMS("cellphone_sms", CellphoneSmsShield.class),

    /**telephone*/
    TELEPHONE("telephone", TelephoneShield.class),

    /**email*/
    EMAIL("email", EmailShield.class),

    /**id card no*/
    ID_CARD_NO("id_card_no", IdCardNoShield.class),

    /**person name*/
    PERSON_NAME("person_name", PersonNameShield.class),

    /**nick name*/
    NICK_NAME("nick_name", NickNameShield.class),

    /**company reg no*/
    COMPANY_REG_NO("company_reg_no", CompanyRegNoShield.class),

    /**默认不拦截*/
    DEFAULT("default", DefaultShield.class),

    /**用户自定义策略*/
    CUSTOMIZE("customize", CustomizeShield.class),

    /**嵌套对象处理*/
    NESTED_OBJECT("nested_object", NestedShield.class);

    /**
     * 拦截方法/method
     */
    private String                            method;

    /**
     * 实现类
     */
    private Class<? extends Shield> implementClass;

    /**
     * Enum constructors are implicitly private; each constant supplies its method string and
     * implementation class once, when the enum class is loaded.
     */
    private ShieldMethodEnum(String method, Class<? extends Shield> implementClass) {
        this.method = method;
        this.implementClass = implementClass;
    }

    public String getMethod() {
        return this.method;
    }

    /**
     * Returns the Class object itself, not an instance; it is the same for every caller because
     * implementClass has no setter.
     */
    public Class<? extends Shield> getImplementClass() {
        return implementClass;
    }

    /**
     * Changes the method string on the single shared constant, so every user of that constant in
     * the JVM sees the new value from then on; implementClass is left untouched.
     */
    public void setMethod(String method) {
        this.method = method;
    }
    
}
