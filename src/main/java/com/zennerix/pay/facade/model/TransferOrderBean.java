package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 转账记录
 */
@Data
public class TransferOrderBean {

    /**
     * 转账订单号
     */
    private String orderNo;
    /**
     * 收款账号
     */
    private String account;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 转账类型，见TransferConstants
     */
    private Byte type;
    /**
     * 转账状态，见TransferStatusEnum
     */
    private Byte status;
    /**
     * 创建时间 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
}
