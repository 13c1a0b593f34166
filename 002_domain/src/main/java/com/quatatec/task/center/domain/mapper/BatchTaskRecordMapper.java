/*
 * MyBatis-Plus mapper giving BaseMapper's CRUD methods for BatchTaskRecordPO rows, with none
 * added.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.BatchTaskRecordPO;

public interface BatchTaskRecordMapper extends BaseMapper<BatchTaskRecordPO> {
}
