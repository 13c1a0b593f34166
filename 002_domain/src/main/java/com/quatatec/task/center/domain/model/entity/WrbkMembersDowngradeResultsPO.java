/*
 * Maps one row of t_wrbk_members_downgrade_results to a MyBatis-Plus entity. Each row ties a
 * member, by id and code, to a level code, together with a calculation date, an execution status
 * and a result text. Accessors only read or assign fields, so the status codes and any link to the
 * member table are kept by the callers that fill the row. The key, optimistic locking and logical
 * deletion follow the same MyBatis-Plus annotations as the other entities.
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
 * 会员降级计算回写结果表
 * </p>
 */
@TableName("t_wrbk_members_downgrade_results")
@ApiModel(value="WrbkMembersDowngradeResultsPO对象", description="会员降级计算回写结果表")
public class WrbkMembersDowngradeResultsPO implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across recompiles while fields
     * change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key of this results table, separate from mbrId; MyBatis-Plus fills it in
     * after insert.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * Holds the member's key from another table as a plain Long; no relation mapping is declared,
     * so MyBatis-Plus neither loads nor checks the member.
     */
    @ApiModelProperty(value = "会员表主键id")
    @TableField("mbr_id")
    private Long mbrId;

    @ApiModelProperty(value = "会员表code")
    @TableField("mbr_members_code")
    private String mbrMembersCode;

    @ApiModelProperty(value = "会员等级code")
    @TableField("mbr_level_def_code")
    private String mbrLevelDefCode;

    /**
     * Only two codes are described, pending and executed; the setter accepts any Integer, so
     * values outside them are stored unchanged.
     */
    @ApiModelProperty(value = "执行状态：1-待执行，2-已执行")
    @TableField("downgrade_status")
    private Integer downgradeStatus;

    @ApiModelProperty(value = "执行结果")
    @TableField("result")
    private String result;

    /**
     * Typed LocalDateTime, so the value carries a time of day as well as the calculation date.
     */
    @ApiModelProperty(value = "降级计算日期")
    @TableField("calculation_date")
    private LocalDateTime calculationDate;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "创建人id")
    @TableField("create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField("create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    @TableField("create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人code")
    @TableField("modified_user_code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    @TableField("modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @TableField("modified_date")
    private LocalDateTime modifiedDate;

    /**
     * With optimistic locking active, an update sends the version it read, say 2, and succeeds
     * only while the row is still at 2, leaving it at 3.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

    /**
     * Logic-delete column: deletes through a mapper set this flag instead of removing the row, and
     * generated selects leave out rows carrying the deleted value from MyBatis-Plus configuration.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField("valid")
    @TableLogic
    private Boolean valid;

    public Long getId() {
        return id;
    }

    public Long getMbrId() {
        return mbrId;
    }

    public String getMbrMembersCode() {
        return mbrMembersCode;
    }

    public String getMbrLevelDefCode() {
        return mbrLevelDefCode;
    }

    public Integer getDowngradeStatus() {
        return downgradeStatus;
    }

    public String getResult() {
        return result;
    }

    public LocalDateTime getCalculationDate() {
        return calculationDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public LocalDateTime getCreateDate() {
        return createDate;
    }

    public String getModifiedUserCode() {
        return modifiedUserCode;
    }

    public String getModifiedUserName() {
        return modifiedUserName;
    }

    public LocalDateTime getModifiedDate() {
        return modifiedDate;
    }

    public Integer getVersion() {
        return version;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMbrId(final Long mbrId) {
        this.mbrId = mbrId;
    }

    public void setMbrMembersCode(final String mbrMembersCode) {
        this.mbrMembersCode = mbrMembersCode;
    }

    public void setMbrLevelDefCode(final String mbrLevelDefCode) {
        this.mbrLevelDefCode = mbrLevelDefCode;
    }

    /**
     * Stores the code as given with no transition check, so a row can be set back from executed to
     * pending.
     */
    public void setDowngradeStatus(final Integer downgradeStatus) {
        this.downgradeStatus = downgradeStatus;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public void setCalculationDate(final LocalDateTime calculationDate) {
        this.calculationDate = calculationDate;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setCreateUserCode(final String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(final String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDate(final LocalDateTime createDate) {
        this.createDate = createDate;
    }

    public void setModifiedUserCode(final String modifiedUserCode) {
        this.modifiedUserCode = modifiedUserCode;
    }

    public void setModifiedUserName(final String modifiedUserName) {
        this.modifiedUserName = modifiedUserName;
    }

    public void setModifiedDate(final LocalDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setVersion(final Integer version) {
        this.version = version;
    }

    public void setValid(final Boolean valid) {
        this.valid = valid;
    }
}
