/*
 * Maps one row of t_sys_template_sql, a template identified by a business code that holds template
 * XML and an example SQL as strings, to a MyBatis-Plus entity. Like the task entity, it is a plain
 * bean whose accessors only read or assign fields. The database key, optimistic locking and
 * logical deletion are handled by MyBatis-Plus through the annotations.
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
 * 导出任务模版表
 * </p>
 */
@TableName("t_sys_template_sql")
@ApiModel(value = "SysTemplateSqlPO对象", description = "导出任务模版表")
public class SysTemplateSqlPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left to database auto-increment; after an insert through MyBatis-Plus, the generated key is
     * written back here.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * These codes differ from task_type in t_sys_task, where 2 means export rather than data
     * report.
     */
    @ApiModelProperty(value = "模版类型：1 导出  2数据报表")
    @TableField("task_type")
    private Integer taskType;

    @ApiModelProperty(value = "模版code")
    @TableField("business_code")
    private String businessCode;

    @ApiModelProperty(value = "模版名称")
    @TableField("business_name")
    private String businessName;

    /**
     * Kept as a single String column, so the whole template text is loaded whenever the entity is
     * selected, unless a query limits its columns.
     */
    @ApiModelProperty(value = "xml模版文件")
    @TableField("xml")
    private String xml;

    /**
     * This class only stores the SQL text and does not parse or validate it.
     */
    @ApiModelProperty(value = "sql模版案例")
    @TableField(value = "execute_sql")
    private String executeSql;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    @TableField(value = "create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField(value = "create_user_name")
    private String createUserName;

    @ApiModelProperty(value = "创建日期")
    @TableField(value = "create_date")
    private LocalDateTime createDate;

    @ApiModelProperty(value = "修改人code")
    @TableField(value = "modified_user_code")
    private String modifiedUserCode;

    @ApiModelProperty(value = "修改人")
    @TableField(value = "modified_user_name")
    private String modifiedUserName;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "modified_date")
    private LocalDateTime modifiedDate;

    /**
     * Under MyBatis-Plus optimistic locking, an update carries the version read earlier, for
     * example 7. It matches only while the row is still at 7 and then stores 8; a stale copy
     * updates nothing.
     */
    @ApiModelProperty(value = "版本号")
    @TableField(value = "version")
    @Version
    private Integer version;

    /**
     * Logic-delete flag: mapper deletes become updates of this column and generated queries filter
     * on it, with the deleted and kept values taken from MyBatis-Plus configuration.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField(value = "valid")
    @TableLogic
    private Boolean valid;

    public Long getId() {
        return id;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getXml() {
        return xml;
    }

    public String getExecuteSql() {
        return executeSql;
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

    public void setTaskType(final Integer taskType) {
        this.taskType = taskType;
    }

    public void setBusinessCode(final String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessName(final String businessName) {
        this.businessName = businessName;
    }

    /**
     * Accepts null and any text; nothing here checks that the content is well-formed XML.
     */
    public void setXml(final String xml) {
        this.xml = xml;
    }

    public void setExecuteSql(final String executeSql) {
        this.executeSql = executeSql;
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
