/*
 * Feign client that posts an order id to the pay service and receives that order's payment channel
 * configuration as a PayConfigDto.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.PayConfigDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface PayConfigFacadeService {

    /**
     * 根据orderId查询支付相关信息
     */
    @PostMapping(value = "/payConfigService/queryByOrderId")
    PayConfigDto queryByOrderId(@RequestBody String orderId);
}
