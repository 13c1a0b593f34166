/*
 * CRUD access to MbrIntegralBatchPO rows through the methods inherited from MyBatis-Plus
 * BaseMapper alone.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchPO;

public interface MbrIntegralBatchMapper extends BaseMapper<MbrIntegralBatchPO> {
}
