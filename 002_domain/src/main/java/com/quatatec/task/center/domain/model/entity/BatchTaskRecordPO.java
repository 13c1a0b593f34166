/*
 * Maps one detail row of t_batch_task_record belonging to a batch job, using the same
 * MyBatis-Plus, Lombok and Swagger setup as the job entity. Its batch_task_code column matches the
 * job table's column, so records can be grouped under their job. Each record tracks its own
 * business payload, outcome and failure text.
 */
package com.quatatec.task.center.domain.model.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.Version;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * BatchTaskRecordPO对象
 */
@TableName("t_batch_task_record")
@ApiModel(value = "BatchTaskRecordPO对象", description = "批量任务表明细表")
@Getter
@Setter
public class BatchTaskRecordPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by database auto-increment, and the generated key is written back here after
     * insert.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "批量任务code")
    @TableField(value = "batch_task_code")
    private String batchTaskCode;

    @ApiModelProperty(value = "批量任务明细code")
    @TableField(value = "batch_task_record_code")
    private String batchTaskRecordCode;

    @ApiModelProperty(value = "业务单号")
    @TableField(value = "business_code")
    private String businessCode;

    /**
     * An opaque string payload for the item; this class gives it no structure.
     */
    @ApiModelProperty(value = "业务参数")
    @TableField(value = "business_param")
    private String businessParam;

    /**
     * An Integer code with no validation in this class.
     */
    @ApiModelProperty(value = "任务状态：0-新建，1-成功，2-失败")
    @TableField(value = "status")
    private Integer status;

    @ApiModelProperty(value = "失败原因")
    @TableField(value = "fail_detail")
    private String failDetail;

    @ApiModelProperty(value = "备注")
    @TableField(value = "remark")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    @TableField(value = "create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField(value = "create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    @TableField(value = "create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人id")
    @TableField(value = "modified_user_code")
    private Long modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    @TableField(value = "modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "modified_date")
    private LocalDateTime modifiedDate;

    /**
     * This is the optimistic-lock column. If the interceptor is configured, two concurrent updates
     * to the same record cannot both succeed, because each must match the version it read.
     */
    @ApiModelProperty(value = "版本号")
    @TableField(value = "version")
    @Version
    private Integer version;

    /**
     * A logical-delete flag, so deleted records stay in the table but drop out of MyBatis-Plus
     * queries.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField(value = "valid")
    @TableLogic
    private Boolean valid;
}
