/*
 * Reads member downgrade result rows in chunks ordered by id, for keyset iteration. Each call
 * returns up to pageSize rows that have the given downgrade status and an id greater than minId.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.mapper.WrbkMembersDowngradeResultsMapper;
import com.quatatec.task.center.domain.model.entity.WrbkMembersDowngradeResultsPO;
import com.quatatec.task.center.domain.service.IWrbkMembersDowngradeResultsService;

import org.springframework.stereotype.Service;

@Service
public class WrbkMembersDowngradeResultsServiceImpl extends ServiceImpl<WrbkMembersDowngradeResultsMapper, WrbkMembersDowngradeResultsPO> implements IWrbkMembersDowngradeResultsService {

    @Override
    public IPage<WrbkMembersDowngradeResultsPO> list(long minId, int downgradeStatus, int pageSize) {
        // 分页信息
        Page<WrbkMembersDowngradeResultsPO> userPage = new Page<>(1, pageSize);
        // 构建查询条件
        LambdaQueryWrapper<WrbkMembersDowngradeResultsPO> queryWrapper = Wrappers.lambdaQuery();

        queryWrapper.gt(WrbkMembersDowngradeResultsPO::getId, minId);
        queryWrapper.eq(WrbkMembersDowngradeResultsPO::getDowngradeStatus, downgradeStatus);
        // The ascending id order is what makes the last row of each chunk hold the largest id,
        // which is the right minId for the next call.
        queryWrapper.orderByAsc(WrbkMembersDowngradeResultsPO::getId);

        return page(userPage, queryWrapper);
    }

}
