/*
 * Feign client for order lookups on the pay service. findByOrder sends a whole Order body and
 * findByOrderNum sends only an order number, and both return a single Byte. findOrder fetches the
 * full Order by id.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.Order;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface OrderService {

    /**
     * Has no arguments and no result, so the remote endpoint's side effects are its only outcome.
     */
    @RequestMapping(value = "/queryResults")
    void queryResults();

    @RequestMapping(value = "/queryOrder")
    Byte findByOrder(@RequestBody Order order);

    @Deprecated
    @RequestMapping(value = "/queryAll")
    Byte findByOrderNum(@RequestParam("orderNum") String orderNum);

    @RequestMapping(value = "/queryOrderByOrderId")
    Order findOrder(@RequestParam("orderId") String orderId);
}
