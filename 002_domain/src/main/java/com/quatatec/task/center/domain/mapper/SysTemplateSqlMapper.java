/*
 * Gives SysTemplateSqlPO the BaseMapper CRUD methods of MyBatis-Plus and adds no queries.
 */
package com.quatatec.task.center.domain.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;

public interface SysTemplateSqlMapper extends BaseMapper<SysTemplateSqlPO> {
}
