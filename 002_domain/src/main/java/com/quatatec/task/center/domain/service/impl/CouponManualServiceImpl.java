/*
 * Manages manual coupon issuing tasks stored through MyBatis-Plus. add rejects a task whose name
 * already exists, then saves a new row under a generated code and returns that code inside a
 * ResponseData. detail reads tasks back directly, while list goes through a custom paged mapper
 * query. updateStatus is the write path for progress: it sets the status and adds the reported
 * success and fail counts onto the stored totals.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.CouponManualMapper;
import com.quatatec.task.center.domain.model.entity.CouponManualPO;
import com.quatatec.task.center.domain.service.ICouponManualService;
import com.quatatec.task.center.feign.model.bo.CouponManualAddRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualListRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualUpdateStatusRequestParam;
import com.quatatec.task.center.feign.model.vo.CouponManualListResponse;
import com.quatatec.utils.enumutils.SysResponseEnum;
import com.quatatec.utils.jacksonutils.JacksonUtil;
import com.quatatec.utils.responseinfo.ResponseData;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 手工券下发任务表 服务实现类
 * </p>
 *
 */
@Service
public class CouponManualServiceImpl extends ServiceImpl<CouponManualMapper, CouponManualPO> implements ICouponManualService {

    private static final Logger log = LoggerFactory.getLogger(CouponManualServiceImpl.class);

    @Override
    public ResponseData<String> add(CouponManualAddRequestParam param) {
        log.info("CouponManualServiceImpl.add:{}", JacksonUtil.bean2Json(param));
        LambdaQueryWrapper<CouponManualPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CouponManualPO::getTaskName, param.getTaskName());
        // getOne returns the row with this name or null, and with several rows of that name
        // MyBatis-Plus getOne throws instead. A duplicate name returns a failure response before
        // any code is generated.
        if (getOne(queryWrapper) != null) {
            return new ResponseData<>(SysResponseEnum.FAILED.getCode(), "任务名称已存在");
        }
        String couponManualCode = BusinessNoUtils.getSystemNo();
        CouponManualPO po = new CouponManualPO();
        po.setTaskName(param.getTaskName());
        po.setCouponType(param.getCouponType());
        po.setMemberCount(param.getMemberCount());
        po.setMemberConditionType(param.getMemberConditionType());
        po.setMbrGroupDefCode(param.getMbrGroupDefCode());
        po.setCouponManualCode(couponManualCode);
        po.setGroupName(param.getGroupName());
        // Send time and create time are both stamped at creation, but from two separate now()
        // calls, so they may differ slightly.
        po.setSendTime(LocalDateTime.now());
        po.setCreateDate(LocalDateTime.now());
        po.setCreateUserCode(param.getUserCode());
        po.setCreateUserName(param.getUserName());
        // On success the caller receives the generated task code as the response data; detail and
        // updateStatus look tasks up by that code.
        if (save(po)) {
            return new ResponseData<>(couponManualCode);
        } else {
            return new ResponseData<>(SysResponseEnum.FAILED.getCode(), "添加失败");
        }
    }

    @Override
    public IPage<CouponManualListResponse> list(CouponManualListRequestParam param) {
        log.info("CouponManualServiceImpl.list:{}", JacksonUtil.bean2Json(param));
        // Page number and size come straight from the request. The mapper's listDetail receives
        // this page object together with the full request as its filter.
        IPage<CouponManualListResponse> userPage = new Page<>(param.getPageNum(), param.getPageSize());
        return baseMapper.listDetail(userPage, param);
    }

    @Override
    public CouponManualPO detail(String couponManualCode) {
        log.info("CouponManualServiceImpl.detail:{}", couponManualCode);
        LambdaQueryWrapper<CouponManualPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CouponManualPO::getCouponManualCode, couponManualCode);
        return getOne(queryWrapper);
    }

    @Override
    public boolean updateStatus(CouponManualUpdateStatusRequestParam param) {
        String couponManualCode = param.getCouponManualCode();
        Integer taskStatus = param.getTaskStatus();
        Integer successCount = param.getSuccessCount();
        Integer failCount = param.getFailCount();
        LambdaUpdateWrapper<CouponManualPO> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(CouponManualPO::getCouponManualCode, couponManualCode);
        // Status is set unconditionally, so a null taskStatus in the request writes NULL to the
        // column.
        updateWrapper.set(CouponManualPO::getTaskStatus, taskStatus);
        if (param.getMemberCount() != null){
            updateWrapper.set(CouponManualPO::getMemberCount,param.getMemberCount());
        }
        if (successCount != null) {
            // Counts are added in SQL rather than overwritten, so repeated partial reports
            // accumulate. For example, a stored success_count of 40 plus a successCount of 10
            // gives 50. The {0} placeholder binds the value as a parameter.
            updateWrapper.setSql("success_count = success_count + {0}", successCount);
        }
        if (failCount != null) {
            updateWrapper.setSql("fail_count = fail_count + {0}", failCount);
        }
        // With null as the entity, only the wrapper's set clauses are written. The result is false
        // when no row has this task code.
        return update(null, updateWrapper);
    }
}
