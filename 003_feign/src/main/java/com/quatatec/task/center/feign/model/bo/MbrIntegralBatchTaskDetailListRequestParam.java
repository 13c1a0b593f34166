/*
 * Filter and paging parameters for listing member-points batch task details, with the same
 * Lombok-generated accessors, builder and constructors.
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
public class MbrIntegralBatchTaskDetailListRequestParam {
    @ApiModelProperty(value = "会员积分批量任务code")
    @NotBlank
    private String mbrIntegralBatchCode;

    @ApiModelProperty(value = "会员卡号")
    private String cardNo;

    @ApiModelProperty(value = "会员手机号")
    private String phone;

    @ApiModelProperty(value = "状态：1-成功，2-失败")
    private Integer status;

    /**
     * pageNum and pageSize are primitive ints, so when absent from the request they default to 0
     * rather than null.
     */
    private int pageNum;

    private int pageSize;
}
