/*
 * Declares a Feign HTTP client that posts a batch of external-coupon task parameters to the
 * task-center service and returns its wrapped String reply.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.task.center.feign.model.bo.BatchTaskCouponExternalAddRequestParam;
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The service name and base path are read from configuration, and "/couponExternal" is appended to
 * the path, so requests go to {path}/couponExternal/addBatchTask.
 */
@FeignClient(value = "${feign.client.task-center.name}", path = "${feign.client.task-center.path}" + "/couponExternal")
@Api("外部券管理")
public interface TaskCouponExternalFeign {
    /**
     * Sends the parameter object as the POST request body.
     */
    @ApiOperation("addBatchTask")
    @RequestMapping(value = "/addBatchTask", method = RequestMethod.POST)
    ResponseData<String> addBatchTask(@RequestBody BatchTaskCouponExternalAddRequestParam batchCouponExternalBO);

}
