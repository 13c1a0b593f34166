/*
 * Wraps one COSClient, built in init from the region, endpoint and keys that NacosComponent
 * supplies, to sign download URLs, list keys, upload files and turn exported CSV objects into a
 * zipped xlsx bundle. cosClient is assigned only in init, so the other methods need that
 * @PostConstruct step to have run first. The one-argument fetchCsvConvertXlsxZipUploadCos chains
 * the rest: it lists keys through getFileList, builds the zip with readCosFileCSVToExcelDemo,
 * uploads it through uploadFileToCOS and turns a false result into an IOException. The
 * three-argument overload ignores templateSql and params and delegates to it.
 */
package com.quatatec.task.center.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.EndpointBuilder;
import com.qcloud.cos.http.HttpMethodName;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.region.Region;
import com.quatatec.task.center.domain.common.NacosComponent;
import com.quatatec.task.center.domain.model.entity.SysTemplateSqlPO;
import com.quatatec.task.center.domain.readCosFileCSVToExcelDemo;
import com.quatatec.task.center.domain.service.ICosFileOperationService;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * COS 文件操作, through one client that stays open.
 */
@Service
public class CosFileOperationServiceImpl implements ICosFileOperationService {

    private static final Logger log = LoggerFactory.getLogger(CosFileOperationServiceImpl.class);

    /**
     * How long a URL from getFileUrl works: 30 minutes.
     */
    private static final long URL_EXPIRATION_MILLIS = 30 * 60 * 1000L;

    @Autowired
    private NacosComponent nacosComponent;

    private COSClient cosClient;

    @PostConstruct
    public void init() {
        ClientConfig clientConfig = new ClientConfig(new Region(nacosComponent.getCosRegion()));
        String endpoint = nacosComponent.getCosEndpoint();
        // With a blank endpoint the client keeps the SDK's default host for the region; only a
        // configured endpoint switches to plain HTTP and the builder below.
        if (StringUtils.isNotBlank(endpoint)) {
            // path style at the configured address, e.g. the COS stand-in
            clientConfig.setHttpProtocol(HttpProtocol.http);
            clientConfig.setEndpointBuilder(new EndpointBuilder() {
                @Override
                public String buildGeneralApiEndpoint(String bucketName) {
                    // Path style: bucket b at endpoint host:9000 is addressed as host:9000/b
                    // instead of through a bucket subdomain.
                    return endpoint + "/" + bucketName;
                }

                @Override
                public String buildGetServiceApiEndpoint() {
                    return endpoint;
                }
            });
            clientConfig.setIsDistinguishHost(true);
        }
        cosClient = new COSClient(new BasicCOSCredentials(nacosComponent.getCosSecretId(), nacosComponent.getCosSecretKey()), clientConfig);
    }

    @Override
    public String getFileUrl(String fileName) {
        // A URL made at 10:00 stops working at 10:30.
        Date expiration = new Date(System.currentTimeMillis() + URL_EXPIRATION_MILLIS);
        // Signing happens in the client alone, so a URL comes back even for a key that does not
        // exist in the bucket.
        return cosClient.generatePresignedUrl(nacosComponent.getBucketName(), fileName, expiration, HttpMethodName.GET).toString();
    }

    @Override
    public List<String> getFileList(String cosKey) {
        return readCosFileCSVToExcelDemo.listKeys(cosClient, nacosComponent.getBucketName(), cosKey);
    }

    /**
     * Deletes the local file after the upload, as the demo does.
     */
    @Override
    public boolean uploadFileToCOS(File file, String ossTargetKey) {
        // Never throws: any failure, checked or not, is logged with the key and reported as false.
        try {
            cosClient.putObject(nacosComponent.getBucketName(), ossTargetKey, file);
            return true;
        } catch (Exception e) {
            log.error("上传COS失败:{}", ossTargetKey, e);
            return false;
        } finally {
            // Runs on success and failure alike, so the caller's file is gone after every call.
            file.delete();
        }
    }

    /**
     * readCosFileCSVToExcelDemo.exportZipFile with this service's client: the .csv objects under
     * ossKey become xlsx workbooks in one zip, uploaded beside ossKey; returns the zip's URL.
     */
    @Override
    public String fetchCsvConvertXlsxZipUploadCos(String ossKey) throws IOException {
        File zipFile = readCosFileCSVToExcelDemo.writeCsvZip(cosClient, nacosComponent.getBucketName(), getFileList(ossKey), ossKey);
        String zipFileCosPath = readCosFileCSVToExcelDemo.zipFileCosPath(ossKey, zipFile);
        // The zip is already deleted here whatever the outcome, so a failed upload leaves nothing
        // local to retry from.
        if (!uploadFileToCOS(zipFile, zipFileCosPath)) {
            throw new IOException("上传COS失败:" + zipFileCosPath);
        }
        // A plain object URL built by the client, without the signature and expiry that getFileUrl
        // adds.
        return cosClient.getObjectUrl(nacosComponent.getBucketName(), zipFileCosPath).toString();
    }

    @Override
    public String fetchCsvConvertXlsxZipUploadCos(String ossKey, SysTemplateSqlPO templateSql, JSONObject params) throws IOException {
        return fetchCsvConvertXlsxZipUploadCos(ossKey);
    }
}
