/*
 * Declares a Spring Cloud OpenFeign client for the task center's batch task endpoints. The service
 * name and base path come from the feign.client.task-center properties, and each method sends a
 * POST to that path plus /batchTask and its own segment.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.basic.feign.model.req.approve.ApproveTaskAuditVO;
import com.quatatec.task.center.feign.model.bo.BatchTaskAddRequestParam;
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(value = "${feign.client.task-center.name}",path = "${feign.client.task-center.path}/batchTask")
@Api("批量任务管理")
public interface BatchTaskFeign {
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    @ApiOperation("add")
    public ResponseData<String> add(@RequestBody BatchTaskAddRequestParam requestParam);

    /**
     * The audit object is encoded as the POST's request body. A Boolean payload comes back inside
     * ResponseData.
     */
    @RequestMapping(value = "/approveTaskAudit",method = RequestMethod.POST)
    @ApiOperation("approveTaskAudit")
    public ResponseData<Boolean> approveTaskAudit(@RequestBody ApproveTaskAuditVO approveTaskAuditVO);
}
