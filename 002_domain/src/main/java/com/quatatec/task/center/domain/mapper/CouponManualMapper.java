package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.quatatec.task.center.domain.model.entity.CouponManualPO;
import com.quatatec.task.center.feign.model.bo.CouponManualListRequestParam;
import com.quatatec.task.center.feign.model.vo.CouponManualListResponse;

import org.apache.ibatis.annotations.Param;

public interface CouponManualMapper extends BaseMapper<CouponManualPO> {

    /**
     * Tasks newest first, each with its coupon definitions' names and codes joined by commas (see the XML).
     */
    IPage<CouponManualListResponse> listDetail(IPage<CouponManualListResponse> page, @Param("param") CouponManualListRequestParam param);
}
