package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 微信转账信息
 */
@Data
public class TransferWechatQueryResultDTO {

    /**
     * 商户订单号
     */
    private String outOrderNo;
    /**
     * 微信单号
     */
    private String transferBillNo;
    /**
     * 收款用户openId
     */
    private String openId;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 状态
     */
    private String state;
}
