package com.quatatec.task.center.domain.service;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * 构建sql服务接口
 */

public interface IGetBuildExportSqlService {

    /**
     * Takes a mapper XML template, the id of one of its selects and JSON params, and returns SQL
     * text, alongside buildExportSql below.
     */
    String buildSelectSql(String xmlFile, String selectId, JSONObject dataJson);

    /**
     * 导出，组装sql方法
     *
     * @param businessCode
     * @param businessName
     * @param querySql
     * @param filePath
     * @return
     */
    String buildExportSql(String businessCode, String businessName, String querySql, String filePath);

    /**
     * 获取Export文件目录
     *
     * @param businessCode
     * @param businessName
     * @return
     */
    String getExportFilePath(String businessCode, String businessName);
}
