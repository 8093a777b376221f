/*
 * Pairs a payment channel configuration id with a ciphertext. Setters return this, so both fields
 * can be set in one chain, and Lombok derives equals, hashCode and toString from the two fields.
 */
package com.zennerix.pay.facade.model;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DecryptDto {

    /**
     * 支付渠道配置Id
     */
    private Long payConfigId;

    /**
     * 加密加签字符串
     */
    private String ciphertext;

    public Long getPayConfigId() {
        return payConfigId;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public DecryptDto setPayConfigId(final Long payConfigId) {
        this.payConfigId = payConfigId;
        return this;
    }

    public DecryptDto setCiphertext(final String ciphertext) {
        this.ciphertext = ciphertext;
        return this;
    }
}
