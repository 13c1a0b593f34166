package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.WrbkMembersDowngradeResultsPO;

/**
 * @description 临时用户降级结果集 服务类
 */
public interface IWrbkMembersDowngradeResultsService extends IService<WrbkMembersDowngradeResultsPO> {
    /**
     * 查询降级结果集
     *
     * @param minId 记录ID最小值
     * @param downgradeStatus 降级状态
     * @param pageSize 每页记录数
     * @return  IPage<WrbkMembersDowngradeResultsPO>
     */
    IPage<WrbkMembersDowngradeResultsPO> list(long minId, int downgradeStatus, int pageSize);
}
