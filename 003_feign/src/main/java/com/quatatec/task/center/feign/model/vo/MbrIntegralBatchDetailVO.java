/*
 * A serializable value object for one row of a member points batch task, holding the parent batch
 * code, member identifiers, points change, outcome and creator.
 */
package com.quatatec.task.center.feign.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so a new field
 * changes equality.
 */
@Data
public class MbrIntegralBatchDetailVO implements Serializable {
        /**
         * Fixed at 1; changing it breaks deserialization of previously serialized instances.
         */
        private static final long serialVersionUID = 1L;
        @ApiModelProperty(value = "会员积分批量任务明细code")
        private String mbrIntegralBatchCodeDetail;
        @ApiModelProperty(value = "积分批量任务code")
        private String mbrIntegralBatchCode;
        @ApiModelProperty(value = "会员code")
        private String mbrMembersCode;
        @ApiModelProperty(value = "会员卡号")
        private String cardNo;
        @ApiModelProperty(value = "会员手机号")
        private String phone;
        /**
         * This and the other boxed Integer fields may be null, and unboxing null throws
         * NullPointerException.
         */
        @ApiModelProperty(value = "变更积分")
        private Integer changeIntegral;
        @ApiModelProperty(value = "积分有效期")
        private Integer integralValidDay;
        @ApiModelProperty(value = "状态：0-新建，1-成功，2-失败")
        private Integer status;
        @ApiModelProperty(value = "失败原因")
        private String failDetail;
        @ApiModelProperty(value = "机场编号")
        private String airportNo;
        @ApiModelProperty(value = "行业")
        private String industryNo;
        @ApiModelProperty(value = "商户编号")
        private String merchantNo;
        @ApiModelProperty(value = "备注")
        private String remark;
        @ApiModelProperty(value = "创建人code")
        private String createUserCode;
        @ApiModelProperty(value = "创建人")
        private String createUserName;
        /**
         * LocalDateTime carries no zone or offset.
         */
        @ApiModelProperty(value = "创建日期")
        private LocalDateTime createDate;

}
