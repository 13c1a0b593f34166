package com.quatatec.task.center.domain.service;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * COS object storage access. fetchCsvConvertXlsxZipUploadCos has two overloads: one takes only the
 * ossKey, and the other also takes a template SQL record and JSON params.
 */
public interface ICosFileOperationService {

    /**
     * 根据文件名获取文件地址
     * @param fileName 文件名
     * @return 文件路径
     */
    String getFileUrl(String fileName);

    /**
     * 获取文件列表（目录树）
     * @param cosKey 文件key
     * @return 文件列表(路径)
     */
    List<String> getFileList(String cosKey);

    /**
     * 上传到 COS 自定义目录
     * @param file csv文件
     * @param ossTargetKey COS 的目标 key，例如："custom/path/1-demo.csv"
     * @return 上传成功返回 true
     */
    boolean uploadFileToCOS(File file, String ossTargetKey);

    /**
     * CSV处理加密之后的全套流程
     * @param ossKey
     * @return
     * @throws IOException
     */
    String fetchCsvConvertXlsxZipUploadCos(String ossKey) throws IOException;

    /**
     * CSV处理加密之后的全套流程
     * @param ossKey
     * @param templateSql
     * @param params
     * @return
     * @throws IOException
     */
    String fetchCsvConvertXlsxZipUploadCos(String ossKey, SysTemplateSqlPO templateSql, JSONObject params) throws IOException;

}
