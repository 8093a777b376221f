/*
 * Business-type codes held as byte constants in a final class.
 */
package com.zennerix.pay.facade.constants;

public final class BusinessConstants {

    /**
     * 业务类型 信用返
     */
    public static final byte CREDIT = 1;

}
