/*
 * Maps one row of t_xxl_job_record_detail to a mutable bean that MyBatis-Plus reads and fills
 * through its getters and setters, with no logic of its own. A row holds one execution entry's
 * parameter, time, status, code, log and response text, plus audit columns. Its xxlJobRecordCode
 * uses the same column name as XxlJobRecordPO, so detail rows can be grouped under a parent record
 * by that value. Key generation, optimistic locking on version and soft deletion on valid are
 * applied by MyBatis-Plus from the annotations.
 */
package com.quatatec.task.center.domain.model.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.Version;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * xxl_job执行记录明细
 * </p>
 *
 */
@TableName("t_xxl_job_record_detail")
@ApiModel(value = "XxlJobRecordDetailPO对象", description = "xxl_job执行记录明细")
public class XxlJobRecordDetailPO implements Serializable {

    /**
     * Pinned so that adding or removing fields does not by itself make previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment: an insert with a null id lets
     * the database generate it, and MyBatis-Plus writes the generated value back into this field
     * afterwards.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * Business key kept apart from the numeric id; nothing here generates or checks it, so it
     * stays null unless the caller sets it.
     */
    @ApiModelProperty(value = "系统编号")
    @TableField("xxl_job_record_detail_code")
    private String xxlJobRecordDetailCode;

    /**
     * Matching this value against the parent's code is what ties a detail row to its record, since
     * no foreign key is declared here.
     */
    @ApiModelProperty(value = "系统编号")
    @TableField("xxl_job_record_code")
    private String xxlJobRecordCode;

    @ApiModelProperty(value = "调用参数")
    @TableField("handle_param")
    private String handleParam;

    @ApiModelProperty(value = "执行-时间")
    @TableField("handle_time")
    private LocalDateTime handleTime;

    /**
     * Boxed Boolean, so a new object holds null rather than false; under MyBatis-Plus's default
     * not-null field strategy a null is left out of inserts and updates instead of being written.
     */
    @ApiModelProperty(value = "执行-状态 0未执行 1已执行")
    @TableField("handle_status")
    private Boolean handleStatus;

    @ApiModelProperty(value = "执行-code码 0成功 -1失败 其他code码")
    @TableField("handle_code")
    private Integer handleCode;

    @ApiModelProperty(value = "执行-日志")
    @TableField("handle_msg")
    private String handleMsg;

    @ApiModelProperty(value = "执行-响应信息")
    @TableField("handle_response")
    private String handleResponse;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    /**
     * When MyBatis-Plus's optimistic-lock interceptor is registered, an update by entity adds the
     * current version to its WHERE clause and writes version + 1. For example, a row read at 3
     * updates only if the column is still 3 and then holds 4; otherwise zero rows change. A null
     * version skips the check.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

    /**
     * No fill annotation is present on the audit fields, so their values are whatever the caller
     * sets.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "创建人编号")
    @TableField("create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人名称")
    @TableField("create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "更新时间")
    @TableField("modified_date")
    private LocalDateTime modifiedDate;

    @ApiModelProperty(value = "更新人code")
    @TableField("modified_user_code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "更新人名称")
    @TableField("modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "数据有效性")
    @TableField("valid")
    @TableLogic
    private Boolean valid;

    public Long getId() {
        return this.id;
    }

    public String getXxlJobRecordDetailCode() {
        return this.xxlJobRecordDetailCode;
    }

    public String getXxlJobRecordCode() {
        return this.xxlJobRecordCode;
    }

    public String getHandleParam() {
        return this.handleParam;
    }

    public LocalDateTime getHandleTime() {
        return this.handleTime;
    }

    public Boolean getHandleStatus() {
        return this.handleStatus;
    }

    public Integer getHandleCode() {
        return this.handleCode;
    }

    public String getHandleMsg() {
        return this.handleMsg;
    }

    public String getHandleResponse() {
        return this.handleResponse;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getVersion() {
        return this.version;
    }

    public LocalDateTime getCreateDate() {
        return this.createDate;
    }

    public String getCreateUserCode() {
        return this.createUserCode;
    }

    public String getCreateUserName() {
        return this.createUserName;
    }

    public LocalDateTime getModifiedDate() {
        return this.modifiedDate;
    }

    public String getModifiedUserCode() {
        return this.modifiedUserCode;
    }

    public String getModifiedUserName() {
        return this.modifiedUserName;
    }

    public Boolean getValid() {
        return this.valid;
    }

    /**
     * Usually left unset before insert because the database supplies the key. Set it to target an
     * existing row in by-id calls.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setXxlJobRecordDetailCode(String xxlJobRecordDetailCode) {
        this.xxlJobRecordDetailCode = xxlJobRecordDetailCode;
    }

    public void setXxlJobRecordCode(String xxlJobRecordCode) {
        this.xxlJobRecordCode = xxlJobRecordCode;
    }

    public void setHandleParam(String handleParam) {
        this.handleParam = handleParam;
    }

    public void setHandleTime(LocalDateTime handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleStatus(Boolean handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleCode(Integer handleCode) {
        this.handleCode = handleCode;
    }

    public void setHandleMsg(String handleMsg) {
        this.handleMsg = handleMsg;
    }

    public void setHandleResponse(String handleResponse) {
        this.handleResponse = handleResponse;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * This becomes the expected version for the next locked update, so it should be the value just
     * read. A stale value makes the update match no row.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setCreateDate(LocalDateTime createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setModifiedDate(LocalDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedUserCode(String modifiedUserCode) {
        this.modifiedUserCode = modifiedUserCode;
    }

    public void setModifiedUserName(String modifiedUserName) {
        this.modifiedUserName = modifiedUserName;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
