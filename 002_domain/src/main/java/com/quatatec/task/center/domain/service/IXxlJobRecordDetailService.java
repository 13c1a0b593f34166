package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordDetailPO;
import com.quatatec.utils.responseinfo.ResponseData;

public interface IXxlJobRecordDetailService extends IService<XxlJobRecordDetailPO> {

    /**
     * Stores the untyped param and the ResponseData of one call under xxlJobRecordCode.
     */
    Boolean saveXxlJobRecordDetail(String xxlJobRecordCode, Object param, ResponseData responseData);

}
