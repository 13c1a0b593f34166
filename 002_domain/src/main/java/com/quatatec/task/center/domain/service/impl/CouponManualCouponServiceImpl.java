/*
 * Stores and queries the coupon definitions linked to a manual coupon task, one row per task and
 * definition pair. add creates a row under a freshly generated code. delete removes rows matching
 * both a task code and a definition code. list returns every row for one task code. All three go
 * through the MyBatis-Plus base service methods.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.CouponManualCouponMapper;
import com.quatatec.task.center.domain.model.entity.CouponManualCouponPO;
import com.quatatec.task.center.domain.service.ICouponManualCouponService;
import com.quatatec.task.center.feign.model.bo.CouponManualCouponAddRequestParam;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.time.LocalDateTime;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 手工券下发对应的优惠券配置表 服务实现类
 * </p>
 *
 */
@Service
public class CouponManualCouponServiceImpl extends ServiceImpl<CouponManualCouponMapper, CouponManualCouponPO> implements ICouponManualCouponService {

    private static final Logger log = LoggerFactory.getLogger(CouponManualCouponServiceImpl.class);

    @Override
    public boolean add(CouponManualCouponAddRequestParam param) {
        // The whole request is logged as JSON before the write, so each add can be traced even
        // when save then fails.
        log.info("CouponManualCouponServiceImpl.add:{}", JacksonUtil.bean2Json(param));
        // The row's own code comes from BusinessNoUtils, not from the caller. It is not handed
        // back; add only reports whether save succeeded.
        String couponManualCouponCode = BusinessNoUtils.getSystemNo();
        CouponManualCouponPO po = new CouponManualCouponPO();
        po.setCouponManualCouponCode(couponManualCouponCode);
        po.setCouponManualCode(param.getCouponManualCode());
        po.setCouponDefinitionCode(param.getCouponDefinitionCode());
        po.setCouponDefinitionName(param.getCouponDefinitionName());
        po.setCreateUserCode(param.getUserCode());
        po.setCreateUserName(param.getUserName());
        po.setCreateDate(LocalDateTime.now());
        return save(po);
    }

    @Override
    public boolean delete(String couponManualCode, String couponDefinitionCode) {
        log.info("CouponManualCouponServiceImpl.delete:{},{}", couponManualCode, couponDefinitionCode);
        LambdaQueryWrapper<CouponManualCouponPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CouponManualCouponPO::getCouponManualCode, couponManualCode);
        queryWrapper.eq(CouponManualCouponPO::getCouponDefinitionCode, couponDefinitionCode);
        // Both conditions are ANDed, so only rows matching the exact pair are removed. If several
        // rows share the pair, all of them go, and remove returns false when none match.
        return remove(queryWrapper);
    }

    @Override
    public List<CouponManualCouponPO> list(String couponManualCode) {
        log.info("CouponManualCouponServiceImpl.list:{}", couponManualCode);
        LambdaQueryWrapper<CouponManualCouponPO> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CouponManualCouponPO::getCouponManualCode, couponManualCode);
        return list(queryWrapper);
    }
}
