/*
 * Saves one detail row for each handled call under a job record. The row holds a generated detail
 * code, the parent record code, the parameter and the response serialized as JSON, the response
 * code and message, and a success flag derived from the code.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.mapper.XxlJobRecordDetailMapper;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordDetailPO;
import com.quatatec.task.center.domain.service.IXxlJobRecordDetailService;
import com.quatatec.utils.jacksonutils.JacksonUtil;
import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.stereotype.Service;

@Service
public class XxlJobRecordDetailServiceImpl extends ServiceImpl<XxlJobRecordDetailMapper, XxlJobRecordDetailPO> implements IXxlJobRecordDetailService {

    @Override
    public Boolean saveXxlJobRecordDetail(String xxlJobRecordCode, Object param, ResponseData responseData) {
        // Each detail gets its own generated code, while the shared record code ties it to its
        // parent record.
        String xxlJobRecordDetailCode =BusinessNoUtils.getSystemNo();
        XxlJobRecordDetailPO recordDetailPO = new XxlJobRecordDetailPO();
        recordDetailPO.setXxlJobRecordDetailCode(xxlJobRecordDetailCode);
        recordDetailPO.setXxlJobRecordCode(xxlJobRecordCode);
        recordDetailPO.setHandleParam(JacksonUtil.bean2Json(param));
        recordDetailPO.setHandleResponse(JacksonUtil.bean2Json(responseData));
        recordDetailPO.setHandleCode(responseData.getCode());
        recordDetailPO.setHandleMsg(responseData.getMessage());
        // Only a response code of 0 counts as success. A code of 500, for example, stores false
        // while still keeping the full response JSON for inspection.
        recordDetailPO.setHandleStatus(responseData.getCode() == 0 ? Boolean.TRUE : Boolean.FALSE);
        return save(recordDetailPO);
    }
}
