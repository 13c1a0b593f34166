/*
 * Maps a batch job's row in t_batch_task through MyBatis-Plus, with Lombok generating the getters
 * and setters and Swagger annotations supplying API documentation. The row carries the job's
 * identity codes, type, execution state and progress counters. MyBatis-Plus gives the id, version
 * and valid columns special handling on insert, update and delete.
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
 * BatchTaskPO对象
 */
@TableName("t_batch_task")
@ApiModel(value = "BatchTaskPO对象", description = "批量任务表")
@Getter
@Setter
public class BatchTaskPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until insert, because IdType.AUTO leaves the key to the database's auto-increment
     * and MyBatis-Plus then copies the generated value back into this field.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "批量任务code")
    @TableField(value = "batch_task_code")
    private String batchTaskCode;

    @ApiModelProperty(value = "业务单号")
    @TableField(value = "business_code")
    private String businessCode;

    @ApiModelProperty(value = "业务批量code")
    @TableField(value = "business_batch_code")
    private String businessBatchCode;

    @ApiModelProperty(value = "任务名称")
    @TableField(value = "task_name")
    private String taskName;

    /**
     * A plain Integer, so nothing in this class rejects codes beyond the four listed.
     */
    @ApiModelProperty(value = "任务类型：1-批量发券，2-批量积分调整，3-导入外部券，4-导入贴标签")
    @TableField(value = "task_type")
    private Integer taskType;

    @ApiModelProperty(value = "任务总明细条数")
    @TableField(value = "task_count")
    private Long taskCount;

    /**
     * Percent scale, so 50 means half done; the range is not checked here.
     */
    @ApiModelProperty(value = "任务进度0-100")
    @TableField(value = "task_process")
    private Integer taskProcess;

    @ApiModelProperty(value = "成功数量")
    @TableField(value = "success_count")
    private Long successCount;

    @ApiModelProperty(value = "失败数量")
    @TableField(value = "fail_count")
    private Long failCount;

    /**
     * Free-form string whose format this class does not define.
     */
    @ApiModelProperty(value = "任务附加参数")
    @TableField(value = "param")
    private String param;

    @ApiModelProperty(value = "执行状态：1-新建，2-明细生成中，3-待执行明细，4-执行明细中，5-完成")
    @TableField(value = "execute_status")
    private Integer executeStatus;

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
     * When the MyBatis-Plus optimistic-lock interceptor is enabled, an update from this object
     * adds the current version to its WHERE clause and writes version plus one, so reading 3
     * writes 4. A concurrent update that already bumped the version makes this one match no row.
     */
    @ApiModelProperty(value = "版本号")
    @TableField(value = "version")
    @Version
    private Integer version;

    /**
     * Deletes through MyBatis-Plus become updates that flag this column, and generated queries
     * filter flagged rows out, so rows stay in the table.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField(value = "valid")
    @TableLogic
    private Boolean valid;
}
