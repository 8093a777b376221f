/*
 * Byte codes that tell the two payment channels apart.
 */
package com.zennerix.pay.facade.constants;

public final class PayConstants {

    /**
     * 支付宝支付
     */
    public static final byte ALIPAY = 1;

    /**
     * 微信支付
     */
    public static final byte WEIXIN = 2;
}
