package com.alipay.tracer.biz.util;

import com.alipay.common.tracer.TracerException;
import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.common.tracer.util.TracerContextUtil;

/**
 * 链路透传业务属性工具类
 *
 *
 */
public class TracerBizUtil {

    /** 租户ID key */
    public static final String TENANT_ID_KEY   = "tenantId";

    /** 影子流量key */
    public static final String SHADOW_TEST_KEY = "shadowTest";

    /** @deprecated 生命周期 ID(bid), 请使用 btype 代替. */
    @Deprecated
    public static final String BIZ_ID_KEY      = "bid";

    /** 链生命周期类型 */
    public static final String BIZ_TYPE_KEY    = "btype";

    /**
     * 获取租户ID
     *
     * @return 返回租户ID
     * @throws TracerException
     */
    public static String getTenantId() throws TracerException {
        return TracerContextUtil.getPenetrateAttribute(TENANT_ID_KEY);
    }

    /**
     * 为链路设置租户ID
     *
     * @param tenantId 租户ID
     * @throws TracerException
     */
    public static void setTenantId(String tenantId) throws TracerException {
        TracerContextUtil.putPenetrateAttribute(TENANT_ID_KEY, tenantId);
    }

    /**
     * 获取（生命周期）应用业务标记.
     *
     * @return 业务标记
     * @throws TracerException 无法获取业务标记
     * @deprecated 生命周期 ID(bid), 请使用 btype 代替.
     */
    @Deprecated
    public static String getBizId() throws TracerException {
        return TracerContextUtil.getPenetrateAttribute(BIZ_ID_KEY);
    }

    /**
     * 获取（生命周期）应用业务标记.
     *
     * @return 业务标记
     * @throws TracerException 无法获取业务标记
     */
    public static String getBizType() throws TracerException {
        return TracerContextUtil.getPenetrateAttribute(BIZ_TYPE_KEY);
    }

    /**
     * 设置（生命周期）应用业务标记
     *
     * 业务标记应该有一定的规则性, 最大 64 个字节。
     *
     * @param bizId 业务标记
     * @throws TracerException 无法获取业务标记
     * @deprecated 生命周期 ID(bid), 请使用 btype 代替.
     */
    @Deprecated
    public static void setBizId(String bizId) throws TracerException {
        // The limit counts bytes in the platform default charset, not characters, so multibyte
        // text hits it sooner. A null bizId throws NullPointerException.
        if (bizId.getBytes().length > 64) {
            throw new IllegalArgumentException("bizId cannot greater than 64 bytes!");
        }
        TracerContextUtil.putPenetrateAttribute(BIZ_ID_KEY, bizId);
    }

    /**
     * 设置（生命周期）应用业务标记
     * <p>
     * btype与bid功能相似，可以用于业务排查定位。btype最大支持50个字节。
     * </p>
     *
     * @param bizType 业务标记
     * @throws TracerException 无法获取业务标记
     */
    public static void setBizType(String bizType) throws TracerException {
        // Same byte-count rule with a 50-byte limit.
        if (bizType.getBytes().length > 50) {
            throw new IllegalArgumentException("bizId cannot greater than 50 bytes!");
        }
        TracerContextUtil.putPenetrateAttribute(BIZ_TYPE_KEY, bizType);
    }

    /**
     * 判断当前业务链路是否为影子测试链路
     * 
     * <p>
     * 影子流量或影子测试(ShadowTest)是一种流量标记|染色的方式。
     * </p>
     * 
     * @return true 表示当前请求是压测流量
     */
    public static boolean isShadowTest() {
        // 检查 AbstractLogContext 对象是否被创建过
        AbstractLogContext abstractLogContext = AbstractLogContext.get();
        // Without a log context there is no pass-through data, so the request counts as not
        // shadow.
        if (abstractLogContext == null) {
            return false;
        }
        String shadowTestString = null;
        try {
        	// A lookup failure is swallowed and counts as not shadow.
        	shadowTestString = TracerContextUtil.getPenetrateAttribute(SHADOW_TEST_KEY);
        } catch(TracerException te){}
        // Only "T", in either case, means shadow traffic, matching what setShadowTest writes.
        return "T".equalsIgnoreCase(shadowTestString);
    }

    /**
     * 设置查询链路是否影子测试链路
     * 
     * @param shadowTest true 表示当前请求是压测流量, 注: 此标记会被透传
     * @throws TracerException
     */
    public static void setShadowTest(boolean shadowTest) throws TracerException {
        // Written as "T" or "F" so the flag is carried along the call chain as a string.
        TracerContextUtil.putPenetrateAttribute(SHADOW_TEST_KEY, shadowTest ? "T" : "F");
    }

}
