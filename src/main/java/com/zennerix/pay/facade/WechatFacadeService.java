/*
 * Feign client that posts a NotificationParseDto to the pay service for parsing and returns the
 * result as a String. It has one endpoint for ordinary notifications and one for transfer
 * notifications.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;
import com.zennerix.pay.facade.model.NotificationParseDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface WechatFacadeService {

    @PostMapping(value = "/wechatFacadeService/notificationParse")
    String notificationParse(@RequestBody NotificationParseDto parseDto);

    /**
     * Takes the same DTO type as notificationParse, so only the path marks this as a transfer
     * notification.
     */
    @PostMapping(value = "/wechatFacadeService/transferNotificationParse")
    String transferNotificationParse(@RequestBody NotificationParseDto transferNotificationParseDto);
}
