/*
 * Serializable view of one member points batch task: its file, success and failure counts, status,
 * remark and creator.
 */
package com.quatatec.task.center.feign.model.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class MbrIntegralBatchVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized copies readable after the class is
     * recompiled, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "会员积分批量任务code")
    private String mbrIntegralBatchCode;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "文件url")
    private String url;

    @ApiModelProperty(value = "成功数量")
    private Integer successCount;

    @ApiModelProperty(value = "失败数量")
    private Integer failCount;

    /**
     * Here 0 means success and 1 in progress, unlike ExportTaskListVO, where 0 marks failure.
     */
    @ApiModelProperty(value = "状态：0-成功，1-进行中")
    private Integer status;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createDate;
}
