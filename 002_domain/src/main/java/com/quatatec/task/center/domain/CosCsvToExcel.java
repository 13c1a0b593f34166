/*
 * Lists the objects under a fixed key prefix in a COS bucket. For each key it downloads the object
 * as UTF-8 text, splits each line on "_biz_sf_", and writes the lines into one or more xlsx
 * workbooks packed into a local zip. main pages through the listing with the bucket, credentials
 * and region held in readCosFileCSVToExcelDemo, then passes each key to exportZipFile, which opens
 * its own anonymous client for the download. exportZipFile takes the first line as header and
 * starts a new workbook each time its row counter passes 500000. It hands each finished workbook
 * to writeWorkbookToZip. Only initZipFile assigns the static zos and zipFile fields; exportZipFile
 * writes through its own local stream.
 */
package com.quatatec.task.center.domain;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.AnonymousCOSCredentials;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.exception.CosClientException;
import com.qcloud.cos.exception.CosServiceException;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.COSObjectSummary;
import com.qcloud.cos.model.GetObjectRequest;
import com.qcloud.cos.model.ListObjectsRequest;
import com.qcloud.cos.model.ObjectListing;
import com.qcloud.cos.region.Region;
import com.qcloud.cos.utils.IOUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CosCsvToExcel {
    private static final Logger log = LoggerFactory.getLogger(CosCsvToExcel.class);
    /**
     * Assigned only by initZipFile; exportZipFile and writeWorkbookToZip work on their own local
     * or parameter zos instead of this field.
     */
    private static ZipOutputStream zos;
    private static File zipFile;


    /**
     * Lists every key under the prefix first, then exports each one to its own zip. A listing
     * error prints the stack trace and returns before any export. An IOException from
     * exportZipFile leaves main and stops the remaining keys.
     */
    public static void main(String[] args) throws IOException {
        // 1.初始化客户端配置
        // 设置用户身份信息。
        COSCredentials cred = new BasicCOSCredentials(readCosFileCSVToExcelDemo.secretId, readCosFileCSVToExcelDemo.secretKey);
        // ClientConfig 中包含了后续请求 COS 的客户端设置：
        Region region = new Region(readCosFileCSVToExcelDemo.regionName);
        ClientConfig clientConfig = new ClientConfig(region);
        // 设置 bucket 的地域
        clientConfig.setHttpProtocol(HttpProtocol.https);
        // 3 生成 cos 客户端。
        COSClient cosClient = new COSClient(cred, clientConfig);

        // Prefix plus delimiter "/" puts into the object summaries only keys that start with the
        // prefix and have no further "/" after it. Deeper keys are reported as common prefixes and
        // never reach keyList.
        ListObjectsRequest listObjectsRequest = new ListObjectsRequest();
        // 设置 bucket 名称
        listObjectsRequest.setBucketName(readCosFileCSVToExcelDemo.bucketName);
        // prefix 表示列出的 object 的 key 以 prefix 开始
      listObjectsRequest.setPrefix("/demo/222/my_");
        // deliter 表示分隔符, 设置为/表示列出当前目录下的 object
        listObjectsRequest.setDelimiter("/");
        // 设置最大遍历出多少个对象, 一次 listobject 最大支持 1000
        listObjectsRequest.setMaxKeys(1000);
        // Reassigned by each page request; the do-while reads isTruncated from the latest page, so
        // at least one request is made even when nothing matches.
        ObjectListing objectListing = null;
        List<String> keyList = new ArrayList<>();
        do {
            try {
                objectListing = cosClient.listObjects(listObjectsRequest);
            } catch (CosServiceException e) {
                e.printStackTrace();
                // Returning here ends main with no export at all, even if earlier pages already
                // filled keyList.
                return;
            } catch (CosClientException e) {
                e.printStackTrace();
                return;
            }
            // common prefix 表示表示被 delimiter 截断的路径, 如 delimter 设置为/, common prefix 则表示所有子目录的路径
            objectListing.getCommonPrefixes();
            // object summary 表示所有列出的 object 列表
            List<COSObjectSummary> cosObjectSummaries = objectListing.getObjectSummaries();
            for (COSObjectSummary cosObjectSummary : cosObjectSummaries) {
                // 文件的路径key
                String key = cosObjectSummary.getKey();
                // 文件的etag
                String etag = cosObjectSummary.getETag();
                // 文件的长度
                long fileSize = cosObjectSummary.getSize();
                // 文件的存储类型
                String storageClasses = cosObjectSummary.getStorageClass();

                // keyList collects the keys of all pages before any download starts, so a failure
                // on a later page exports nothing.
                keyList.add(key);
                System.out.println("key:" + key + ", etag:" + etag + ", fileSize:" + fileSize + ", storageClasses:" + storageClasses);
            }

            // 设置 marker 标记, 表示列出 key 比 marker 大的 object
            String nextMarker = objectListing.getNextMarker();
            // The next request starts after this marker; with 1000 keys per page, 2500 matching
            // objects take three requests, the first two reporting truncated.
            listObjectsRequest.setMarker(nextMarker);
        } while (objectListing.isTruncated());
        // key对列表
        for (String key : keyList) {
            System.out.println(key);
            // exportZipFile downloads the object through its key with its own client, so this URL
            // is only printed.
            String fileUrl = getObjectUrl(key);
            System.out.println(fileUrl);

            // zip压缩文件
            exportZipFile(fileUrl,key,"");
        }
    }

    /**
     * Uses anonymous credentials and a fixed ap-shanghai region, not readCosFileCSVToExcelDemo.regionName.
     */
    private static String getObjectUrl(String key) {
        COSCredentials cred = new AnonymousCOSCredentials();
        ClientConfig clientConfig = new ClientConfig(new Region("ap-shanghai"));
        clientConfig.setHttpProtocol(HttpProtocol.https);
        COSClient cosclient = new COSClient(cred, clientConfig);
        // The client exists only to form the URL of key and is shut down right after.
        String url = cosclient.getObjectUrl(readCosFileCSVToExcelDemo.bucketName, key).toString();
        cosclient.shutdown();
        return url;
    }

    /**
     * Returns the absolute path of the zip. With an empty zipFilePath the file is
     * "exportFileName.zip" in a new temp directory, so each call keeps its own zip.
     */
    public static String exportZipFile(String fileUrl, String key , String zipFilePath) throws IOException {
        // Checked before each line is written: once rowNum exceeds it the workbook is flushed, so
        // each workbook holds the header at row 0 plus up to 500000 written rows.
        int maxExcelRowNum = 500000; // 单个文件行数限制
        // The temp directory is created on every call, even when zipFilePath is given and the zip
        // is written there instead.
        File tempLocalDir = Files.createTempDirectory("dorisExport").toFile(); // 先创建一个临时本地目录
        // Every call names the zip exportFileName.zip. With the empty zipFilePath that main
        // passes, each key gets its own temp directory, while a fixed zipFilePath is overwritten
        // by each call.
        File file = new File(zipFilePath.isEmpty() ? tempLocalDir.getPath() : zipFilePath, "exportFileName.zip"); // zip文件名

        //读取cos文件
        GetObjectRequest getObjectRequest = new GetObjectRequest(readCosFileCSVToExcelDemo.bucketName, key);

        InputStream cosObjectInput = null;
        // Anonymous credentials and the fixed ap-shanghai region; unlike getObjectUrl, no https
        // protocol is set on this config.
        COSCredentials cred = new AnonymousCOSCredentials();
        ClientConfig clientConfig = new ClientConfig(new Region("ap-shanghai"));
        COSClient cosclient = new COSClient(cred, clientConfig);
        try {

            // getObject opens the download; the content stream stays open past this try and is
            // closed further down by the try-with-resources around the CSV reader.
            COSObject cosObject = cosclient.getObject(getObjectRequest);
            // 获取文件输入流
             cosObjectInput = cosObject.getObjectContent();
            // 检查CRC64
            System.out.println("CRC64: " + cosObject.getObjectMetadata().getCrc64Ecma());
            System.out.println("cosObjectInput: " + cosObjectInput);

        } catch (CosServiceException e) {
            e.printStackTrace();
            // The client is shut down here because the finally further down only covers the export
            // step, not this download.
            cosclient.shutdown();
            throw new IOException("Error reading key: " + key, e);
        } catch (CosClientException e) {
            e.printStackTrace();
            cosclient.shutdown();
            throw new IOException("Error reading key: " + key, e);
        }
        // Numbers the xlsx entries exportFileName_1.xlsx, exportFileName_2.xlsx and so on, in the
        // order they are flushed.
        int fileAfterPrefix = 1;
        // The zip stream is closed when this block ends, before the finally shuts the client down,
        // so the returned file is a complete archive.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file))) {
            int rowNum = 0;
            // SXSSFWorkbook keeps a window of 500 rows in memory and flushes older rows to
            // temporary files, which dispose in writeWorkbookToZip deletes.
            SXSSFWorkbook workbook = new SXSSFWorkbook(500);
            // 创建Sheet页
            Sheet sheet = workbook.createSheet("Sheet1");

           // Filled from the first line only; later workbooks rebuild their header row from it,
           // and every data line is compared against it.
           Map<Integer, String> headerNameMap = new HashMap<>();
            // Closing this also closes the COS content stream obtained above, including when
            // reading fails.
            try (InputStream inputStream = cosObjectInput) {
                // 读取CSV文件
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        System.out.println("line : " + line);
                        // 检查是否需要写入文件
                        if (rowNum > maxExcelRowNum) {
                            // 需要写入文件
                            writeWorkbookToZip(workbook, String.format("%s_%s.xlsx", "exportFileName", fileAfterPrefix), zos); // 生成单个excel文件
                            fileAfterPrefix++;

                            // 创建新的 workbook 和 sheet
                            workbook = new SXSSFWorkbook(500);
                            sheet = workbook.createSheet("Sheet1");
                            // Resetting to 0 and then counting the rewritten header leaves rowNum
                            // at 1, so the current line lands on row 1 of the new sheet.
                            rowNum = 0;
                            writeHeaderRow(sheet,headerNameMap);
                            rowNum++;
                        }
                        //当前行数据列表
                        String[] columns = line.split("_biz_sf_");
                        // 写入行到Sheet页


                        // 处理表头
                        Row row = sheet.createRow(rowNum++);
                        // 第一行作为表头
                        //获取表头
                        if (rowNum == 1 && headerNameMap.isEmpty()) {
                            // Reached only for the very first line: rowNum is 1 right after row 0
                            // is created and the map is still empty, while in later workbooks the
                            // first data line sees rowNum 2.
                            for (int j = 0; j < columns.length; j++) {
                                headerNameMap.put(j, columns[j]);
                                Cell cell = row.createCell(j);
                                cell.setCellValue(columns[j]);
                            }
                            // The header line is written once and skips the duplicate check below.
                            continue;
                        }
                        // 检查行是否只有表头
                        boolean shouldDeleteRow = true;
                        // Every cell is written. split drops trailing empty fields, so
                        // "a_biz_sf_b_biz_sf_" gives two columns. A line must not have more
                        // columns than the header.
                        for (int j = 0; j < columns.length; j++) {
                            // For the line "x_biz_sf_b" against the header {0:"a",1:"b"}, column 0
                            // differs, so shouldDeleteRow turns false and the row stays.
                            if (!headerNameMap.get(j).equals(columns[j])) {
                                shouldDeleteRow = false;
                            }
                            Cell cell = row.createCell(j);
                            cell.setCellValue(columns[j]);

                        }
                        // A line whose every column equals the header is removed and takes back its
                        // row index, so the next line is written over it.
                        if(shouldDeleteRow) {
                            // 删除只有表头的行
                            sheet.removeRow(row);
                            // 使当前行索引减一
                            rowNum--;
                        }

                    }
                    // 确保最后一个文件被写入
                    if (rowNum > 0) {
                        // rowNum stays at 1 or more once any line was read, since a removal only
                        // undoes its own increment. A CSV holding just its header still yields one
                        // workbook, while an empty object leaves the zip with no entries.
                        writeWorkbookToZip(workbook, String.format("%s_%s.xlsx", "exportFileName", fileAfterPrefix), zos); // 单个excel文件
                    }
                }
            }
        } finally {
            cosclient.shutdown();
        }

        // The path points at the closed zip; neither the zip nor the temp directory is deleted
        // here.
        return file.getAbsolutePath();
    }
    /**
     * Serialises the whole workbook into memory before adding it as exactly one entry named
     * fileName. dispose then deletes its temporary row files, so callers start a new workbook
     * after this call.
     */
    private static void writeWorkbookToZip(SXSSFWorkbook workbook, String fileName, ZipOutputStream zos) throws IOException {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            workbook.write(baos);
            workbook.dispose();
            ZipEntry entry = new ZipEntry(fileName);
            zos.putNextEntry(entry);
            zos.write(baos.toByteArray());
            zos.closeEntry();
        }
    }

    /**
     * Rebuilds row 0 by reading keys 0 to size-1, which matches the map because the first line
     * fills it with consecutive indices from 0.
     */
    private static void writeHeaderRow(Sheet sheet, Map<Integer, String> headerNameMap) {
        Row headerRow = sheet.createRow(0);
        for (int j = 0; j < headerNameMap.size(); j++) {
            Cell cell = headerRow.createCell(j);
            cell.setCellValue(headerNameMap.get(j));
        }
    }

    /**
     * Opens a zip at zipFilePath, replacing any existing file, and keeps both the file and its
     * stream in the static fields.
     */
    private static void initZipFile(String zipFilePath) throws IOException {
        zipFile = new File(zipFilePath);
        zos = new ZipOutputStream(new FileOutputStream(zipFile));
    }

    /**
     * Fetches one object and prints its whole content as a String in the platform default charset,
     * followed by the marker aaaaaaa. A download error shuts the client down and is rethrown as
     * IOException. A read error is printed and swallowed, and the finally still closes the stream
     * and the client.
     */
    private static void getObjectInputStreamDemo(String key) throws IOException {
        GetObjectRequest getObjectRequest = new GetObjectRequest(readCosFileCSVToExcelDemo.bucketName, key);
        InputStream cosObjectInput = null;
        COSCredentials cred = new AnonymousCOSCredentials();
        ClientConfig clientConfig = new ClientConfig(new Region("ap-shanghai"));
        COSClient cosclient = new COSClient(cred, clientConfig);

        try {

            COSObject cosObject = cosclient.getObject(getObjectRequest);
            cosObjectInput = cosObject.getObjectContent();
            // 检查CRC64
            System.out.println("CRC64: " + cosObject.getObjectMetadata().getCrc64Ecma());
            System.out.println("cosObjectInput: " + cosObjectInput);

        } catch (CosServiceException e) {
            e.printStackTrace();
            cosclient.shutdown();
            throw new IOException("Error reading key: " + key, e);
        } catch (CosClientException e) {
            e.printStackTrace();
            cosclient.shutdown();
            throw new IOException("Error reading key: " + key, e);
        }
        byte[] bytes = null;
        try {
            // The whole object is read into one byte array, so memory use grows with the object
            // size.
            bytes = IOUtils.toByteArray(cosObjectInput);
            System.out.println("cosObjectInput bytes:" + new String(bytes)+"aaaaaaa");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            cosObjectInput.close();
            cosclient.shutdown();
        }

    }
}
