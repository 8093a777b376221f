/*
 * Service names for Feign lookup; PAY_SERVICE names every client declared here.
 */
package com.zennerix.pay.facade.constants;

public final class ServiceNameConstants {

    public static final String PAY_SERVICE = "pay-service";

    public static final String PAY_TIMER = "pay-timer";
}
