/*
 * MyBatis-Plus mapper for BatchTaskPO; it adds nothing to BaseMapper's CRUD methods.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.BatchTaskPO;

public interface BatchTaskMapper extends BaseMapper<BatchTaskPO> {
}
