package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 发起微信转账
 */
@Data
public class TransferWechatDTO {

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
    /**
     * 收款用户openId
     */
    private String openId;
    /**
     * 金额
     */
    private BigDecimal amount;
}
