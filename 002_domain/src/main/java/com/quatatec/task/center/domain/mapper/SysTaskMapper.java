/*
 * MyBatis-Plus mapper for SysTaskPO; every method it offers comes from BaseMapper.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.SysTaskPO;

public interface SysTaskMapper extends BaseMapper<SysTaskPO> {
}
