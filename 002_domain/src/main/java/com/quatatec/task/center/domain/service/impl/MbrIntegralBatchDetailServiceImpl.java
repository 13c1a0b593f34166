/*
 * Stores the per-card rows of a batch points task and tracks each row's processing status. add
 * saves one card's points change under a generated detail code. detail finds the row for a batch
 * and card, and list pages through a batch's rows with optional status and card filters.
 * updateStatus moves a single row to a new status and records a failure detail when one is given.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.MbrIntegralBatchDetailMapper;
import com.quatatec.task.center.domain.model.dto.MbrIntegralBatchTaskDetailListRequestDTO;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchDetailPO;
import com.quatatec.task.center.domain.service.IMbrIntegralBatchDetailService;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskDetailRequestParam;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 批量积分任务明细表 服务实现类
 * </p>
 *
 */
@Service
public class MbrIntegralBatchDetailServiceImpl extends ServiceImpl<MbrIntegralBatchDetailMapper, MbrIntegralBatchDetailPO> implements IMbrIntegralBatchDetailService {

    private static final Logger log = LoggerFactory.getLogger(MbrIntegralBatchDetailServiceImpl.class);

    @Override
    public String add(MbrIntegralAddBatchTaskDetailRequestParam param) {
        log.info("MbrIntegralBatchDetailServiceImpl.add:{}", JacksonUtil.bean2Json(param));
        // The generated detail code is the key updateStatus matches on. add returns it, or null
        // when save reports failure.
        String mbrIntegralBatchCodeDetail = BusinessNoUtils.getSystemNo();
        MbrIntegralBatchDetailPO po = new MbrIntegralBatchDetailPO();
        po.setMbrIntegralBatchCodeDetail(mbrIntegralBatchCodeDetail);
        po.setMbrIntegralBatchCode(param.getMbrIntegralBatchCode());
        po.setCardNo(param.getCardNo());
        po.setChangeIntegral(param.getChangeIntegral());
        po.setCreateUserCode(param.getUserCode());
        po.setCreateUserName(param.getUserName());
        po.setCreateDate(LocalDateTime.now());
        if (save(po)) {
            return mbrIntegralBatchCodeDetail;
        }
        return null;
    }

    @Override
    public MbrIntegralBatchDetailPO detail(String mbrIntegralBatchCode, String cardNo) {
        LambdaQueryWrapper<MbrIntegralBatchDetailPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MbrIntegralBatchDetailPO::getMbrIntegralBatchCode, mbrIntegralBatchCode);
        queryWrapper.eq(MbrIntegralBatchDetailPO::getCardNo, cardNo);
        // A batch and card are expected to identify one row: getOne returns null if none match and
        // throws if several do.
        return getOne(queryWrapper);
    }

    @Override
    public IPage<MbrIntegralBatchDetailPO> list(MbrIntegralBatchTaskDetailListRequestDTO dto) {
        String mbrIntegralBatchCode = dto.getMbrIntegralBatchCode();
        String cardNo = dto.getCardNo();
        Integer status = dto.getStatus();
        Long minId = dto.getMinId();
        int pageNum = dto.getPageNum();
        int pageSize = dto.getPageSize();
        Page<MbrIntegralBatchDetailPO> userPage = new Page<>(pageNum, pageSize);
        LambdaQueryWrapper<MbrIntegralBatchDetailPO> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(MbrIntegralBatchDetailPO::getMbrIntegralBatchCode, mbrIntegralBatchCode);
        // With minId, the query pages forward by ascending id, keyset style. For example, minId
        // 1000 with page size 200 returns the next 200 rows with id above 1000, and the last id of
        // that page can serve as the next minId. Without minId, the newest rows come first.
        if (minId != null) {
            queryWrapper.gt(MbrIntegralBatchDetailPO::getId, minId);
            queryWrapper.orderByAsc(MbrIntegralBatchDetailPO::getId);
        } else {
            queryWrapper.orderByDesc(MbrIntegralBatchDetailPO::getId);
        }
        // The status and card filters are added only when given, and a blank card number counts as
        // absent.
        if (status != null) {
            queryWrapper.eq(MbrIntegralBatchDetailPO::getStatus, status);
        }
        if (StringUtils.isNotBlank(cardNo)) {
            queryWrapper.eq(MbrIntegralBatchDetailPO::getCardNo, cardNo);
        }
        return page(userPage, queryWrapper);
    }

    @Override
    public boolean updateStatus(String mbrIntegralBatchCodeDetail, Integer status, String failDetail) {
        LambdaUpdateWrapper<MbrIntegralBatchDetailPO> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(MbrIntegralBatchDetailPO::getMbrIntegralBatchCodeDetail, mbrIntegralBatchCodeDetail);
        // The not-equal condition makes the update a no-op for a row already in this status.
        // update then returns false, just as it does for an unknown detail code.
        updateWrapper.ne(MbrIntegralBatchDetailPO::getStatus, status);
        updateWrapper.set(MbrIntegralBatchDetailPO::getStatus, status);
        // An existing fail detail is kept when the new one is blank, so a later status change with
        // no detail does not clear it.
        if (StringUtils.isNotBlank(failDetail)) {
            updateWrapper.set(MbrIntegralBatchDetailPO::getFailDetail, failDetail);
        }
        return update(null, updateWrapper);
    }
}
