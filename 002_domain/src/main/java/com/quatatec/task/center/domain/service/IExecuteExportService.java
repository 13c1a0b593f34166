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
     * @param groupName
     * @return
     */
    List<DorisCommonExportResultBO> execute(String exportSql, String groupName) throws SQLException;
}
