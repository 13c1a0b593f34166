/*
 * Declares an OpenFeign client for the task center's export endpoints under /export, resolved from
 * the task-center name and path properties. Its calls start an export, produce file and download
 * URLs, and read export tasks either all at once or page by page. Every call is a POST with its
 * argument encoded as the request body.
 */
package com.quatatec.task.center.feign.service;

import com.quatatec.task.center.feign.model.bo.DataExportParam;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.task.center.feign.model.bo.FileDataParam;
import com.quatatec.task.center.feign.model.vo.ExportTaskListVO;
import com.quatatec.utils.responseinfo.PageInfo;
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.sql.SQLException;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 导出服务
 */
@FeignClient(value = "${feign.client.task-center.name}",path = "${feign.client.task-center.path}/export")
@Api("导出服务")
public interface DataExportFeign {
    /**
     * Returns void, so the caller gets no ResponseData back and sees a failed call only as an
     * exception thrown from the Feign invocation.
     */
    @RequestMapping(value = "/dataExport",method = RequestMethod.POST)
    @ApiOperation("导出")
    void dataExport(@RequestBody  DataExportParam dataExportParam) throws SQLException;
    @RequestMapping(value = "/generateFileUrl",method = RequestMethod.POST)
    @ApiOperation("生成文件")
    ResponseData<String> generateFileUrl(@RequestBody FileDataParam fileDataParam);
    /**
     * Returns every matching task at once as a List, whereas list below returns them a page at a
     * time through PageInfo.
     */
    @RequestMapping(value = "/getExportTaskList",method = RequestMethod.POST)
    @ApiOperation("获取导出任务列表")
    ResponseData<List<ExportTaskListVO>> getExportTaskList(@RequestBody ExportTaskListParam param) throws SQLException;
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    @ApiOperation("导出任务列表分页")
    public ResponseData<PageInfo<ExportTaskListVO>> list(@RequestBody DataExportRequestParam dataExportRequestParam);

    /**
     * The raw String argument is the whole request body rather than a named parameter, so the
     * server has to read the entire body as the download request.
     */
    @ApiOperation("生成文件临时下载URL")
    @RequestMapping(value = "/generateDownloadUrl", method = RequestMethod.POST)
    public ResponseData<String> generateDownloadUrl(@RequestBody String downloadRequest);
}
