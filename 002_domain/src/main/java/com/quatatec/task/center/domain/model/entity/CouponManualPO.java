/*
 * Maps one row of t_coupon_manual, a manually issued coupon task, as a MyBatis-Plus entity with
 * Lombok-generated getters and setters, so it holds no logic of its own. Each field is bound to a
 * column by @TableField, the database fills the id, and version and valid carry MyBatis-Plus
 * optimistic locking and logical deletion.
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
 * 手工发券
 * </p>
 *
 */
@Getter
@Setter
@TableName("t_coupon_manual")
@ApiModel(value = "CouponManualPO对象", description = "手工发券")
public class CouponManualPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert; with IdType.AUTO the database generates the key and MyBatis-Plus writes
     * it back into this field.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;


    @ApiModelProperty(value = "手工发券code")
    @TableField("coupon_manual_code")
    private String couponManualCode;

    @ApiModelProperty(value = "任务名称")
    @TableField("task_name")
    private String taskName;

    /**
     * Stored as a raw Integer code rather than an enum, so nothing in this class limits it to 0 or
     * 110.
     */
    @ApiModelProperty(value = "券类型：0-标准券，110预生成券")
    @TableField("coupon_type")
    private Integer couponType;

    @ApiModelProperty(value = "发券人数")
    @TableField("member_count")
    private Integer memberCount;

    @ApiModelProperty(value = "发券时间")
    @TableField("send_time")
    private LocalDateTime sendTime;

    /**
     * The codes step 15, 25, 30, 35 rather than 0 to 3, so compare against these literal values,
     * not positions in a list.
     */
    @ApiModelProperty(value = "任务状态：15-待执行，25-发送中，30-发送完成，35-停用")
    @TableField("task_status")
    private Integer taskStatus;

    /**
     * Pairs with mbrGroupDefCode and groupName below, which name the target group when this is 2;
     * with 0 the task targets all members.
     */
    @ApiModelProperty(value = "会员查询条件类型: 0-全部会员;2-会员分组")
    @TableField("member_condition_type")
    private Integer memberConditionType;

    @ApiModelProperty(value = "会员分组code")
    @TableField("mbr_group_def_Code")
    private String mbrGroupDefCode;

    @TableField("group_name")
    private String groupName;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "审核人code")
    @TableField("approve_user_code")
    private String approveUserCode;

    @ApiModelProperty(value = "审核人")
    @TableField("approve_user_name")
    private String approveUserName;

    @TableField("approve_status")
    private Integer approveStatus;

    @ApiModelProperty(value = "审核备注")
    @TableField("approve_remark")
    private String approveRemark;

    @ApiModelProperty(value = "创建人code")
    @TableField("create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField("create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    @TableField("create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人code")
    @TableField("modified_user_code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    @TableField("modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @TableField("modified_date")
    private LocalDateTime modifiedDate;

    /**
     * With the MyBatis-Plus optimistic-lock interceptor registered, an update by entity adds the
     * old version to its WHERE clause and increments the column, so an update from a stale copy
     * matches zero rows.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField("valid")
    @TableLogic
    private Boolean valid;


}
