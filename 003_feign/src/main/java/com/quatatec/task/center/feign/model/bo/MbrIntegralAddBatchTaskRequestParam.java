/*
 * Request to create a member points batch task from the file at url, with the task's name and the
 * code and name of the operator.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class MbrIntegralAddBatchTaskRequestParam {

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "文件url")
    private String url;

    @ApiModelProperty(value = "操作人code")
    private String userCode;

    @ApiModelProperty(value = "操作人")
    private String userName;
}
