/*
 * Maps a row of t_coupon_manual_coupon that links a manual coupon issuance, by couponManualCode,
 * to a coupon definition by code and name. It follows the same MyBatis-Plus, Lombok and Swagger
 * pattern as the batch-task entities, with an auto-increment key, a version column and a
 * logical-delete flag.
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
 * 手工发券关联券表(CouponManualCoupon)实体类
 */
@TableName("t_coupon_manual_coupon")
@ApiModel(value = "CouponManualCouponPO对象", description = "手工发券关联券表")
@Getter
@Setter
public class CouponManualCouponPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by database auto-increment on insert and copied back into the object.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "手工发券关联券code")
    @TableField(value = "coupon_manual_coupon_code")
    private String couponManualCouponCode;

    @ApiModelProperty(value = "手工发券code")
    @TableField(value = "coupon_manual_code")
    private String couponManualCode;

    @ApiModelProperty(value = "券定义code")
    @TableField(value = "coupon_definition_code")
    private String couponDefinitionCode;

    /**
     * Kept next to the definition code so the name can be read from this row alone.
     */
    @ApiModelProperty(value = "券定义名称")
    @TableField(value = "coupon_definition_name")
    private String couponDefinitionName;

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

    /**
     * Held as a String, matching createUserCode in this class.
     */
    @ApiModelProperty(value = "修改人code")
    @TableField(value = "modified_user_code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    @TableField(value = "modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "modified_date")
    private LocalDateTime modifiedDate;

    /**
     * This is the optimistic-lock version. Provided the MyBatis-Plus interceptor is active, an
     * update whose WHERE clause carries a stale value updates nothing.
     */
    @ApiModelProperty(value = "版本号")
    @TableField(value = "version")
    @Version
    private Integer version;

    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField(value = "valid")
    @TableLogic
    private Boolean valid;
}
