/*
 * Tracks the counters of one job run, keyed by record code. saveXxlJobRecord inserts the initial
 * planned and to-do counts. updateHandleTodoCount adds to the to-do count. updateHandleCount moves
 * processed items out of the planned count and into the success and fail totals. Every update is
 * an increment evaluated in SQL, so successive calls add to the stored values instead of replacing
 * them.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.mapper.XxlJobRecordMapper;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordPO;
import com.quatatec.task.center.domain.service.IXxlJobRecordService;

import org.springframework.stereotype.Service;

@Service
public class XxlJobRecordServiceImpl extends ServiceImpl<XxlJobRecordMapper, XxlJobRecordPO> implements IXxlJobRecordService {

    @Override
    public Boolean saveXxlJobRecord(String xxlJobRecordCode, String executorHandler, long planHandleCount, long handleTodoCount) {
        XxlJobRecordPO xxlJobRecordPO = new XxlJobRecordPO();
        xxlJobRecordPO.setXxlJobRecordCode(xxlJobRecordCode);
        xxlJobRecordPO.setExecutorHandler(executorHandler);
        // The long arguments are narrowed to int by the cast, so values above Integer.MAX_VALUE
        // wrap.
        xxlJobRecordPO.setPlanHandleCount((int) planHandleCount);
        xxlJobRecordPO.setHandleTodoCount((int) handleTodoCount);
        return save(xxlJobRecordPO);
    }

    @Override
    public Boolean updateHandleTodoCount(String xxlJobRecordCode, int handleTodoCount) {
        // A negative handleTodoCount lowers the stored count, because the value is added as given.
        return update(new LambdaUpdateWrapper<XxlJobRecordPO>()
                .eq(XxlJobRecordPO::getXxlJobRecordCode, xxlJobRecordCode)
                .setSql("handle_todo_count = handle_todo_count + " + handleTodoCount));
    }

    @Override
    public Boolean updateHandleCount(String xxlJobRecordCode, int handleSucessCount, int handleFailCount) {
        // Example: plan_handle_count 100 with 7 successes and 3 failures becomes 90, while the
        // success and fail totals rise by 7 and 3.
        return update(new LambdaUpdateWrapper<XxlJobRecordPO>()
                .eq(XxlJobRecordPO::getXxlJobRecordCode, xxlJobRecordCode)
                // plan_handle_count - (handleSucessCount + handleFailCount)
                .setSql("plan_handle_count = plan_handle_count - " + (handleSucessCount + handleFailCount))
                .setSql("handle_sucess_count = handle_sucess_count + " + handleSucessCount)
                .setSql("handle_fail_count = handle_fail_count + " + handleFailCount));
    }
}
