/*
 * Feign client for the order payment lifecycle on the pay service, and every call sends the whole
 * Order as its body. Only pay and refund return a result: a String and a RefundResult. close,
 * query and refundQuery return nothing, so callers see only completion or an exception.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.Order;
import com.zennerix.pay.facade.model.RefundResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface PayService {

    @RequestMapping(value = "/pay")
    String pay(@RequestBody Order order);

    @RequestMapping(value = "/close")
    void close(@RequestBody Order order);

    @RequestMapping(value = "/query")
    void query(@RequestBody Order order);

    @RequestMapping(value = "/refund")
    RefundResult refund(@RequestBody Order order);

    @RequestMapping(value = "/refundQuery")
    void refundQuery(@RequestBody Order order);
}
