package com.zennerix.pay.facade.model;

import lombok.Data;

/**
 * A WeChat Pay notification as it was received: its Wechatpay-* headers and its body.
 */
@Data
public class NotificationParseDto {

    /**
     * 证书序列号 Wechatpay-Serial
     */
    private String serialNumber;
    /**
     * 随机串 Wechatpay-Nonce
     */
    private String nonce;
    /**
     * 签名 Wechatpay-Signature
     */
    private String signature;
    /**
     * 时间戳 Wechatpay-Timestamp
     */
    private String timestamp;
    /**
     * 通知报文
     */
    private String body;
}
