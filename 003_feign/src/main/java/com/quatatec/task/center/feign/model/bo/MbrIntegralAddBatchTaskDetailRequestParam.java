/*
 * Request body for one detail row of a member-points batch task; Lombok generates accessors,
 * equals/hashCode, toString, a builder and no-arg and all-args constructors, so it can be built
 * fluently or filled by a JSON mapper.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import javax.validation.constraints.NotBlank;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
public class MbrIntegralAddBatchTaskDetailRequestParam {
    @ApiModelProperty(value = "会员积分批量任务明细code")
    private String mbrIntegralBatchCodeDetailCode;

    /**
     * Only this field has a validation constraint, so when validated it rejects null, empty or
     * whitespace-only values while every other field may stay null.
     */
    @ApiModelProperty(value = "会员积分批量任务code")
    @NotBlank
    private String mbrIntegralBatchCode;

    @ApiModelProperty(value = "会员卡号")
    private String cardNo;

    @ApiModelProperty(value = "变更积分")
    private Integer changeIntegral;

    @ApiModelProperty(value = "积分有效期")
    private Integer integralValidDay;

    @ApiModelProperty(value = "机场编号")
    private String airportNo;

    @ApiModelProperty(value = "行业")
    private String industryNo;

    @ApiModelProperty(value = "商户编号")
    private String merchantNo;

    @ApiModelProperty(value = "状态：0-新建，1-成功，2-失败")
    private Integer status;

    @ApiModelProperty(value = "操作人code")
    private String userCode;

    @ApiModelProperty(value = "操作人")
    private String userName;
}
