/*
 * Fetches the template SQL record for a business code, accepting only rows that are valid and have
 * task type 1.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.mapper.SysTemplateSqlMapper;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;
import com.quatatec.task.center.domain.service.ISysTemplateSqlService;

import org.springframework.stereotype.Service;

@Service
public class SysTemplateSqlServiceImpl extends ServiceImpl<SysTemplateSqlMapper, SysTemplateSqlPO> implements ISysTemplateSqlService {


    @Override
    public SysTemplateSqlPO getTemplateXml(String businessCode) {
        LambdaQueryWrapper <SysTemplateSqlPO> query = new LambdaQueryWrapper <> ();
        query.eq (SysTemplateSqlPO::getBusinessCode, businessCode)
                .eq (SysTemplateSqlPO::getValid, true)
                .eq (SysTemplateSqlPO::getTaskType, 1);
        // getOne returns null when no row matches. With the MyBatis-Plus default, it throws when
        // more than one row matches, so there can be only one valid type-1 template per business
        // code.
        return  this.getOne (query);
    }
}
