/*
 * Declares an OpenFeign client that asks the task center, under /mktCenterTask, to execute one
 * mass-send message task identified by its code.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${feign.client.task-center.name}", path = "${feign.client.task-center.path}/mktCenterTask")
public interface MktCenterTaskFeign {

    /**
     * The code is sent as a query parameter of the POST, not in a request body.
     */
    @ApiOperation(value = "执行单一群发任务")
    @PostMapping("/batchSendMessageForOne")
    ResponseData<String> batchSendMessageForOne(@RequestParam("mktBatchSendMessageCode") String mktBatchSendMessageCode);
}
