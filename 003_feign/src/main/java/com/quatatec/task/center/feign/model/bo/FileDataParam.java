/*
 * Holds tabular content as a title list plus rows of string cells, with Lombok accessors, builder
 * and constructors.
 */
package com.quatatec.task.center.feign.model.bo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FileDataParam {

    @ApiModelProperty("业务code")
    private List<String> titleList;

    @ApiModelProperty("数据json")
    @NotNull
    private List<List<String>> dataList;
}
