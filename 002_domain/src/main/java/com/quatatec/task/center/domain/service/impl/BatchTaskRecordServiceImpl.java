/*
 * Reads and updates the records of a batch task through MyBatis-Plus wrappers, finding each record
 * by batchTaskCode plus businessCode. page walks one task's records in id order and can resume
 * after a given id. updateStatus writes a status only when it differs from the stored one.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.mapper.BatchTaskRecordMapper;
import com.quatatec.task.center.domain.model.entity.BatchTaskRecordPO;
import com.quatatec.task.center.domain.service.IBatchTaskRecordService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class BatchTaskRecordServiceImpl extends ServiceImpl<BatchTaskRecordMapper, BatchTaskRecordPO> implements IBatchTaskRecordService {

    @Override
    public BatchTaskRecordPO detail(String batchTaskCode, String businessCode) {
        // Returns null when no record matches; the default getOne throws when several do.
        LambdaQueryWrapper<BatchTaskRecordPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BatchTaskRecordPO::getBatchTaskCode, batchTaskCode);
        queryWrapper.eq(BatchTaskRecordPO::getBusinessCode, businessCode);
        return getOne(queryWrapper);
    }

    @Override
    public IPage<BatchTaskRecordPO> page(String batchTaskCode, Integer status, Long minId, int pageNum, int pageSize) {
        LambdaQueryWrapper<BatchTaskRecordPO> queryWrapper = new LambdaQueryWrapper<>();
        // Id order lets callers resume: if a page of 100 ends at id 250, calling again with minId
        // 250 and pageNum 1 returns the next ids above 250.
        queryWrapper.orderByAsc(BatchTaskRecordPO::getId);
        queryWrapper.eq(BatchTaskRecordPO::getBatchTaskCode, batchTaskCode);
        // A null status or minId drops that filter.
        if(status != null){
            queryWrapper.eq(BatchTaskRecordPO::getStatus, status);
        }
        if(minId != null){
            // 从指定id开始查询（大于此id）
            queryWrapper.gt(BatchTaskRecordPO::getId, minId);
        }
        return page(new Page<>(pageNum,pageSize),queryWrapper);
    }

    @Override
    public boolean updateStatus(String batchTaskCode, String businessCode, Integer status, String failDetail) {
        LambdaUpdateWrapper<BatchTaskRecordPO> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BatchTaskRecordPO::getBatchTaskCode, batchTaskCode);
        updateWrapper.eq(BatchTaskRecordPO::getBusinessCode, businessCode);
        // Skipping rows already at this status makes a repeat call return false, so false means
        // the record is missing or already unchanged.
        updateWrapper.ne(BatchTaskRecordPO::getStatus,status);
        updateWrapper.set(BatchTaskRecordPO::getStatus, status);
        // A blank failDetail keeps the stored detail.
        if(StringUtils.isNotBlank(failDetail)){
            updateWrapper.set(BatchTaskRecordPO::getFailDetail, failDetail);
        }
        return update(null, updateWrapper);
    }
}
