/*
 * Serializable transfer result carrying the merchant order number, WeChat bill number, time, state
 * and package info, all as strings.
 */
package com.zennerix.pay.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class TransferWechatResultDTO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 5145504887646756117L;
    /**
     * 商户订单号
     */
    private String outOrderNo;
    /**
     * 微信单号
     */
    private String transferBillNo;
    /**
     * 转账时间
     */
    private String transferTime;
    /**
     * 状态
     */
    private String state;
    private String packageInfo;
}
