package com.zennerix.pay.facade.model;

import lombok.Data;

/**
 * Answer to a refund request.
 */
@Data
public class RefundResult {

    /**
     * 订单号
     */
    private String orderId;
    /**
     * 退款请求后的订单状态，见OrderStatusEnum
     */
    private Byte status;
}
