/*
 * Maps one row of t_mbr_integral_batch, the header record of a batch points task, as a
 * MyBatis-Plus entity with Lombok accessors. Its mbrIntegralBatchCode is the value that detail
 * rows in MbrIntegralBatchDetailPO store to point back to this batch.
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
 * <p>
 * 会员积分批量任务表
 * </p>
 *
 */
@Getter
@Setter
@TableName("t_mbr_integral_batch")
@ApiModel(value = "MbrIntegralBatchPO对象", description = "会员积分批量任务表")
public class MbrIntegralBatchPO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;


    @ApiModelProperty(value = "会员积分批量任务code")
    @TableField("mbr_integral_batch_code")
    private String mbrIntegralBatchCode;

    @ApiModelProperty(value = "任务名称")
    @TableField("task_name")
    private String taskName;

    /**
     * Holds the file location as a plain string; the class neither checks nor fetches it.
     */
    @ApiModelProperty(value = "文件url")
    @TableField("url")
    private String url;

    /**
     * successCount and failCount are stored totals; nothing in this class derives them from the
     * detail rows.
     */
    @ApiModelProperty(value = "成功数量")
    @TableField("success_count")
    private Integer successCount;

    @ApiModelProperty(value = "失败数量")
    @TableField("fail_count")
    private Integer failCount;

    /**
     * Here 0 means success and 1 means in progress, unlike the detail table's status, where 0
     * means new.
     */
    @ApiModelProperty(value = "状态：0-成功，1-进行中")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    @TableField("create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField("create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    @TableField("create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

    /**
     * Logical-delete flag: MyBatis-Plus deletes set this column instead of removing the row, and
     * generated selects skip rows marked as deleted.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField("valid")
    @TableLogic
    private Boolean valid;


}
