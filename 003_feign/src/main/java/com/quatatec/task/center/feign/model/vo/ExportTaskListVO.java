/*
 * One task in the export task list, with its type, timing, template reference, status and
 * progress, the totals and location of its output, and who created and last changed it; Lombok
 * @Data supplies accessors, equals and hashCode.
 */
package com.quatatec.task.center.feign.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 导出任务, the task's own fields of t_sys_task.
 */
@Data
public class ExportTaskListVO {

    @ApiModelProperty(value = "任务编号")
    private String taskCode;

    @ApiModelProperty(value = "任务类型：1 导入 2 导出 3 分组查询")
    private Integer taskType;

    @ApiModelProperty(value = "任务开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "任务结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "模版编号")
    private String businessCode;

    @ApiModelProperty(value = "模版查询ID")
    private String queryId;

    /**
     * 0 means failure, not an unset value, so code that checks for completion must compare with 3
     * instead of testing for nonzero.
     */
    @ApiModelProperty(value = "任务状态:  0 任务失败 1 待执行 2 执行中 3 执行完成")
    private Integer status;

    @ApiModelProperty(value = "任务进度:0-100")
    private Integer progress;

    /**
     * This field and the next two, with fileUrl, have the names and meanings of the four values in
     * a DorisCommonExportResultBO row: rows, files, bytes and location.
     */
    @ApiModelProperty(value = "条数")
    private Long totalRows;

    @ApiModelProperty(value = "文件数量")
    private Integer fileNumber;

    @ApiModelProperty(value = "文件大小")
    private Long fileSize;

    @ApiModelProperty(value = "文件保存地址")
    private String fileUrl;

    @ApiModelProperty(value = "失败原因")
    private String failureReason;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    private LocalDateTime modifiedDate;
}
