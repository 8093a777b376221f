package com.zennerix.pay.facade.model;

import lombok.Data;

/**
 * A channel callback, already mapped by the caller.
 */
@Data
public class OrderCallbackResult {

    /**
     * 订单号；微信转账回调时为商户订单号outOrderNo
     */
    private String orderId;
    /**
     * 回调状态：支付、退款回调见OrderStatusEnum，转账回调见TransferStatusEnum
     */
    private Byte status;
}
