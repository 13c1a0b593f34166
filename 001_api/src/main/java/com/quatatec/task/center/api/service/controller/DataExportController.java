/*
 * Serves the export endpoints under /api/export by implementing the shared DataExportFeign
 * contract, so remote callers and this controller use the same method signatures. Each handler
 * passes its argument unchanged to DataExportService. Except for the export trigger, each one
 * wraps the service result in ResponseData. The controller holds no state besides the injected
 * service.
 */
package com.quatatec.task.center.api.service.controller;

import com.quatatec.task.center.api.service.service.DataExportService;
import com.quatatec.task.center.feign.model.bo.DataExportParam;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.task.center.feign.model.bo.FileDataParam;
import com.quatatec.task.center.feign.model.vo.ExportTaskListVO;
import com.quatatec.task.center.feign.service.DataExportFeign;
import com.quatatec.utils.responseinfo.PageInfo;
import com.quatatec.utils.responseinfo.ResponseData;

import java.sql.SQLException;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据导出接口
 * @Description doris数据报表导出
 **/

@RestController
@RequestMapping("/api/export")
public class DataExportController implements DataExportFeign {

    @Autowired
    private DataExportService dataExportService;

    /**
     * 数据导出
     */
    @Override
    public void dataExport(@RequestBody @Valid DataExportParam param) throws SQLException {
        System.out.println("DataExportController.dataExport");
        // The caller gets no result. Failures after the task is marked running are stored on the
        // task row rather than thrown. @Valid makes Spring reject an invalid body before this line
        // runs.
        dataExportService.dataExport(param);
    }

    /**
     * 获取执行任务列表
     */
    @Override
    public ResponseData<List<ExportTaskListVO>> getExportTaskList(ExportTaskListParam param) throws SQLException {
        // Same task data as the paged list below, returned whole as a plain list.
        return new ResponseData<>(dataExportService.getExportTaskList(param));
    }

    /**
     * 导出任务列表分页
     */
    @Override
    public ResponseData<PageInfo<ExportTaskListVO>> list(DataExportRequestParam param) {
        return new ResponseData<>(dataExportService.list(param));
    }

    /**
     * 生成文件
     */
    @Override
    public ResponseData<String> generateFileUrl(@RequestBody @Valid FileDataParam param) {
        // The body carries a header row and data rows, and the response carries the URL of the
        // generated xlsx on COS.
        return new ResponseData<>(dataExportService.generateFileUrl(param));
    }

    /**
     * 生成文件临时下载URL
     */
    @Override
    public ResponseData<String> generateDownloadUrl(String downloadRequest) {
        return new ResponseData<>(dataExportService.generateDownloadUrl(downloadRequest));
    }
}
