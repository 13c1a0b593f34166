/*
 * Creates, lists and updates batch task rows through MyBatis-Plus. add stores the request under a
 * newly generated code and returns that code. page filters by type and execute status and sorts by
 * creation date, and updateStatus sets one task's execute status by its code.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.BatchTaskMapper;
import com.quatatec.task.center.domain.model.entity.BatchTaskPO;
import com.quatatec.task.center.domain.service.IBatchTaskService;
import com.quatatec.task.center.feign.model.bo.BatchTaskAddRequestDTO;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BatchTaskServiceImpl extends ServiceImpl<BatchTaskMapper, BatchTaskPO> implements IBatchTaskService {
    private static final Logger log = LoggerFactory.getLogger(BatchTaskServiceImpl.class);

    @Override
    public String add(BatchTaskAddRequestDTO param) {

        log.info("BatchTaskServiceImpl.add:{}", JacksonUtil.bean2Json(param));

        // The generated code is both the row's lookup key and the return value, and updateStatus
        // matches rows on it.
        String batchTaskCode = BusinessNoUtils.getSystemNo();
        BatchTaskPO po = new BatchTaskPO();
        po.setBatchTaskCode(batchTaskCode);
        po.setBusinessBatchCode(param.getBusinessBatchCode());
        po.setBusinessCode(param.getBusinessCode());
        po.setTaskName(param.getTaskName());
        po.setTaskType(param.getTaskType());
        po.setTaskCount(param.getTaskCount());
        po.setParam(param.getParam());
        po.setCreateUserCode(param.getUserCode());
        po.setCreateUserName(param.getUserName());
        // Execute status is left unset on insert; in this class only updateStatus writes it.
        po.setCreateDate(LocalDateTime.now());
        if(save(po)){
            return batchTaskCode;
        }
        // A failed save returns null rather than throwing, so callers must check for null.
        log.error("新增失败:{}",param.getTaskName());
        return null;
    }

    @Override
    public IPage<BatchTaskPO> page(Integer taskType, Integer executeStatus, int pageNum, int pageSize, String orderBy) {
        log.info("BatchTaskServiceImpl.page");

        Page<BatchTaskPO> userPage = new Page<>(pageNum, pageSize);
        LambdaQueryWrapper<BatchTaskPO> queryWrapper = Wrappers.lambdaQuery();


        // Only the exact string "desc" sorts newest first; null, "DESC" or any other value sorts
        // oldest first.
        if("desc".equals(orderBy)){
            queryWrapper.orderByDesc(BatchTaskPO::getCreateDate);
        }else {
            queryWrapper.orderByAsc(BatchTaskPO::getCreateDate);
        }
        // A null taskType or executeStatus drops that filter, so page(null, null, 1, 20, null)
        // lists all tasks oldest first, 20 per page.
        if(taskType != null){
            queryWrapper.eq(BatchTaskPO::getTaskType, taskType);
        }
        if(executeStatus != null){
            queryWrapper.eq(BatchTaskPO::getExecuteStatus, executeStatus);
        }
        return this.page(userPage, queryWrapper);
    }

    @Override
    public boolean updateStatus(String batchTaskCode, Integer executeStatus) {
        LambdaUpdateWrapper<BatchTaskPO> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BatchTaskPO::getBatchTaskCode,batchTaskCode);
        // Unlike the record-level update, there is no check on the current value. It returns false
        // when no task has this code, and a null executeStatus writes NULL.
        updateWrapper.set(BatchTaskPO::getExecuteStatus,executeStatus);
        return update(null,updateWrapper);
    }
}
