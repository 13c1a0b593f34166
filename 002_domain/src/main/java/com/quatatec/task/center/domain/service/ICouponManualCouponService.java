package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.CouponManualCouponPO;
import com.quatatec.task.center.feign.model.bo.CouponManualCouponAddRequestParam;

import java.util.List;

/**
* @description 优惠券发放记录表 服务类
**/
public interface ICouponManualCouponService extends IService<CouponManualCouponPO> {
    /**
    * @description 新增优惠券发放记录
    **/
    boolean add(CouponManualCouponAddRequestParam manualCoupon);

    /**
    * @description 删除指定的优惠券发放记录
    **/
    boolean delete(String couponManualCode, String couponDefinitionCode);

    /**
    * @description 获取指定发放任务下的 所有优惠券发放记录
    **/
    List<CouponManualCouponPO> list(String couponManualCode);
}
