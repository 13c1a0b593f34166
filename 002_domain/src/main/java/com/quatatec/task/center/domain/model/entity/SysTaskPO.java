/*
 * Maps one row of t_sys_task to a mutable bean that MyBatis-Plus reads and writes through its
 * column annotations. Each row records a background task's type, timing, status, progress and
 * output file details. The class holds no logic: every accessor reads or assigns one field, so any
 * range or code set given in the field descriptions is kept only by callers. The
 * database-generated key, optimistic locking on version and logical deletion on valid are declared
 * here but carried out by MyBatis-Plus, so those rules apply only when writes go through its
 * mappers. The swagger annotations only describe the fields for API documentation.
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
 * 任务执行表
 * </p>
 */
@TableName("t_sys_task")
@ApiModel(value = "SysTaskPO对象", description = "任务执行表")
public class SysTaskPO implements Serializable {

    /**
     * Fixed so that a serialized instance can still be read after recompiling, as long as field
     * changes stay compatible; change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment column, so the id is null before
     * insert and MyBatis-Plus writes the generated value back into this field afterward.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "任务编号")
    @TableField("task_code")
    private String taskCode;

    /**
     * The same numbers mean something different in task_type of t_sys_template_sql, where 1 is
     * export and 2 is data report, so values cannot be copied between the two entities unchanged.
     */
    @ApiModelProperty(value = "任务类型：1 导入 2 导出 3 分组查询")
    @TableField("task_type")
    private Integer taskType;

    @ApiModelProperty(value = "任务开始时间")
    @TableField("start_time")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "任务结束时间")
    @TableField("end_time")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "任务名称")
    @TableField("task_name")
    private String taskName;

    /**
     * Shares its column name with business_code of t_sys_template_sql; nothing in this class
     * checks that the code exists there.
     */
    @ApiModelProperty(value = "模版编号")
    @TableField("business_code")
    private String businessCode;

    @ApiModelProperty(value = "模版查询ID")
    @TableField("query_id")
    private String queryId;

    @ApiModelProperty(value = "任务状态:  0 任务失败 1 待执行 2 执行中 3 执行完成")
    @TableField("status")
    private Integer status;

    /**
     * Stored as given: neither the setter nor the mapping clamps values to 0-100.
     */
    @ApiModelProperty(value = "任务进度:0-100")
    @TableField("progress")
    private Integer progress;

    @ApiModelProperty(value = "条数")
    @TableField("total_rows")
    private Long totalRows;

    @ApiModelProperty(value = "文件数量")
    @TableField("file_number")
    private Integer fileNumber;

    @ApiModelProperty(value = "文件大小")
    @TableField("file_size")
    private Long fileSize;

    @ApiModelProperty(value = "文件保存地址")
    @TableField("file_url")
    private String fileUrl;

    @ApiModelProperty(value = "失败原因")
    @TableField("failure_reason")
    private String failureReason;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "创建人code")
    @TableField("create_user_code")
    private String createUserCode;

    @ApiModelProperty(value = "创建人")
    @TableField("create_user_name")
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
     * With MyBatis-Plus optimistic locking enabled, an update by this entity matches on the
     * current version and writes version + 1. For example, a row read at version 3 is updated only
     * while it is still 3, and then becomes 4; if another writer changed it first, no row is
     * updated.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

    /**
     * As a logic-delete column, this flag is what MyBatis-Plus updates when a mapper delete is
     * called, and it is added as a condition to generated queries; which value counts as deleted
     * comes from MyBatis-Plus configuration, not from this annotation.
     */
    @ApiModelProperty(value = "数据有效性：1=有效；0=无效")
    @TableField("valid")
    @TableLogic
    private Boolean valid;

    public Long getId() {
        return id;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getQueryId() {
        return queryId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getProgress() {
        return progress;
    }

    public Long getTotalRows() {
        return totalRows;
    }

    public Integer getFileNumber() {
        return fileNumber;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFailureReason() {
        return failureReason;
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

    public void setTaskCode(final String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskType(final Integer taskType) {
        this.taskType = taskType;
    }

    public void setStartTime(final LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public void setTaskName(final String taskName) {
        this.taskName = taskName;
    }

    public void setBusinessCode(final String businessCode) {
        this.businessCode = businessCode;
    }

    public void setQueryId(final String queryId) {
        this.queryId = queryId;
    }

    /**
     * No check against the status codes; any Integer, including null, is accepted.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setProgress(final Integer progress) {
        this.progress = progress;
    }

    public void setTotalRows(final Long totalRows) {
        this.totalRows = totalRows;
    }

    public void setFileNumber(final Integer fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFileSize(final Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFailureReason(final String failureReason) {
        this.failureReason = failureReason;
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

    /**
     * Setting this by hand changes the version that an optimistic-lock update expects, so it
     * should normally carry the value read from the database.
     */
    public void setVersion(final Integer version) {
        this.version = version;
    }

    public void setValid(final Boolean valid) {
        this.valid = valid;
    }
}
