/*
 * Declares the export task operations on top of the generic MyBatis-Plus service for SysTaskPO.
 * insertTask returns a String for the stored task, and the two status updates return their outcome
 * wrapped in ResponseData. Tasks can be read either as a full list filtered by ExportTaskListParam
 * or as a page driven by DataExportRequestParam.
 */
package com.quatatec.task.center.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quatatec.task.center.domain.model.entity.SysTaskPO;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.utils.responseinfo.ResponseData;

import java.util.List;

public interface ISysTaskService extends IService<SysTaskPO> {

    /**
     * @description 插入导出任务表
     */
    String insertTask(SysTaskPO task);

    /**
     * @description 更新导出任务表状态
     */
    ResponseData<Boolean> updateTaskStatus(int status, SysTaskPO task);

    /**
     * @description 更新导出任务表为失败
     */
    ResponseData<Boolean> updateTaskToFailed(String taskCode, String message);

    /**
     * 查询数据导出列表
     *
     * @param param 请求参数
     * @return 任务列表
     */
    List<SysTaskPO> getTaskList(ExportTaskListParam param);

    /**
     * 分页查询
     *
     * @param param
     * @return
     */
    IPage<SysTaskPO> list(DataExportRequestParam param);
}
