/*
 * Runs a Doris export statement over plain JDBC and turns the rows it returns into
 * DorisCommonExportResultBO objects. Connection URL, user and password are read from
 * NacosComponent on every call, so each export opens and closes its own connection. Each result
 * row carries a file number, a row total, a file size and a URL. execute returns them in result
 * order, or logs and rethrows the SQLException.
 */
package com.quatatec.task.center.domain.service.impl;

import com.quatatec.task.center.domain.common.NacosComponent;
import com.quatatec.task.center.domain.model.dto.DorisCommonExportResultBO;
import com.quatatec.task.center.domain.service.IExecuteExportService;
import com.quatatec.task.center.domain.service.ISysTaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * doris 统一导出服务
 */
@Service
public class ExecuteExportImpl implements IExecuteExportService {

    private static final Logger log = LoggerFactory.getLogger(ExecuteExportImpl.class);

    @Autowired
    private ISysTaskService iSysTaskService;
    @Autowired
    private NacosComponent nacosComponent;

    @Override
    public List<DorisCommonExportResultBO> execute(String exportSql, String taskCode) throws SQLException {
        List<DorisCommonExportResultBO> results = new ArrayList<>();

        // setLoginTimeout is a JVM-wide DriverManager setting, so this 10 second limit also
        // applies to any other code connecting through DriverManager.
        DriverManager.setLoginTimeout(10);  //超时时间为10秒
        // 创建连接对象
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DriverManager.getConnection(nacosComponent.getDorisUrl(), nacosComponent.getDorisUsername(), nacosComponent.getDorisPassword());
            statement = connection.createStatement();
            // sql执行
            log.info("执行导出SQL:{}", exportSql);
            // The statement must report its output as rows with the columns FileNumber, TotalRows,
            // FileSize and URL. Reading a column the result lacks raises SQLException.
            resultSet = statement.executeQuery(exportSql);
            // 获取结果集
            while (resultSet.next()) {
                int fileNumber = resultSet.getInt("FileNumber");
                long totalRows = resultSet.getLong("TotalRows");
                long fileSize = resultSet.getLong("FileSize");
                String url = resultSet.getString("URL");
                DorisCommonExportResultBO result = new DorisCommonExportResultBO(fileNumber, totalRows, fileSize, url);
                results.add(result);
            }
        } catch (SQLException e) {
            log.error("处理SQL执行异常:{}", ExceptionUtils.getStackTrace(e));
            // The full stack trace is logged and the same exception is rethrown, so callers still
            // see the failure; the finally block runs before it propagates.
            throw e;
        } finally {
            // Resources close in reverse order of opening. Each close is null-guarded because the
            // try may have failed before that resource was created.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error("处理资源关闭时的异常:{}", ExceptionUtils.getStackTrace(e));
                throw e;
            }
        }
        // An export that returns no rows yields an empty list, not null.
        return results;
    }

    /**
     * 导出zip文件
     */
    @SneakyThrows
    private String exportZipFile(List<DorisCommonExportResultBO> resultList, String exportFileName, String filePath) {
        // 创建一个临时目录来存放生成的文件
        File tempDir = Files.createTempDirectory("dorisExport").toFile();
        // 创建zip文件
        File zipFile = new File(tempDir, exportFileName + ".zip");
        String zipFileName = filePath + exportFileName + ".zip";
        int fileAfterPrefix = 1;
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            int rowNum = 0;
            // 创建SXSSFWorkbook对象
            SXSSFWorkbook workbook = new SXSSFWorkbook(500); // 每次刷新500行
            Sheet sheet = workbook.createSheet("Sheet1");

            Map<String, Integer> fileNameIndexMap = new HashMap<>();

            for (DorisCommonExportResultBO resultBO : resultList) {
                for (int f = 0; f < resultBO.getFileNumber(); f++) {
                }
            }
        }
        return "";
    }


}
