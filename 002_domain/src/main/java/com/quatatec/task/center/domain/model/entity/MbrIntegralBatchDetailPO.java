/*
 * Maps one row of t_mbr_integral_batch_detail, a single member's points change inside a batch
 * points task, as a MyBatis-Plus entity with Lombok accessors. Its mbr_integral_batch_code column
 * holds the same kind of code as the column of that name in MbrIntegralBatchPO, and that shared
 * code ties each detail row to its batch. The class itself runs no query.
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
 * 会员积分批量任务明细表
 * </p>
 *
 */
@Getter
@Setter
@TableName("t_mbr_integral_batch_detail")
@ApiModel(value = "MbrIntegralBatchDetailPO对象", description = "会员积分批量任务明细表")
public class MbrIntegralBatchDetailPO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;


    /**
     * The code of this detail row itself, distinct from the parent batch code in the next field.
     */
    @ApiModelProperty(value = "会员积分批量任务明细code")
    @TableField("mbr_integral_batch_code_detail")
    private String mbrIntegralBatchCodeDetail;

    @ApiModelProperty(value = "积分批量任务code")
    @TableField("mbr_integral_batch_code")
    private String mbrIntegralBatchCode;

    @ApiModelProperty(value = "会员code")
    @TableField("mbr_members_code")
    private String mbrMembersCode;

    @ApiModelProperty(value = "会员卡号")
    @TableField("card_no")
    private String cardNo;

    @ApiModelProperty(value = "会员手机号")
    @TableField("phone")
    private String phone;

    /**
     * A plain Integer amount; the class puts no sign or range limit on it.
     */
    @ApiModelProperty(value = "变更积分")
    @TableField("change_integral")
    private Integer changeIntegral;

    @ApiModelProperty(value = "积分有效期")
    @TableField("integral_valid_day")
    private Integer integralValidDay;

    /**
     * Here 0 means new and 1 means success, whereas the batch table uses 0 for success; failDetail
     * below carries the reason when the status is 2.
     */
    @ApiModelProperty(value = "状态：0-新建，1-成功，2-失败")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "失败原因")
    @TableField("fail_detail")
    private String failDetail;

    @ApiModelProperty(value = "机场编号")
    @TableField("airport_no")
    private String airportNo;

    @ApiModelProperty(value = "行业")
    @TableField("industry_no")
    private String industryNo;

    @ApiModelProperty(value = "商户编号")
    @TableField("merchant_no")
    private String merchantNo;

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

    /**
     * Optimistic-lock column: with the MyBatis-Plus interceptor registered, each update by entity
     * must match the current value and then increments it.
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
