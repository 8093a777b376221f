/*
 * Request body for cancelling a WeChat transfer, identified by outer order number, business type
 * and WeChat app id, with Bean Validation constraints on all three fields. Unlike the other DTOs
 * here, its setters return void and cannot be chained.
 */
package com.zennerix.pay.facade.model;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 微信转账撤销
 *
 */
@EqualsAndHashCode
@ToString
public class TransferWechatCancelDTO {

    /**
     * 外部订单号
     */
    @NotBlank(message = "\u5916\u90e8\u8ba2\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a")
    private String outOrderNo;

    /**
     * 转账业务类型
     */
    @NotNull(message = "\u8f6c\u8d26\u4e1a\u52a1\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a")
    private Integer businessType;

    /**
     * 微信appID
     */
    @NotBlank(message = "\u5fae\u4fe1appID\u4e0d\u80fd\u4e3a\u7a7a")
    private String wxAppId;

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setOutOrderNo(final String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setBusinessType(final Integer businessType) {
        this.businessType = businessType;
    }

    public void setWxAppId(final String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
