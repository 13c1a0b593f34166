/*
 * Maps one row of t_xxl_job_record to a mutable bean read and filled by MyBatis-Plus through its
 * accessors. A row holds an execution record at the parent level: executor handler and parameter,
 * execution time, four counts, a result code, log and response text, plus audit columns. Rows of
 * XxlJobRecordDetailPO refer back to it through the shared xxl_job_record_code value. Key
 * generation, optimistic locking on version and soft deletion on valid come from the MyBatis-Plus
 * annotations; the class holds no logic.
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
 * xxl_job执行记录
 * </p>
 *
 */
@TableName("t_xxl_job_record")
@ApiModel(value = "XxlJobRecordPO对象", description = "xxl_job执行记录")
public class XxlJobRecordPO implements Serializable {

    /**
     * Fixed so that field changes alone do not break reading back earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment key, left null before insert and filled back by MyBatis-Plus after
     * it.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * Detail rows carry this same value to reference the record. Changing it once details exist
     * leaves them pointing at a code no record holds.
     */
    @ApiModelProperty(value = "系统编号")
    @TableField("xxl_job_record_code")
    private String xxlJobRecordCode;

    @ApiModelProperty(value = "执行器任务handler")
    @TableField("executor_handler")
    private String executorHandler;

    @ApiModelProperty(value = "执行器任务参数")
    @TableField("executor_param")
    private String executorParam;

    @ApiModelProperty(value = "执行-时间")
    @TableField("handle_time")
    private LocalDateTime handleTime;

    /**
     * The four counts are independent nullable Integers. Nothing in this class keeps them
     * consistent, for example nothing stops success plus fail from exceeding the planned count.
     * Any relation between them is up to the code that writes them.
     */
    @ApiModelProperty(value = "执行-计划条数")
    @TableField("plan_handle_count")
    private Integer planHandleCount;

    @ApiModelProperty(value = "待执行条数")
    @TableField("handle_todo_count")
    private Integer handleTodoCount;

    @ApiModelProperty(value = "执行-成功条数")
    @TableField("handle_sucess_count")
    private Integer handleSucessCount;

    @ApiModelProperty(value = "执行-失败条数")
    @TableField("handle_fail_count")
    private Integer handleFailCount;

    /**
     * Integer, so a record not yet finished can hold null. Any integer is stored as given; no
     * range is enforced here.
     */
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
     * Optimistic-lock column, active only when MyBatis-Plus's optimistic-lock interceptor is
     * registered. An update by entity then succeeds only if the stored version equals this field,
     * and it increments the stored value.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("version")
    @Version
    private Integer version;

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

    public String getXxlJobRecordCode() {
        return this.xxlJobRecordCode;
    }

    public String getExecutorHandler() {
        return this.executorHandler;
    }

    public String getExecutorParam() {
        return this.executorParam;
    }

    public LocalDateTime getHandleTime() {
        return this.handleTime;
    }

    public Integer getPlanHandleCount() {
        return this.planHandleCount;
    }

    public Integer getHandleTodoCount() {
        return this.handleTodoCount;
    }

    public Integer getHandleSucessCount() {
        return this.handleSucessCount;
    }

    public Integer getHandleFailCount() {
        return this.handleFailCount;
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
     * Left null for inserts so the database assigns the key. Set it only to address an existing
     * row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setXxlJobRecordCode(String xxlJobRecordCode) {
        this.xxlJobRecordCode = xxlJobRecordCode;
    }

    public void setExecutorHandler(String executorHandler) {
        this.executorHandler = executorHandler;
    }

    public void setExecutorParam(String executorParam) {
        this.executorParam = executorParam;
    }

    public void setHandleTime(LocalDateTime handleTime) {
        this.handleTime = handleTime;
    }

    /**
     * Sets the planned count independently of the other three. Callers that change several counts
     * should do so on one object and one update so a single version check covers them together.
     */
    public void setPlanHandleCount(Integer planHandleCount) {
        this.planHandleCount = planHandleCount;
    }

    public void setHandleTodoCount(Integer handleTodoCount) {
        this.handleTodoCount = handleTodoCount;
    }

    /**
     * A read-modify-write through this setter can lose increments under concurrency. Two workers
     * both read 5 and both write 6, so one increment disappears. With the version check active,
     * the second update matches zero rows instead and can be retried.
     */
    public void setHandleSucessCount(Integer handleSucessCount) {
        this.handleSucessCount = handleSucessCount;
    }

    public void setHandleFailCount(Integer handleFailCount) {
        this.handleFailCount = handleFailCount;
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
     * Must carry the version read with the row. Otherwise the next locked update finds no matching
     * row and changes nothing.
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

    /**
     * Soft-delete flag. The values meaning live and deleted are set by MyBatis-Plus configuration,
     * not here.
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
