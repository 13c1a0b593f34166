package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordPO;

/**
 * Job run records keyed by xxlJobRecordCode. The to-do and handled counts are written after the record is
 * saved.
 */
public interface IXxlJobRecordService extends IService<XxlJobRecordPO> {

    Boolean saveXxlJobRecord(String xxlJobRecordCode, String executorHandler, long planHandleCount, long handleTodoCount);

    Boolean updateHandleTodoCount(String xxlJobRecordCode, int handleTodoCount);

    Boolean updateHandleCount(String xxlJobRecordCode, int handleSucessCount, int handleFailCount);
}
