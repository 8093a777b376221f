/*
 * Feign client that submits a scheduled transfer task for a start and end window with an amount,
 * and deletes a task by its id. All values go as query parameters.
 */
package com.zennerix.pay.facade;

import com.zennerix.pay.facade.constants.ServiceNameConstants;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = ServiceNameConstants.PAY_SERVICE)
public interface TransferSchedulerService {

    /**
     * Start, end and amount are plain Strings, so their format is not checked on this side and is
     * passed through as given.
     */
    @RequestMapping(value = "/transferSchedulerService/submit")
    String submit(@RequestParam("start") String start, @RequestParam("end") String end,
                  @RequestParam("amount")String amount);

    @RequestMapping(value = "/transferSchedulerService/deleteTask")
    String deleteTask(@RequestParam("taskId") String taskId);
}
