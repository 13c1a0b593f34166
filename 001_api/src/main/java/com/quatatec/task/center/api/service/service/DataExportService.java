/*
 * Runs template-driven exports and records each run as a task row. dataExport inserts the task,
 * then builds a query from a stored SQL template and the caller's JSON. It wraps that query in an
 * export statement aimed at a generated file path and executes it. It then hands that path to the
 * COS service and writes the totals and the returned URL back through task status updates. The
 * same taskCode is set on both the inserted row and the update object. The other methods read
 * tasks back as VOs, build a small xlsx from caller rows, and turn COS keys into URLs.
 */
package com.quatatec.task.center.api.service.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.quatatec.task.center.domain.config.BusinessNoUtils;
import com.quatatec.task.center.domain.config.RandomUtils;
import com.quatatec.task.center.domain.model.dto.DorisCommonExportResultBO;
import com.quatatec.task.center.domain.model.entity.SysTaskPO;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;
import com.quatatec.task.center.domain.service.ICosFileOperationService;
import com.quatatec.task.center.domain.service.IExecuteExportService;
import com.quatatec.task.center.domain.service.IGetBuildExportSqlService;
import com.quatatec.task.center.domain.service.ISysTaskService;
import com.quatatec.task.center.domain.service.ISysTemplateSqlService;
import com.quatatec.task.center.feign.model.bo.DataExportParam;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.task.center.feign.model.bo.FileDataParam;
import com.quatatec.task.center.feign.model.vo.ExportTaskListVO;
import com.quatatec.utils.responseinfo.PageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 导出数据服务
 **/

@Service
public class DataExportService {


    private static final Logger log = LoggerFactory.getLogger(DataExportService.class);
    @Autowired
    private IGetBuildExportSqlService iGetBuildExportSqlService;

    @Autowired
    private ISysTemplateSqlService iSysTemplateSqlService;

    @Autowired
    private ISysTaskService iSysTaskService;

    @Autowired
    private IExecuteExportService iExecuteExportService;

    @Autowired
    private ICosFileOperationService iCosFileOperationService;

    /**
     * 执行任务
     */
    public void dataExport(@RequestBody DataExportParam param) throws SQLException {
        log.info("dataExport：{}" , param);

        List<DorisCommonExportResultBO> resultList = null;


        // 创建任务更新入参
        String taskCode = BusinessNoUtils.getSystemNo();
        // Both objects share one taskCode. insertSysTaskPO fills the new row, while
        // updateSysTaskPO collects only the fields each later status change sets, such as reason,
        // progress or totals.
        SysTaskPO updateSysTaskPO = new SysTaskPO();
        SysTaskPO insertSysTaskPO = new SysTaskPO();
        updateSysTaskPO.setTaskCode(taskCode);
        insertSysTaskPO.setTaskCode(taskCode);

        // 获取业务code与动态入参查询id
        String businessCode = param.getBusinessCode();
        String selectId = param.getQueryId();
        // Both values are required; if either is missing, the else branch throws before any task
        // row is created.
        if (businessCode != null && selectId != null) {
            // json数据处理
            JSONObject dataJson = JSONObject.parseObject(param.getDataJson());
            // A null parse result is rejected here, before any template lookup or insert;
            // malformed text instead throws from parseObject itself.
            if (dataJson == null) {
                log.error("解析JSON数据失败");
                throw new IllegalArgumentException("解析JSON数据失败");
            }

            // 根据业务code获取模板SQL
            SysTemplateSqlPO sysTemplateSqlPO = iSysTemplateSqlService.getTemplateXml(businessCode);
            // A missing template also fails before the insert, so no task row is left behind.
            if (sysTemplateSqlPO == null) {
                log.error("未找到对应的业务模板");
                throw new SQLException("未找到对应的业务模板");
            }

            //获取业务名称导出
            String businessName = sysTemplateSqlPO.getBusinessName();
            //任务入库
            insertSysTaskPO.setTaskName(businessName);
            // The new task starts at status 1; later updates set 2 while exporting, 3 when
            // finished and 0 on failure.
            insertSysTaskPO.setTaskType(2);
            insertSysTaskPO.setBusinessCode(businessCode);
            insertSysTaskPO.setQueryId(selectId);
            insertSysTaskPO.setStatus(1);
            insertSysTaskPO.setValid(true);
            insertSysTaskPO.setCreateUserCode(param.getCreateUseCode());
            insertSysTaskPO.setCreateUserName(param.getCreateUseName());
            // From here on, each failure path first writes status 0 and a reason to this task.
            iSysTaskService.insertTask(insertSysTaskPO);

            // 构建查询SQL
            String sql = iGetBuildExportSqlService.buildSelectSql(sysTemplateSqlPO.getXml(), selectId, dataJson);
            // Whitespace-only SQL counts as a build failure, just like null.
            if (sql == null || sql.trim().isEmpty()) {
                updateSysTaskPO.setFailureReason("构建SQL语句失败");
                iSysTaskService.updateTaskStatus(0,updateSysTaskPO);
                log.error("构建SQL语句失败");
                throw new SQLException("构建SQL语句失败");
            }

            log.info("查询sql：{}",sql);
            // 获取导出文件路径
            String filePath = iGetBuildExportSqlService.getExportFilePath(businessCode,businessName);
            // Computed once and reused, because the export statement writes to this path and the
            // COS step later reads from it.
            log.info("导出文件路径：{}",filePath);
            // 构建导出SQL
            String exportSql = iGetBuildExportSqlService.buildExportSql(businessCode,businessName, sql, filePath);
            if (exportSql == null || exportSql.trim().isEmpty()) {
                updateSysTaskPO.setFailureReason("构建导出语句失败");
                iSysTaskService.updateTaskStatus(0,updateSysTaskPO);
                log.error("构建导出SQL语句失败");
                throw new SQLException("构建导出SQL语句失败");
            }

            // Exceptions inside this block, including those from execution, upload or status
            // updates, are logged and stored as status 0 rather than rethrown, so the method
            // returns normally.
            try {
                // 状态改为2，并设置进度
                updateSysTaskPO.setProgress(RandomUtils.generateRandomNumber(2));
                // The task is marked running with a progress value before the export call, which
                // may take long.
                iSysTaskService.updateTaskStatus(2,updateSysTaskPO);

                // 执行导出操作
                resultList = iExecuteExportService.execute(exportSql, taskCode);



                // An empty export is not treated as a failure: the task is closed with status 3
                // and a remark, and nothing is uploaded.
                if (resultList == null || resultList.isEmpty()) {
                    log.error("导出结果为空");
                    updateSysTaskPO.setRemark("导出结果为空");
                    iSysTaskService.updateTaskStatus(3,updateSysTaskPO);
                    return;
                }

                // 合并所有子任务的查询结果总量，和文件大小,文件数量
                long totalRows = resultList.stream().mapToLong(DorisCommonExportResultBO::getTotalRows).sum();
                // Each metric is a sum over all returned results; for example, two results of 100
                // and 50 rows give totalRows 150.
                long fileSize = resultList.stream().mapToLong(DorisCommonExportResultBO::getFileSize).sum();
                int fileNumber = resultList.stream().mapToInt(DorisCommonExportResultBO::getFileNumber).sum();

                //转换文件并上传COS
                String fileUrl = iCosFileOperationService.fetchCsvConvertXlsxZipUploadCos(filePath);

                //保存信息
                updateSysTaskPO.setTotalRows(totalRows);
                // Success also uses status 3, now with totals and the file URL set on the update
                // object.
                updateSysTaskPO.setFileNumber(fileNumber);
                updateSysTaskPO.setFileSize(fileSize);
                updateSysTaskPO.setFileUrl(fileUrl);
                iSysTaskService.updateTaskStatus(3,updateSysTaskPO);

            } catch (Exception e) {
                // 异常时记录堆栈信息并存储异常信息
                log.error("导出执行异常:{}" , ExceptionUtils.getStackTrace(e));
                // Only the message is stored, while the full stack trace goes to the log; a null
                // message leaves the reason null.
                updateSysTaskPO.setFailureReason(e.getMessage());  // 存储异常信息
                iSysTaskService.updateTaskStatus(0,updateSysTaskPO);  // 状态0=失败
            }
        } else {
            log.error("业务code或查询ID为空");
            throw new IllegalArgumentException("业务code或查询ID不能为空");
        }
    }

