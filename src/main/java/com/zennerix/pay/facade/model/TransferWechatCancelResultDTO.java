package com.zennerix.pay.facade.model;

import lombok.Data;

/**
 * 微信转账撤销结果
 */
@Data
public class TransferWechatCancelResultDTO {

    /**
     * 商户订单号
     */
    private String outOrderNo;
    /**
     * 微信单号
     */
    private String transferBillNo;
    /**
     * 撤销后的状态
     */
    private String state;
}
