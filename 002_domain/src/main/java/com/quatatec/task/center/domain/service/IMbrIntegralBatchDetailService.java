package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.dto.MbrIntegralBatchTaskDetailListRequestDTO;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchDetailPO;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskDetailRequestParam;

/**
* @description 积分批量处理任务作业明细 服务类
**/
public interface IMbrIntegralBatchDetailService extends IService<MbrIntegralBatchDetailPO> {

    /**
    * @description 新增积分批量处理任务作业明细
     */
    String add(MbrIntegralAddBatchTaskDetailRequestParam param);

    /**
    * @description  查询积分批量处理任务作业明细详情
     */
    MbrIntegralBatchDetailPO detail(String mbrIntegralBatchCode, String cardNo);

    /**
    * @description  分页查询积分批量处理任务作业明细列表
     */
    IPage<MbrIntegralBatchDetailPO> list(MbrIntegralBatchTaskDetailListRequestDTO param);

    /**
    * @description 更新执行结果
     */
    boolean updateStatus(String mbrIntegralBatchCodeDetail, Integer status, String failDetail);
}
