package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 转账请求
 */
@Data
public class TransferDTO {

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
}
