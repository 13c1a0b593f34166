/*
 * Holds filter values for listing export tasks, built the same Lombok way; only the creator code
 * is marked @NotNull, which is checked only when a bean validator runs.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExportTaskListParam {

    @ApiModelProperty("导出任务code")
    private String exportTaskCode;

    @ApiModelProperty("导出任务名称")
    private String exportTaskName;

    @ApiModelProperty("创建人")
    @NotNull
    private String createUseCode;

    /**
     * LocalDateTime carries no time zone or offset.
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

}
