/*
 * Input for adding a batch task: name, type code (1 to 4 as listed below), business code,
 * parameter string and operator, without batch code or detail count.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotBlank;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class BatchTaskAddRequestParam {
    /**
     * 任务名称
     */
    @ApiModelProperty("任务名称")
    @NotBlank
    private String taskName;
    /**
     * 任务类型：1-批量发券，2-批量积分调整，3-导入外部券，4-导入贴标签
     */
    @ApiModelProperty("任务类型：1-批量发券，2-批量积分调整，3-导入外部券，4-导入贴标签")
    private Integer taskType;
    /**
     * 业务code
     */
    @ApiModelProperty("业务单号")
    private String businessCode;
    /**
     * 业务参数
     */
    @ApiModelProperty("业务参数")
    private String param;
    /**
     * 操作员code
     */
    @ApiModelProperty("操作人code")
    private String userCode;
    /**
     * 操作员
     */
    @ApiModelProperty("操作人")
    private String userName;
}
