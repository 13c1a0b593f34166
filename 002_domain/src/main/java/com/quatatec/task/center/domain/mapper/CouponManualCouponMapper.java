/*
 * Gives CouponManualCouponPO the CRUD methods of MyBatis-Plus BaseMapper and declares none of its
 * own.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.CouponManualCouponPO;

public interface CouponManualCouponMapper extends BaseMapper<CouponManualCouponPO> {
}
