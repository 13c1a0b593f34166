/*
 * Carries a manual coupon task's code together with a new status and count values, as a Lombok
 * data object with a builder.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CouponManualUpdateStatusRequestParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects a null, empty or whitespace-only code, but only when a Bean Validation
     * validator checks the object.
     */
    @ApiModelProperty("手工发券code")
    @NotBlank
    private String couponManualCode;

    /**
     * No constraint is set, so the status may arrive as null.
     */
    @ApiModelProperty("状态")
    private Integer taskStatus;

    @ApiModelProperty("发券人数")
    private Integer memberCount;

    @ApiModelProperty("成功数量（增量）")
    private Integer successCount;

    @ApiModelProperty("失败数量（增量）")
    private Integer failCount;

}
