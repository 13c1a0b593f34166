/*
 * Serializable data object describing one membership level: its card styling, upgrade and
 * downgrade rules, and creator and modifier audit fields. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and Jackson formats the two timestamps as text.
 */
package com.quatatec.task.center.feign.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 会员权益完整表
 * </p>
 */
@Data
public class MbrBenefitsVO implements Serializable {
    /**
     * Changing this fixed value makes previously Java-serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "等级code")
    private String mbrLevelDefCode;

    @ApiModelProperty(value = "等级编号")
    private String levelNo;

    @ApiModelProperty(value = "等级名称")
    private String levelName;

    @ApiModelProperty(value = "等级排序值")
    private Integer levelValue;

    @ApiModelProperty(value = "卡背景URL")
    private String cardBackUrl;

    @ApiModelProperty(value = "文案颜色")
    private String wordColor;

    /**
     * This is a Boolean wrapper, so it can be null when unset, which differs from false (closed).
     */
    @ApiModelProperty(value = "升降级规则开启状态：1-开启；0-关闭")
    private Boolean ruleStatus;

    @ApiModelProperty(value = "升级条件")
    private String upGradeCondition;

    @ApiModelProperty(value = "降级条件")
    private String downGradeCondition;

    private String levelNameList;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    private String createUserName;

    /**
     * Jackson reads and writes this as text to whole seconds, so fractional seconds are dropped on
     * output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    private String modifiedUserName;

    /**
     * This uses the same text format as createDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime modifiedDate;



}
