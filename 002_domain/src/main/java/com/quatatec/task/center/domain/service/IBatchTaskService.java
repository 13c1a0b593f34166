/*
 * Declares the batch task operations on top of the generic MyBatis-Plus service for BatchTaskPO.
 * add returns the new task's code, page filters and orders the task list, and updateStatus changes
 * one task's execute status by its code.
 */
package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.BatchTaskPO;
import com.quatatec.task.center.feign.model.bo.BatchTaskAddRequestDTO;

public interface IBatchTaskService extends IService<BatchTaskPO> {

    /**
     * 新增作业
     *
     * @param param
     */
    String add(BatchTaskAddRequestDTO param);

    /**
     * 查询作业列表
     *
     * @param pageNum
     * @param pageSize
     */
    IPage<BatchTaskPO> page(Integer taskType, Integer executeStatus, int pageNum, int pageSize, String orderBy);

    /**
     * 更新作业执行状态
     *
     * @param batchTaskCode
     * @param executeStatus
     * @return
     */
    boolean updateStatus(String batchTaskCode, Integer executeStatus);
}
