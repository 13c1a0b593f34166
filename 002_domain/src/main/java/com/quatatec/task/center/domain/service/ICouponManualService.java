package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.CouponManualPO;
import com.quatatec.task.center.feign.model.bo.CouponManualAddRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualListRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualUpdateStatusRequestParam;
import com.quatatec.task.center.feign.model.vo.CouponManualListResponse;
import com.quatatec.utils.responseinfo.ResponseData;

/**
* @description 手工发放优惠券表 服务类
**/
public interface ICouponManualService extends IService<CouponManualPO> {
    /**
    * @description 新增优惠券发放任务
    * @param manual 任务信息
    * @return 任务编码
     */
    ResponseData<String> add(CouponManualAddRequestParam manual);

    /**
    * @description 优惠券发放任务分页列表
     */
    IPage<CouponManualListResponse> list(CouponManualListRequestParam param);

    /**
    * @description 查询优惠券发放任务详情
    * @param manualCode 优惠券发放任务code
    * @return 优惠券发放任务po
     */
    CouponManualPO detail(String manualCode);

    /**
    * @description 修改优惠券发放任务状态
    */
    boolean updateStatus(CouponManualUpdateStatusRequestParam param);
}
