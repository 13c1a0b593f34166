/*
 * Carries the filter and paging values for a list query of manual coupon issuing tasks. Lombok
 * generates the accessors, the constructors and a builder. The two creation-time fields bound a
 * time range, and the page fields pick one slice of the results.
 */
package com.quatatec.task.center.feign.model.bo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CouponManualListRequestParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("手工发券code")
    private String couponManualCode;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("券定义名称")
    private String couponDefinitionName;

    @ApiModelProperty("券定义code")
    private String couponDefinitionCode;

    @ApiModelProperty("任务状态：15-待执行，25-发送中，30-发送完成")
    private Integer taskStatus;

    @ApiModelProperty("券类型：1-批量发券，110预生成券")
    private Integer couponType;

    @ApiModelProperty("账号所属组织code")
    private List<String> orgCodeList;

    @ApiModelProperty("创建人")
    private String createUserName;

    /**
     * Jackson reads and writes this value only as text in the pattern, with the date and a 24-hour
     * time to the second separated by a space, so ISO text with a 'T' does not parse.
     */
    @ApiModelProperty("创建时间开始")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateStart;

    @ApiModelProperty("创建时间结束")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateEnd;

    /**
     * These defaults, page 1 with 10 rows, hold when the no-args constructor builds the object and
     * the request omits the fields.
     */
    private int pageNum = 1;
    private int pageSize = 10;
}
