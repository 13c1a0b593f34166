package com.quatatec.task.center.domain.service;

import com.quatatec.task.center.domain.model.dto.DorisCommonExportResultBO;

import java.sql.SQLException;
import java.util.List;

/**
 *
 * @Description sql执行服务
 */

public interface IExecuteExportService {

    /**
     * 执行导出
     * @param exportSql
     * @param taskCode
     * @return
     */
    List<DorisCommonExportResultBO> execute(String exportSql, String taskCode) throws SQLException;
}
