/*
 * Stores and queries member points batch task records through MyBatis-Plus. add builds a record
 * under a newly generated business code and returns that code. updateStatus later finds the record
 * by that code, sets its status and adds deltas to its running success and failure counters. list
 * pages through records newest first, with optional name and creation-date filters. The batch code
 * is the key that links a created record to its later status updates.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.MbrIntegralBatchMapper;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchPO;
import com.quatatec.task.center.domain.service.IMbrIntegralBatchService;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralBatchTaskListRequestParam;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MbrIntegralBatchServiceImpl extends ServiceImpl<MbrIntegralBatchMapper, MbrIntegralBatchPO> implements IMbrIntegralBatchService {

    private static final Logger log = LoggerFactory.getLogger(MbrIntegralBatchServiceImpl.class);

    @Override
    public String add(MbrIntegralAddBatchTaskRequestParam requestParam) {
        log.info("MbrIntegralBatchServiceImpl.add:{}", JacksonUtil.bean2Json(requestParam));
        // The generated code is both stored on the record and returned, so the caller must keep it
        // to pass to updateStatus.
        String mbrIntegralBatchCode = BusinessNoUtils.getSystemNo();
        MbrIntegralBatchPO mbrIntegralBatch = new MbrIntegralBatchPO();
        mbrIntegralBatch.setMbrIntegralBatchCode(mbrIntegralBatchCode);
        mbrIntegralBatch.setTaskName(requestParam.getTaskName());
        mbrIntegralBatch.setUrl(requestParam.getUrl());
        mbrIntegralBatch.setCreateUserCode(requestParam.getUserCode());
        mbrIntegralBatch.setCreateUserName(requestParam.getUserName());
        mbrIntegralBatch.setCreateDate(LocalDateTime.now());
        // save returns false when the insert did not persist. In that case the method logs and
        // returns null instead of throwing, so callers must check for null before using the code.
        if (save(mbrIntegralBatch)) {
            return mbrIntegralBatchCode;
        }
        log.error("MbrIntegralBatchServiceImpl.add:新增会员积分批量任务失败");
        return null;
    }

    @Override
    public boolean updateStatus(String mbrIntegralBatchCode, Integer status, Integer successCount, Integer failCount) {
        LambdaUpdateWrapper<MbrIntegralBatchPO> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper
                .eq(MbrIntegralBatchPO::getMbrIntegralBatchCode, mbrIntegralBatchCode)
                .set(MbrIntegralBatchPO::getStatus, status);
        if (successCount != null) {
            // The counters are incremented in SQL instead of being overwritten, so repeated calls
            // add up: calls with successCount 5 and then 3 raise success_count by 8 in total. A
            // null count leaves that column untouched.
            updateWrapper.setSql("success_count = success_count + " + successCount);
        }
        if (failCount != null) {
            updateWrapper.setSql("fail_count = fail_count + " + failCount);
        }
        // With a null entity, only the set and setSql clauses of the wrapper form the UPDATE. The
        // boolean is true when at least one row with that batch code was affected.
        return update(null, updateWrapper);
    }

    @Override
    public IPage<MbrIntegralBatchPO> list(MbrIntegralBatchTaskListRequestParam param) {
        // 分页信息
        Page<MbrIntegralBatchPO> userPage = new Page<>(param.getPageNum(), param.getPageSize());
        // 构建查询条件
        LambdaQueryWrapper<MbrIntegralBatchPO> queryWrapper = Wrappers.lambdaQuery();
        // 创建时间降序排序
        queryWrapper.orderByDesc(MbrIntegralBatchPO::getCreateDate);

        // 模糊查询
        if (StringUtils.isNotBlank(param.getTaskName())) {
            queryWrapper.like(MbrIntegralBatchPO::getTaskName, param.getTaskName());
        }
        if (param.getCreateDateStart() != null) {
            // The start bound is inclusive and the end bound below is exclusive. A range from day
            // 1 00:00 to day 2 00:00 therefore covers exactly day 1.
            queryWrapper.ge(MbrIntegralBatchPO::getCreateDate, param.getCreateDateStart());
        }
        if (param.getCreateDateEnd() != null) {
            queryWrapper.lt(MbrIntegralBatchPO::getCreateDate, param.getCreateDateEnd());
        }
        return page(userPage, queryWrapper);
    }


}
