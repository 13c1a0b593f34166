/*
 * MyBatis-Plus mapper for MbrIntegralBatchDetailPO that only inherits BaseMapper's insert, select,
 * update and delete methods.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchDetailPO;

public interface MbrIntegralBatchDetailMapper extends BaseMapper<MbrIntegralBatchDetailPO> {
}
