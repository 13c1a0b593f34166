/*
 * Holds the data for creating a batch task: batch and business codes, task name, type code, total
 * detail count, a free-form parameter string and the creator. Compared with
 * BatchTaskAddRequestParam it adds the batch code and detail count, has no validation, and is
 * Serializable.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode, toString, a builder and both an empty and
 * an all-fields constructor.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BatchTaskAddRequestDTO implements Serializable {
    /**
     * Kept fixed so Java serialization still reads data written before compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 批量任务code
     */
    @ApiModelProperty("业务批量code")
    private String businessBatchCode;
    /**
     * 任务名称
     */
    @ApiModelProperty("任务名称")
    private String taskName;
    /**
     * 任务类型：1-批量发券，2-批量积分调整
     */
    @ApiModelProperty("任务类型：1-批量发券，2-批量积分调整")
    private Integer taskType;
    /**
     * 总任务条数
     */
    @ApiModelProperty("任务总明细条数")
    private Long taskCount;
    /**
     * 业务code
     */
    @ApiModelProperty("业务单号")
    private String businessCode;
    /**
     * 附加参数
     */
    @ApiModelProperty("任务附加参数")
    private String param;
    /**
     * 创建人code
     */
    @ApiModelProperty("创建人code")
    private String userCode;
    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private String userName;
}
