package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;

/**
* @description 模板sql表 服务类
**/
public interface ISysTemplateSqlService extends IService<SysTemplateSqlPO> {


    /**
     * Returns the template SQL record stored under businessCode.
     */
    SysTemplateSqlPO getTemplateXml(String businessCode);

}
