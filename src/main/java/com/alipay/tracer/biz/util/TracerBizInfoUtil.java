package com.alipay.tracer.biz.util;

import com.alipay.common.tracer.TracerException;
import com.alipay.tracer.biz.logger.BizInfoLogger;
import com.alipay.tracer.biz.model.BizInfo;

/**
 * BizInfoUtil
 *
 */
public class TracerBizInfoUtil {

    /** BizInfo额外信息 */
    protected static ThreadLocal<BizInfo> BIZ_INFO_THREADLOCAL = new ThreadLocal<BizInfo>() {
        // Each thread lazily gets its own BizInfo, so calls from concurrent requests do not mix.
        @Override
        protected BizInfo initialValue() {
            return new BizInfo();
        }
    };

    /**
     * 记录请求执行结果状态
     * <p>
     * 可选值为 Success,Fail,Exception
     * </p>
     *
     * @param result 执行结果
     */
    public static void putResult(BizInfo.Result result) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setResult(result);
    }

    /**
     * 打印业务标签,也称为业务 ID.
     *
     * @param bizId 业务 ID
     */
    public static void putBizId(String bizId) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setBizId(bizId);
    }

    /**
     * 记录背锅用户 ID
     *
     * @param userId 用户 ID
     */
    public static void putUserId(String userId) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setUserId(userId);
    }

    /**
     * 记录 sellerId 卖方信息
     *
     * @param sellerId 卖方 ID
     */
    public static void putSellerId(String sellerId) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setSellerId(sellerId);
    }

    /**
     * 记录 partnerId 标记行业产品信息信息
     *
     * @param partnerId 合作方 ID
     */
    public static void putPartnerId(String partnerId) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setPartnerId(partnerId);
    }

    /**
     * 记录用例 ID
     *
     * @param ucId 用例 ID
     */
    public static void putSysUcId(String ucId) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.setSysUcId(ucId);
    }

    /**
     * 记录其他自定义信息, 可多次调用
     *
     * @param key 键
     * @param value 值
     */
    public static void putExtProperty(String key, String value) {
        BizInfo bizInfo = getAndCreate();
        bizInfo.addProperty(key, value);
    }

    /**
     * 记录业务错误信息, 可多次调用
     *
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     * @throws TracerException
     */
    public static void putBizError(String errorCode, String errorMessage) throws TracerException {
        BizInfo bizInfo = getAndCreate();
        bizInfo.addErrorCode(errorCode, errorMessage);
    }

    /**
     * get() never returns null while initialValue is in place; the null check only matters if that
     * is removed.
     */
    private static BizInfo getAndCreate() {
        BizInfo bizInfo = BIZ_INFO_THREADLOCAL.get();
        if (bizInfo == null) {
            bizInfo = new BizInfo();
            BIZ_INFO_THREADLOCAL.set(bizInfo);
        }
        return bizInfo;
    }

    /**
     * 打印BizInfo至业务日志
     *
     * @throws TracerException
     */
    public static void printBizInfo() throws TracerException {
        // get() here creates an empty BizInfo if none exists, so the null check does not skip
        // printing.
        BizInfo bizInfo = BIZ_INFO_THREADLOCAL.get();
        if (bizInfo != null) {
            try {
                printBizInfo(bizInfo);
            } finally {
                // Clears the thread's data after printing, even when printing throws, so a pooled
                // thread's next request starts fresh.
                BIZ_INFO_THREADLOCAL.remove();
            }
        }
    }

    /**
     * 打印BizInfo至业务日志
     *
     * @throws TracerException
     */
    public static void printBizInfo(BizInfo bizInfo) throws TracerException {
        if (bizInfo != null) {
            BizInfoLogger.getInstance().printBizInfo(bizInfo);
        }
    }

}
