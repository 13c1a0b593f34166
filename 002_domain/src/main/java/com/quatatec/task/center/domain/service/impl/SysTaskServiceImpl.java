/*
 * Keeps export task rows in step with their lifecycle. insertTask copies the caller's fields onto
 * a new row stamped with the current creation time. updateTaskStatus and updateTaskToFailed then
 * locate that row by task code and write only the fields that belong to the new state. getTaskList
 * and list read rows back, either all of one creator's tasks or as a newest-first page, with the
 * same optional code, name and time filters. The task code is the key that every update depends
 * on.
 */
package com.quatatec.task.center.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quatatec.task.center.domain.config.DateUtils;
import com.quatatec.task.center.domain.mapper.SysTaskMapper;
import com.quatatec.task.center.domain.model.entity.SysTaskPO;
import com.quatatec.task.center.domain.service.ISysTaskService;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.utils.responseinfo.ResponseData;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SysTaskServiceImpl extends ServiceImpl<SysTaskMapper, SysTaskPO> implements ISysTaskService {

    @Override
    public String insertTask(SysTaskPO sysTask) {
        // A fresh object is built instead of saving the argument, so only the fields copied below
        // reach the insert. End time, failure reason and file details are not set at insert time.
        SysTaskPO sysTaskPO = new SysTaskPO ();
        sysTaskPO.setTaskCode (sysTask.getTaskCode ());
        sysTaskPO.setTaskName (sysTask.getTaskName ());
        sysTaskPO.setBusinessCode (sysTask.getBusinessCode ());
        sysTaskPO.setQueryId (sysTask.getQueryId ());
        sysTaskPO.setTaskType (sysTask.getTaskType ());
        sysTaskPO.setStartTime (sysTask.getStartTime ());
        sysTaskPO.setStatus (sysTask.getStatus ());
        sysTaskPO.setProgress (sysTask.getProgress ());
        sysTaskPO.setCreateUserCode (sysTask.getCreateUserCode ());
        sysTaskPO.setCreateUserName (sysTask.getCreateUserName ());
        sysTaskPO.setCreateDate (LocalDateTime.now ());
        sysTaskPO.setVersion (sysTask.getVersion ());
        this.save (sysTaskPO);
        return null;
    }

    @Override
    public ResponseData<Boolean> updateTaskStatus(int status, SysTaskPO sysTask) {
        LambdaQueryWrapper<SysTaskPO> wrapper = new LambdaQueryWrapper <> ();
        wrapper.eq (SysTaskPO::getTaskCode, sysTask.getTaskCode ());
        // The update entity starts blank. Under the MyBatis-Plus default strategy, null fields are
        // left out of the SET clause, so columns not set in the chosen branch keep their stored
        // values.
        SysTaskPO sysTaskPO = new SysTaskPO ();
        // 0: failed, 2: running, 3: finished
        switch (status) {
            // Failed: the end time and the caller's failure reason are recorded.
            case 0:
                sysTaskPO.setStatus (status);
                sysTaskPO.setEndTime (DateUtils.getTheCurrentTime ());
                sysTaskPO.setFailureReason (sysTask.getFailureReason ());
                break;
            // Running: the start time is stamped again with the current time, replacing the value
            // written at insert, and the caller's progress is stored.
            case 2:
                sysTaskPO.setStatus (status);
                sysTaskPO.setStartTime (DateUtils.getTheCurrentTime ());
                sysTaskPO.setProgress (sysTask.getProgress ());
                break;
            // Finished: progress is forced to 100 whatever the caller passed, and the file count,
            // size, total rows, URL and remark are recorded.
            case 3:
                sysTaskPO.setStatus (status);
                sysTaskPO.setEndTime (DateUtils.getTheCurrentTime ());
                sysTaskPO.setProgress (100);
                sysTaskPO.setFileNumber (sysTask.getFileNumber ());
                sysTaskPO.setFileSize (sysTask.getFileSize ());
                sysTaskPO.setTotalRows (sysTask.getTotalRows ());
                sysTaskPO.setFileUrl (sysTask.getFileUrl ());
                sysTaskPO.setRemark (sysTask.getRemark ());
                break;
            // Any other value, such as 1 or 5, is stored as failed (0) with a reason that names
            // the unrecognised status. Unlike case 0, no end time is written here.
            default:
                sysTaskPO.setStatus (0);
                sysTaskPO.setFailureReason("执行失败" + status + "未知状态");
                break;
        }
        // The update returns false when no row has this task code.
        return new ResponseData <> (this.update (sysTaskPO, wrapper));
    }

    @Override
    public ResponseData<Boolean> updateTaskToFailed(String taskCode, String failureReason) {
        LambdaQueryWrapper<SysTaskPO> wrapper = new LambdaQueryWrapper <> ();
        wrapper.eq (SysTaskPO::getTaskCode, taskCode);
        SysTaskPO sysTaskPO = new SysTaskPO ();
        // This is the same failed-state write as status 0 in updateTaskStatus, but it takes the
        // task code and reason directly instead of from an entity.
        sysTaskPO.setStatus (0);
        sysTaskPO.setEndTime (LocalDateTime.now ());
        sysTaskPO.setFailureReason (failureReason);
        return new ResponseData <> (this.update (sysTaskPO, wrapper));
    }

    @Override
    public List<SysTaskPO> getTaskList(ExportTaskListParam param) {
        LambdaQueryWrapper<SysTaskPO> lambdaQueryWrapper = new LambdaQueryWrapper <> ();
        // Results are always limited to one creator. There is no ordering and no paging, so the
        // whole matching set is returned.
        lambdaQueryWrapper.eq (SysTaskPO::getCreateUserCode, param.getCreateUseCode());
        // Null and empty strings both count as "no filter", so an empty code or name does not
        // narrow the query.
        if (param.getExportTaskCode () != null && !param.getExportTaskCode ().isEmpty ()) {
            lambdaQueryWrapper.eq (SysTaskPO::getTaskCode, param.getExportTaskCode ());
        }
        if (param.getExportTaskName () != null && !param.getExportTaskName ().isEmpty ()) {
            lambdaQueryWrapper.like (SysTaskPO::getTaskName, param.getExportTaskName ());
        }
        if (param.getStartTime () != null) {
            lambdaQueryWrapper.ge (SysTaskPO::getStartTime, param.getStartTime ());
        }
        // Both time bounds are inclusive, but they apply to different columns. When an end-time
        // bound is given, tasks with no end time are excluded, because SQL NULL never satisfies
        // <=.
        if (param.getEndTime () != null) {
            lambdaQueryWrapper.le (SysTaskPO::getEndTime, param.getEndTime ());
        }
        return this.list (lambdaQueryWrapper);
    }

    @Override
    public IPage<SysTaskPO> list(DataExportRequestParam param) {
        // Unlike getTaskList, this has no creator filter, orders by newest creation first and
        // returns only one page.
        Page<SysTaskPO> userPage = new Page <> (param.getPageNum (), param.getPageSize ());
        // 构建查询条件
        LambdaQueryWrapper<SysTaskPO> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.orderByDesc(SysTaskPO::getCreateDate);
        if (param.getExportTaskCode () != null && !param.getExportTaskCode ().isEmpty ()) {
            queryWrapper.eq (SysTaskPO::getTaskCode, param.getExportTaskCode ());
        }
        if (param.getExportTaskName () != null && !param.getExportTaskName ().isEmpty ()) {
            queryWrapper.like (SysTaskPO::getTaskName, param.getExportTaskName ());
        }
        if (param.getStartTime () != null) {
            queryWrapper.ge (SysTaskPO::getStartTime, param.getStartTime ());
        }
        if (param.getEndTime () != null) {
            queryWrapper.le (SysTaskPO::getEndTime, param.getEndTime ());
        }
        return this.page (userPage, queryWrapper);
    }
}
