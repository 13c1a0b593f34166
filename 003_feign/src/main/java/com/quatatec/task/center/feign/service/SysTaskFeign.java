/*
 * Declares an OpenFeign client that POSTs a task code, as the taskCode query parameter, to the
 * task center's /sysTask/getCountByTaskCode endpoint and receives a Long count wrapped in
 * ResponseData.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${feign.client.task-center.name}", path = "${feign.client.task-center.path}/sysTask")
public interface SysTaskFeign {

    @PostMapping(value = "/getCountByTaskCode")
    ResponseData<Long> getCountByTaskCode(@RequestParam("taskCode") String taskCode);
}
