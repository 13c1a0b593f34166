/*
 * Carries the filters and paging for a batch-task list request: an optional task name, a
 * creation-time range, and a page number and size. Lombok generates accessors, a builder and
 * constructors.
 */
package com.quatatec.task.center.feign.model.bo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MbrIntegralBatchTaskListRequestParam {
    @ApiModelProperty(value="任务名称")
    private String taskName;
    /**
     * Both bounds are read and written as JSON text in this date, space, time pattern, down to the
     * second.
     */
    @ApiModelProperty(value = "创建时间开始")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateStart;
    @ApiModelProperty(value = "创建时间结束")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateEnd;
    /**
     * Page 1 with 10 rows applies when the no-args constructor creates the object.
     */
    private int pageNum = 1;
    private int pageSize = 10;
}
