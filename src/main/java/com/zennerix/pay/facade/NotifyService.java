/*
 * Declares a Feign client, found by the service name PAY_SERVICE, that forwards payment, refund
 * and transfer callbacks to the pay service as an OrderCallbackResult body. It also looks up
 * values by a bid passed as a query parameter. OpenFeign builds the implementation at runtime, so
 * each method becomes an HTTP call to the path on its mapping.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.OrderCallbackResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface NotifyService {

    @RequestMapping(value = "/alipay/notify")
    void aliNotify(@RequestBody OrderCallbackResult result);

    @RequestMapping(value = "/wxPay/refund/notify")
    String wxRefundNotify(@RequestBody OrderCallbackResult result) throws Exception;

    @RequestMapping(value = "/wxPay/notify")
    String wxPayNotify(@RequestBody OrderCallbackResult result) throws Exception;

    /**
     * The two deprecated lookups differ only in path. Each sends the bid as the query parameter
     * bid and returns the response as a String.
     */
    @Deprecated
    @RequestMapping(value = "/findPk")
    String pk(@RequestParam("bid") String bid);

    @Deprecated
    @RequestMapping(value = "/findWxKey")
    String wxKey(@RequestParam("bid") String bid);

    /**
     * Unlike the WeChat pay and refund callbacks above, this returns nothing, so a caller learns
     * only whether the call completed or threw.
     */
    @RequestMapping(value = "/wechatTransfer/notify")
    void wxPayTransferNotify(@RequestBody OrderCallbackResult orderResult)throws Exception;

}
