/*
 * Declares an OpenFeign client for the task center's batch points endpoints under /integral,
 * resolved from the task-center name and path properties. A batch task is created through one call
 * and then read at two levels: as paged task summaries and as paged detail rows. Each is a POST
 * whose parameter object is sent as the request body.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralBatchTaskDetailListRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralBatchTaskListRequestParam;
import com.quatatec.task.center.feign.model.vo.MbrIntegralBatchDetailVO;
import com.quatatec.task.center.feign.model.vo.MbrIntegralBatchVO;
import com.quatatec.utils.responseinfo.PageInfo;
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(value = "${feign.client.task-center.name}", path = "${feign.client.task-center.path}/integral")
@Api("积分管理")
public interface IntegralBatchFeign {

    @RequestMapping(value = "/addBatchTask",method = RequestMethod.POST)
    @ApiOperation("新增批量任务")
    public ResponseData<String> addBatchTask(@RequestBody MbrIntegralAddBatchTaskRequestParam requestParam);


    @ApiOperation("查询批量任务列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public ResponseData<PageInfo<MbrIntegralBatchVO>> list(@RequestBody MbrIntegralBatchTaskListRequestParam requestParam);

    /**
     * Pages MbrIntegralBatchDetailVO rows rather than MbrIntegralBatchVO summaries, through its
     * own /listDetail endpoint.
     */
    @ApiOperation("查询批量任务明细列表")
    @RequestMapping(value = "/listDetail", method = RequestMethod.POST)
    public ResponseData<PageInfo<MbrIntegralBatchDetailVO>> listDetail(@RequestBody MbrIntegralBatchTaskDetailListRequestParam requestParam);

}
