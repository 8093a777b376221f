package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The order that every PayService call sends as its body.
 */
@Data
public class Order {

    /**
     * 订单号
     */
    private String orderId;
    /**
     * 支付类型，见PayConstants
     */
    private Byte payType;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 订单状态，见OrderStatusEnum
     */
    private Byte status;
}
