package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.BatchTaskRecordPO;

/**
 * Records of one batch task, each addressed by the pair batchTaskCode plus businessCode. Status
 * updates go through that pair rather than the row id.
 */
public interface IBatchTaskRecordService extends IService<BatchTaskRecordPO> {

    /**
     * 查询详情
     *
     * @param batchTaskCode
     * @param businessCode
     * @return
     */
    BatchTaskRecordPO detail(String batchTaskCode, String businessCode);

    /**
     * 分页查询
     *
     * @param batchTaskCode
     * @param status
     * @param minId
     * @param pageNum
     * @param pageSize
     * @return
     */
    IPage<BatchTaskRecordPO> page(String batchTaskCode, Integer status, Long minId, int pageNum, int pageSize);

    /**
     * 作业状态更新
     *
     * @param batchTaskCode
     * @param businessCode
     * @param status
     * @param failDetail
     */
    boolean updateStatus(String batchTaskCode, String businessCode, Integer status, String failDetail);
}
