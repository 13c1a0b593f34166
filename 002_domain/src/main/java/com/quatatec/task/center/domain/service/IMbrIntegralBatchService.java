package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchPO;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralBatchTaskListRequestParam;

/**
* @description 积分批量处理任务作业表 服务类
**/
public interface IMbrIntegralBatchService extends IService<MbrIntegralBatchPO> {

    /**
    * @description 用户积分变动批量处理
     */
    String add(MbrIntegralAddBatchTaskRequestParam param);

    /**
    * @description 更新积分批量处理详情
     */
    boolean updateStatus(String mbrIntegralBatchCode, Integer status, Integer successCount, Integer failCount);

    /**
    * @description 查询积分批量处理任务
     */
    IPage<MbrIntegralBatchPO> list(MbrIntegralBatchTaskListRequestParam param);
}
