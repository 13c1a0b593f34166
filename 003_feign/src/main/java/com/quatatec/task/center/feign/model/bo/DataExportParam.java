/*
 * Holds the inputs for a data export request; Lombok supplies accessors, equals/hashCode, a
 * builder, and no-arg and all-args constructors.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DataExportParam {

    @ApiModelProperty("业务code")
    @NotNull
    private String businessCode;

    @ApiModelProperty("模版查询ID")
    @NotNull
    private String queryId;

    @ApiModelProperty("创建人")
    @NotNull
    private String createUseCode;

    @ApiModelProperty("创建人名称")
    private String createUseName;

    @ApiModelProperty("数据json")
    @NotNull
    private String dataJson;

}
