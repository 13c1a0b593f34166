/*
 * Holds one row of a manual coupon-issuing task for serialization and JSON responses: task
 * identity and status, the member audience (all members or a group), the coupons issued, and who
 * created and approved the task. Coupon definitions appear twice, as comma-separated name and code
 * strings and as a list of definition objects. Only sendTime has an explicit JSON date pattern;
 * createDate uses the mapper's default LocalDateTime format.
 */
package com.quatatec.task.center.feign.model.vo;

import com.quatatec.members.feign.model.vo.CouponDefinitionVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. With no
 * constructor declared, the class keeps a no-arg constructor, which JSON mappers need.
 * couponDefinitionVOList starts as an empty list, so the getter returns an empty list rather than
 * null unless a setter or deserializer assigns null.
 */
@Data
public class CouponManualListResponse implements Serializable {
    /**
     * Java serialization compares this value on both ends; if the reading side declares a
     * different value, deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 手工发券code
     */
    @ApiModelProperty(value = "手工发券code")
    private String couponManualCode;

    /**
     * 任务名称
     */
    @ApiModelProperty(value = "任务名称")
    private String taskName;

    /**
     * 券类型：0-标准券, 110-预生成券
     */
    @ApiModelProperty(value = "券类型：0-标准券, 110-预生成券")
    private String couponType;

    /**
     * 发券人数（预生成券）
     */
    @ApiModelProperty(value = "发券人数（预生成券）")
    private Integer memberCount;

    /**
     * 会员查询条件类型 0-全部会员;2-会员分组
     */
    @ApiModelProperty(value = "会员查询条件类型: 0-全部会员;2-会员分组")
    private Integer memberConditionType;

    /**
     * 会员分组code
     */
    @ApiModelProperty(value = "会员分组code")
    private String mbrGroupDefCode;

    /**
     * 会员分组名称
     */
    @ApiModelProperty(value = "会员分组名称")
    private String groupName;

    /**
     * 券定义名称，逗号隔开
     */
    @ApiModelProperty(value = "券定义名称，逗号隔开")
    private String couponDefinitionNameList;

    /**
     * 券定义code，逗号隔开
     */
    @ApiModelProperty(value = "券定义code，逗号隔开")
    private String couponDefinitionCodeList;

    /**
     * 券定义对象
     */
    @ApiModelProperty(value = "券定义对象")
    private List<CouponDefinitionVO> couponDefinitionVOList = new ArrayList<>();

    /**
     * 发券时间
     **/
    @ApiModelProperty(value = "发券时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime sendTime;

    /**
     * 任务状态：15-待执行，25-发送中，30-发送完成
     */
    @ApiModelProperty(value = "任务状态：15-待执行，25-发送中，30-发送完成")
    private Integer taskStatus;

    /**
     * 审核人code
     */
    @ApiModelProperty(value = "审核人code")
    private String approveUserCode;

    /**
     * 审核人
     */
    @ApiModelProperty(value = "审核人")
    private String approveUserName;

    /**
     * 审核状态
     */
    @ApiModelProperty(value = "审核状态")
    private Integer approveStatus;

    /**
     * 审核备注
     */
    @ApiModelProperty(value = "审核备注")
    private String approveRemark;

    /**
     * 创建人code
     */
    @ApiModelProperty(value = "创建人code")
    private String createUserCode;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String createUserName;

    /**
     * 创建日期
     */
    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createDate;

}