    //获取任务列表
    public List<ExportTaskListVO> getExportTaskList(@RequestBody ExportTaskListParam param){
        return toVOList(iSysTaskService.getTaskList(param));
    }

    //分页获取任务列表
    public PageInfo<ExportTaskListVO> list(DataExportRequestParam param) {
        IPage<SysTaskPO> page = iSysTaskService.list(param);
        // Page number, size and total come straight from the MyBatis-Plus page; only the records
        // are converted.
        return new PageInfo<>(page.getCurrent(), page.getSize(), page.getTotal(), toVOList(page.getRecords()));
    }

    //生成xlsx文件并上传COS: titleList为表头, dataList为数据行
    @SneakyThrows
    public String generateFileUrl(FileDataParam param) {
        File file = Files.createTempFile("generateFile", ".xlsx").toFile();
        // Closing the workbook and stream when this block ends writes the full xlsx to disk before
        // the upload reads the file.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("Sheet1");
            List<List<String>> rows = new ArrayList<>();
            // Row 0 is the header and the data rows follow. For example, titleList [a, b] with
            // dataList [[1, 2], [3]] gives rows a|b, 1|2 and 3. Each row gets cells only for its
            // own entries, so rows may differ in length.
            rows.add(param.getTitleList());
            rows.addAll(param.getDataList());
            for (int i = 0; i < rows.size(); i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < rows.get(i).size(); j++) {
                    row.createCell(j).setCellValue(rows.get(i).get(j));
                }
            }
            workbook.write(out);
        }
        // The key reuses the export path scheme with fixed arguments and appends the .xlsx suffix.
        String fileKey = iGetBuildExportSqlService.getExportFilePath("generateFile", "generateFile") + ".xlsx";
        // A false upload result becomes an IOException, which @SneakyThrows lets escape without a
        // throws clause.
        if (!iCosFileOperationService.uploadFileToCOS(file, fileKey)) {
            throw new IOException("上传COS失败:" + fileKey);
        }
        return iCosFileOperationService.getFileUrl(fileKey);
    }

    //生成文件临时下载URL: the request text is the file's COS key
    public String generateDownloadUrl(String downloadRequest) {
        return iCosFileOperationService.getFileUrl(downloadRequest);
    }

    /**
     * Copies matching properties of each task row into a new VO and keeps the input order; an
     * empty input gives an empty list.
     */
    private List<ExportTaskListVO> toVOList(List<SysTaskPO> sysTaskPOList) {
        // 将查询到的 SysTaskPO 列表转换为返回给前端的格式
        List<ExportTaskListVO> voList = new ArrayList<>();
        for (SysTaskPO po : sysTaskPOList){
            ExportTaskListVO vo = new ExportTaskListVO();
            BeanUtils.copyProperties(po,vo);
            voList.add(vo);
        }
        return voList;

    }
}
