package com.quatatec.task.center.domain.service;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * 构建sql服务接口
 */

public interface IGetBuildExportSqlService {

    /**
     * Takes a data source, a business code and JSON params, and returns SQL text, alongside
     * buildExportSql below.
     */
    String buildSelectSql(String dataSource, String businessCode, JSONObject params);

    /**
     * 导出，组装sql方法
     *
     * @param businessCode
     * @param rawSql
     * @param whereSql
     * @param exportSql
     * @return
     */
    String buildExportSql(String businessCode, String rawSql, String whereSql, String exportSql);

    /**
     * 获取Export文件目录
     *
     * @param businessCode
     * @param fileName
     * @return
     */
    String getExportFilePath(String businessCode, String fileName);
}
