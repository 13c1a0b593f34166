package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordPO;

/**
 * Job run records keyed by jobCode. The to-do and handled counts are written after the record is
 * saved.
 */
public interface IXxlJobRecordService extends IService<XxlJobRecordPO> {

    Boolean saveXxlJobRecord(String jobCode, String jobDetail, long startTime, long endTime);

    Boolean updateHandleTodoCount(String jobCode, int handleTodoCount);

    Boolean updateHandleCount(String jobCode, int handleCount, int handleCountSuccess);
}
