/*
 * Filter and paging input for listing batch tasks by type and completion status.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BatchTaskListRequestParam implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 任务类型：1-批量发券，2-批量积分调整
     */
    @ApiModelProperty("任务类型：1-批量发券，2-批量积分调整")
    private Integer taskType;
    /**
     * 任务状态
     */
    @ApiModelProperty("任务状态 1 完成 2未完成")
    private Integer status;
    /**
     * Pages count from 1; page 1 with 10 rows is the default when the no-args constructor creates
     * the object.
     */
    private int pageNum = 1;
    private int pageSize = 10;

}
