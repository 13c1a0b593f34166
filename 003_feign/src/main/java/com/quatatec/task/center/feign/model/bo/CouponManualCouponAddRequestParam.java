/*
 * Request body linking one coupon definition, by code and name, to a manual coupon task identified
 * by its code, along with the creating user. Lombok supplies accessors, a builder and both
 * constructors; no field is validated, so any may be null.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CouponManualCouponAddRequestParam implements Serializable {


    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "手工发券code")
    private String couponManualCode;

    @ApiModelProperty(value = "券定义code")
    private String couponDefinitionCode;

    @ApiModelProperty(value = "券定义名称")
    private String couponDefinitionName;
    
    @ApiModelProperty(value = "创建人code")
    private String userCode;

    @ApiModelProperty(value = "创建人")
    private String userName;

}
