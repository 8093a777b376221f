/*
 * Feign client for transfers through the pay service. It offers a generic transfer that posts a
 * TransferDTO, an account query, and a list and a count of orders over a time range. A WeChat
 * group starts, queries and cancels a transfer, each with its own request and result DTO. The
 * time-range calls send start and end as the query parameters startTime and endTime. The WeChat
 * start and query calls mark their bodies @Validated, and the cancel call does not.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.TransferDTO;
import com.zennerix.pay.facade.model.TransferOrderBean;
import com.zennerix.pay.facade.model.TransferWechatCancelDTO;
import com.zennerix.pay.facade.model.TransferWechatCancelResultDTO;
import com.zennerix.pay.facade.model.TransferWechatDTO;
import com.zennerix.pay.facade.model.TransferWechatQueryDTO;
import com.zennerix.pay.facade.model.TransferWechatQueryResultDTO;
import com.zennerix.pay.facade.model.TransferWechatResultDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface TransferService {

    /**
     * 转账
     */
    @RequestMapping(value = "/transfer")
    String transfer(@RequestBody TransferDTO transferDto);


    @RequestMapping(value = "/queryAccount")
    String queryAccount();

    /**
     * The Java name differs from the path: getOrderListByTime is what reaches the server, and the
     * response is decoded into a list of TransferOrderBean.
     */
    @RequestMapping(value = "/getOrderListByTime")
    List<TransferOrderBean> getOrderListFromDb(@RequestParam("startTime") String start
            , @RequestParam("endTime") String end);

    /**
     * Takes the same startTime and endTime parameters as the list call but returns only a count.
     */
    @RequestMapping(value = "/transferCount")
    Integer transferCount(@RequestParam("startTime") String start
            , @RequestParam("endTime") String end);

    /**
     * 发起微信转账
     */
    @PostMapping(value = "/wechatTransfer")
    TransferWechatResultDTO wechatTransfer(@RequestBody @Validated TransferWechatDTO wechatDto);

    /**
     * 获取微信转账信息
     */
    @PostMapping(value = "/wechatTransferQuery")
    TransferWechatQueryResultDTO wechatTransferQuery(@RequestBody @Validated TransferWechatQueryDTO queryDto);

    /**
     * 取消微信转账
     */
    @PostMapping(value = "/wechatTransferCancel")
    TransferWechatCancelResultDTO wechatTransferCancel(@RequestBody TransferWechatCancelDTO cancelDto);
}
