/*
 * Carries one batch task's summary (counts, progress, export and finish status, creator and
 * modifier audit fields) as a plain data object that is serialized to JSON by Jackson, documented
 * for Swagger, and Java-serializable.
 */
package com.quatatec.task.center.feign.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString; the builder uses the all-args
 * constructor, and the no-args constructor lets Jackson instantiate before setting fields.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BatchTaskVO implements Serializable {
    /**
     * A fixed UID keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "批量任务code")
    private String batchTaskCode;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "任务类型：1-批量发券，2-批量积分调整")
    private Integer taskType;

    @ApiModelProperty(value = "任务总明细条数")
    private Long taskCount;

    /**
     * Nothing here enforces the 0-100 range.
     */
    @ApiModelProperty(value = "任务进度0-100")
    private Integer taskProcess;

    /**
     * Nothing here ties successCount and failCount to taskCount.
     */
    @ApiModelProperty(value = "成功数量")
    private Long successCount;

    @ApiModelProperty(value = "失败数量")
    private Long failCount;

    @ApiModelProperty(value = "导出状态 0默认状态 1导出 2导出中 3下载")
    private Integer exportStatus;

    @ApiModelProperty(value = "任务状态 1 完成 2未完成")
    private Integer finishStatus;

    @ApiModelProperty(value = "任务附加参数")
    private String param;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    private String createUserName;

    /**
     * Jackson writes and reads this field only in the given seconds-precision pattern.
     */
    @ApiModelProperty(value = "创建日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人id")
    private Long modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private LocalDateTime modifiedDate;

}
