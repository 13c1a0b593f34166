/*
 * Declares an OpenFeign client for the task center's manual coupon batch endpoints under
 * /couponManual, resolved from the same task-center name and path properties. Its POST calls
 * create batch tasks, then read and change the same records. List and detail share
 * CouponManualListResponse as the record shape, so a code taken from a listed row can be passed to
 * detail or used for a status update.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.task.center.feign.model.bo.CouponManualAddRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualListRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualUpdateStatusRequestParam;
import com.quatatec.task.center.feign.model.vo.CouponManualListResponse;
import com.quatatec.utils.responseinfo.PageInfo;
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${feign.client.task-center.name}",path = "${feign.client.task-center.path}/couponManual")
@Api("批量发券")
public interface CouponManualFeign {
    @RequestMapping(value = "/addBatchTask",method = RequestMethod.POST)
    @ApiOperation("新增")
    ResponseData<String> addBatchTask(@RequestBody CouponManualAddRequestParam requestParam) ;


    /**
     * 查询
     *
     */
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    @ApiOperation("列表查询")
    ResponseData<PageInfo<CouponManualListResponse>> list(@RequestBody CouponManualListRequestParam requestParam) ;

    /**
     * 详情
     *
     */
    @RequestMapping(value = "/detail",method = RequestMethod.POST)
    @ApiOperation("详情")
     ResponseData<CouponManualListResponse> detail(@RequestParam("couponManualCode") String couponManualCode);

    /**
     * 更新状态
     * @param requestParam
     */
    @RequestMapping(value = "/updateStatus",method = RequestMethod.POST)
    @ApiOperation("更新状态")
     ResponseData<Boolean> updateStatus(@RequestBody CouponManualUpdateStatusRequestParam requestParam);
}
