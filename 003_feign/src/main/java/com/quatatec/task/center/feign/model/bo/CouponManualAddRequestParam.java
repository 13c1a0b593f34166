/*
 * Request body for a manual coupon-issuing task: its name, coupon type, target members, coupon
 * definitions, send timing, approval state and creating account. Lombok generates accessors,
 * equals/hashCode, a builder and both constructors. Only taskName and couponType carry Bean
 * Validation constraints, and these apply only where a validator checks the object.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CouponManualAddRequestParam implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, empty and whitespace-only names.
     */
    @ApiModelProperty(value = "任务名称")
    @NotBlank
    private String taskName;

    /**
     * NotNull only requires a value; nothing here restricts it to the two listed codes.
     */
    @ApiModelProperty(value = "券类型：0-标准券, 110-预生成券")
    @NotNull
    private Integer couponType;

    /**
     * Not validated, so it may be null even for pre-generated coupons.
     */
    @ApiModelProperty(value = "发券人数（预生成券）")
    private Integer memberCount;

    @ApiModelProperty(value = "会员查询条件类型: 0-全部会员;2-会员分组")
    private Integer memberConditionType;

    @ApiModelProperty(value = "会员分组code")
    private String mbrGroupDefCode;

    @ApiModelProperty(value = "会员分组名称")
    private String groupName;

    @ApiModelProperty(value = "券集合")
    private List<CouponManualCouponDefBO> couponList;

    @ApiModelProperty(value = "发送时间类型：1-立即发送，2-指定时间发送")
    private Integer sendTimeType;

    @ApiModelProperty(value = "发券时间")
    private LocalDateTime sendTime;

    @ApiModelProperty(value = "审批状态（1审核中 2审核通过 3审核拒绝 4审核超时 5审核撤销）")
    private Integer approveStatus;

    @ApiModelProperty(value = "账号所属组织code")
    private String orgCode;

    @ApiModelProperty(value = "创建人code")
    private String userCode;

    @ApiModelProperty(value = "创建人")
    private String userName;


    /**
     * Each element names one coupon definition by code and display name.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class CouponManualCouponDefBO{

        @ApiModelProperty(value = "券定义code")
        private String couponDefinitionCode;

        @ApiModelProperty(value = "券定义名称")
        private String couponDefinitionName;

    }


}
