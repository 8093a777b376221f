/*
 * Byte codes for transfer kinds, plus SUCCESS, which a transfer callback result is compared
 * against as the String true rather than a boolean.
 */
package com.zennerix.pay.facade.constants;

/**
 * 转账常量
 *
 */
public class TransferConstants {

    public static final byte ACTIVITY = 1;

    public static final byte SDK_ACTIVITY = 2;

    public static final byte PROMOTION = 4;

    /**
     * 转账回调成功
     */
    public static final String SUCCESS = "true";
}
