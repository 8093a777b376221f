/*
 * Feign client for complaint-notification settings keyed by a rule id. The save and query calls
 * send that id via GET as the query parameter id, and notify posts a NotificationParseDto along
 * with the same id.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.NotificationParseDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface PayComplaintService {

    /**
     * 设置投诉通知
     */
    @GetMapping("/pay/complaint/save")
    void saveComplaintUrl(@RequestParam("id") Integer ruleId, @RequestParam("create") Boolean cancel);

    /**
     * 查询投诉通知
     */
    @GetMapping("/pay/complaint/query")
    Object queryComplaintUrl(@RequestParam("id") Integer ruleId);


    /**
     * 投诉通知回调
     */
    @PostMapping(value = "/pay/complaint/notify")
    void notify(@RequestParam("id") Integer ruleId, @RequestBody NotificationParseDto parseDto);
}
