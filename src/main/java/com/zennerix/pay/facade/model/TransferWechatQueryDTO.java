/*
 * Request fields for querying a WeChat transfer; all three are required.
 */
package com.zennerix.pay.facade.model;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class TransferWechatQueryDTO {

    /**
     * 订单号
     */
    @NotBlank(message = "外部订单号不能为空")
    private String outOrderNo;
    /**
     * 业务类型
     */
    @NotNull(message = "转账业务类型不能为空")
    private Integer businessType;
    /**
     * 微信appId
     */
    @NotBlank(message = "微信appID不能为空")
    private String wxAppId;
}
