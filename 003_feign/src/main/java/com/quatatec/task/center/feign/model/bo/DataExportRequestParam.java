/*
 * Filters for listing export tasks by task code, name and a start and end time, with paging that
 * defaults to page 1 of 10 rows.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class DataExportRequestParam {

    @ApiModelProperty("导出任务code")
    private String exportTaskCode;

    @ApiModelProperty("导出任务名称")
    private String exportTaskName;

    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    private int pageNum = 1;
    private int pageSize = 10;
}
