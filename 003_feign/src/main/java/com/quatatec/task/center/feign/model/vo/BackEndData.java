/*
 * Holds one staff member's back-end record: name, phone, department, a source code and an
 * employment status code. Lombok supplies accessors and a builder alongside the two written
 * constructors.
 */
package com.quatatec.task.center.feign.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class BackEndData {
    @ApiModelProperty(value = "员工姓名")
    private String staffName;

    @ApiModelProperty(value = "员工手机号码")
    private String phone;

    @ApiModelProperty(value = "部门")
    private String org;

    @ApiModelProperty(value = "员工来源:   1-会员运营平台、2-总线")
    private Integer staffSource;

    @ApiModelProperty(value = "状态：0=离职；1=在职  2=退休")
    private Integer status;


    public BackEndData() {
    }

    /**
     * The Lombok builder calls this constructor, so its parameters must stay in field declaration
     * order.
     */
    public BackEndData(String staffName, String phone, String org, Integer staffSource, Integer status) {
        this.staffName = staffName;
        this.phone = phone;
        this.org = org;
        this.staffSource = staffSource;
        this.status = status;
    }
}
