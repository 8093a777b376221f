/*
 * Holds one payment channel configuration, as returned by PayConfigFacadeService.queryByOrderId:
 * channel identity, type and status codes, key material, WeChat identifiers and a certificate
 * name. Every field is a wrapper type or String with no default, so any field a response omits
 * reads as null. Setters return this for chaining, and Lombok generates equals, hashCode and
 * toString over all eleven fields.
 */
package com.zennerix.pay.facade.model;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class PayConfigDto {

    /**
     * 配置Id
     */
    private Integer id;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 渠道账号
     */
    private String channelAccount;

    /**
     * 支付类型
     */
    private Byte payType;

    /**
     * 渠道状态
     */
    private Byte channelStatus;

    /**
     * 私钥
     */
    private String privateKey;

    /**
     * 公钥
     */
    private String publicKey;

    /**
     * 客户端类型
     */
    private Byte clientType;

    /**
     * 微信AppId
     */
    private String wxAppid;

    /**
     * 微信key
     */
    private String wxKey;

    /**
     * 证书名称
     */
    private String certName;

    /**
     * Getters return the stored value unchanged, with no fallback for null. This id is an Integer
     * while DecryptDto.setPayConfigId takes a Long, so passing it there needs a conversion such as
     * getId().longValue(), which fails on null.
     */
    public Integer getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelAccount() {
        return channelAccount;
    }

    public Byte getPayType() {
        return payType;
    }

    public Byte getChannelStatus() {
        return channelStatus;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public Byte getClientType() {
        return clientType;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public String getWxKey() {
        return wxKey;
    }

    public String getCertName() {
        return certName;
    }

    /**
     * Each setter stores its argument and returns this, so new
     * PayConfigDto().setId(1).setChannelName("x") builds the object in one expression.
     */
    public PayConfigDto setId(final Integer id) {
        this.id = id;
        return this;
    }

    public PayConfigDto setChannelName(final String channelName) {
        this.channelName = channelName;
        return this;
    }

    public PayConfigDto setChannelAccount(final String channelAccount) {
        this.channelAccount = channelAccount;
        return this;
    }

    /**
     * payType, channelStatus and clientType are Byte codes stored as given, with no range check
     * here.
     */
    public PayConfigDto setPayType(final Byte payType) {
        this.payType = payType;
        return this;
    }

    public PayConfigDto setChannelStatus(final Byte channelStatus) {
        this.channelStatus = channelStatus;
        return this;
    }

    public PayConfigDto setPrivateKey(final String privateKey) {
        this.privateKey = privateKey;
        return this;
    }

    public PayConfigDto setPublicKey(final String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public PayConfigDto setClientType(final Byte clientType) {
        this.clientType = clientType;
        return this;
    }

    public PayConfigDto setWxAppid(final String wxAppid) {
        this.wxAppid = wxAppid;
        return this;
    }

    public PayConfigDto setWxKey(final String wxKey) {
        this.wxKey = wxKey;
        return this;
    }

    public PayConfigDto setCertName(final String certName) {
        this.certName = certName;
        return this;
    }
}
