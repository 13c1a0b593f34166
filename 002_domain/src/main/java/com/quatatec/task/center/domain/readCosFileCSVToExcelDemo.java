/*
 * Exports every .csv object found directly under a configured key prefix as xlsx workbooks in one
 * zip, uploads that zip back to the bucket beside the prefix, and returns its URL. main lists the
 * keys with the shared cosClient; exportZipFile then runs writeCsvZip, zipFileCosPath,
 * uploadFileToCOS and getObjectUrl in that order. writeCsvZip reads the files in keyList order as
 * one continuous table. The first line of the first file becomes the header, lines whose every
 * column equals the header are dropped, and a new workbook starts once the row counter passes
 * 500000. The static credentials, region, clientConfig and cosClient are built at class load and
 * shared by all methods, and uploadFileToCOS shuts cosClient down.
 */
package com.quatatec.task.center.domain;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.AnonymousCOSCredentials;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.COSObjectSummary;
import com.qcloud.cos.model.GetObjectRequest;
import com.qcloud.cos.model.ListObjectsRequest;
import com.qcloud.cos.model.ObjectListing;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.model.PutObjectResult;
import com.qcloud.cos.region.Region;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class readCosFileCSVToExcelDemo {



    /**
     * Also read by CosCsvToExcel, together with regionName and bucketName.
     */
    static String secretId = "YOUR_SECRET_ID";     //密钥
    static String secretKey = "YOUR_SECRET_KEY";
    static String regionName = "ap-shanghai";
    /**
     * A key prefix rather than a folder: listKeys returns keys starting with it, and writeCsvZip
     * and zipFileCosPath split it on "/" to name and place the zip.
     */
    static String filePath = "/export/20241128/demo333/demo333_192509_94160_"; //文件路径
    static String bucketName = "YOUR_BUCKET_NAME"; //存储桶名称


    /**
     * Built once when the class loads from the values above; changing those fields later does not
     * rebuild the credentials or the client.
     */
    static COSCredentials cred = new BasicCOSCredentials(secretId, secretKey); //初始化身份信息
    static Region region = new Region(regionName); //设置地域
    /**
     * The same object backs cosClient and the anonymous client in getObjectUrl; main and
     * getObjectUrl both set https on it.
     */
    static ClientConfig clientConfig = new ClientConfig(region);  //客户端链接
    static COSClient cosClient = new COSClient(cred, clientConfig);

    /**
     * Limit on writeCsvZip's row counter; the trace in writeCsvZip shows how many lines one
     * workbook takes.
     */
    private static final int MAX_ROWS_PER_WORKBOOK = 500000;
        /**
         * writeDataRow declares a local with this name, so its removal check does not go through
         * this field.
         */
        static boolean shouldDeleteRow = false;

    public static void main(String[] args) {
        try {
            // https is set on the shared config after cosClient was already built from it.
            clientConfig.setHttpProtocol(HttpProtocol.https);
            // Any listing error reaches the catch below, so nothing is exported.
            List<String> keyList = listKeys(cosClient, bucketName, filePath);
            keyList.forEach(System.out::println);

            // key对列表
            exportZipFile(keyList,filePath);

            cosClient.shutdown();


        }catch (Exception e){
            // Errors from listing, reading, zipping or uploading all end here; nothing is retried.
            e.printStackTrace();
        }
       
    }

    /**
     * The keys of the objects directly under prefix, over all pages of the listing.
     */
    public static List<String> listKeys(COSClient cosClient, String bucketName, String prefix) {
        ListObjectsRequest listObjectsRequest = new ListObjectsRequest();
        // 设置 bucket 名称
        listObjectsRequest.setBucketName(bucketName);
        // prefix 表示列出的 object 的 key 以 prefix 开始
        listObjectsRequest.setPrefix(prefix);
        // With delimiter "/", keys that have another "/" after the prefix are grouped as common
        // prefixes and left out of the result.
        listObjectsRequest.setDelimiter("/");
        listObjectsRequest.setMaxKeys(1000);
        ObjectListing objectListing = null;
        List<String> keyList = new ArrayList<>();
        do {
            // Exceptions from listObjects are not caught here and reach the caller.
            objectListing = cosClient.listObjects(listObjectsRequest);
            // object summary 表示所有列出的 object 列表(包含文件<路径>信息)
            List<COSObjectSummary> cosObjectSummaries = objectListing.getObjectSummaries();

            for (COSObjectSummary cosObjectSummary : cosObjectSummaries) {
                // 文件的路径key
                String key = cosObjectSummary.getKey();
                keyList.add(key);

            }
            // 设置 marker 标记, 表示列出 key 比 marker 大的 object
            listObjectsRequest.setMarker(objectListing.getNextMarker());
        } while (objectListing.isTruncated());
        // Empty when nothing matches; the do-while still makes one request.
        return keyList;
    }

    /**
     * Builds an anonymous client on the shared clientConfig, setting https on that shared object.
     * The client only forms the URL of key and is shut down before returning.
     */
    private static String getObjectUrl(String key) {
        COSCredentials cred = new AnonymousCOSCredentials();
        clientConfig.setHttpProtocol(HttpProtocol.https);
        COSClient cosclient = new COSClient(cred, clientConfig);
        String url = cosclient.getObjectUrl(bucketName, key).toString();
        System.out.println(url);
        cosclient.shutdown();
        return url;
    }

    /**
     * The zip must be complete and closed by writeCsvZip before upload. The COS key is taken from
     * the local temp file name, so the uploaded object keeps that name.
     */
    public static String exportZipFile(List<String> keyList , String zipFilePath) throws IOException {
        File zipFile = writeCsvZip(cosClient, bucketName, keyList, zipFilePath);
        String zipFileCosPath = zipFileCosPath(zipFilePath, zipFile);

        // zos关闭后，文件上传cos
        uploadFileToCOS(zipFile,zipFileCosPath);
        System.out.println("Zip file created successfully."+zipFileCosPath);


        return getObjectUrl(zipFileCosPath) ;
    }

    /**
     * The COS key of the zip, beside the prefix zipFilePath.
     */
    public static String zipFileCosPath(String zipFilePath, File zipFile) {
        String[] parts = zipFilePath.split("/");
        int length = parts.length;
        // For "/export/day/job/job_1_" and a zip named job_x.zip, removing the last segment
        // "job_1_" leaves "/export/day/job/", giving "/export/day/job/job_x.zip". String.replace
        // removes every occurrence of that segment, not only the trailing one.
        return zipFilePath.replace(parts[length - 1],"") + zipFile.getName();
    }

    /**
     * Reads the .csv objects of keyList with the given client and writes them as xlsx workbooks
     * into a new local temp zip, which it returns.
     */
    public static File writeCsvZip(COSClient cosClient, String bucketName, List<String> keyList, String zipFilePath) throws IOException {

        System.out.println("开始导出文件"+ zipFilePath);
        String[] parts = zipFilePath.split("/");
        int length = parts.length;
        // 先创建一个临时本地zip文件
        Path tempZipFilePath = Files.createTempFile(parts[2]+"_"+parts[length - 1] + UUID.randomUUID().toString().replace("-", "").substring(0, 6),".zip");
        File zipFile = tempZipFilePath.toFile(); // zip文件名 临时文件名
        System.out.println("创建文件："+ zipFile.getName());
        // Stays open across all keys so every workbook goes into this single zip; the archive is
        // finished when the block ends, before the caller uploads it.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {

            int fileAfterPrefix = 1;

            int rowNum = 0;
            // Keeps a window of 500 rows in memory and writes older rows to temporary files.
            SXSSFWorkbook workbook = new SXSSFWorkbook(500);
            // 创建Sheet页
            Sheet sheet = workbook.createSheet("Sheet1");
            // Header names by column index, set by the first line of the first file and kept
            // across files and workbooks.
            Map<Integer, String> headerNameMap = new HashMap<>();
            boolean headerWritten = false; // 标志位
            // True only until the first header is written. After a rollover it is false, so the
            // line that triggered the rollover feeds the new header row and is also written as a
            // data row.
            boolean isFirstRow = true;
            // for循环读取keylist 文件 保存数据，检查行数是否超过限制，超过则写入文件
            for(String key : keyList){
                if(!key.endsWith(".csv")){
                    continue;
                }
                try
                {
                    // 创建请求对象
                    GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, key);
                    // 获取文件数据
                    COSObject cosObject = cosClient.getObject(getObjectRequest);
                    InputStream cosObjectInput = cosObject.getObjectContent();
                    // Closing this closes the COS content stream, also when reading fails.
                    try (InputStream inputStream = cosObjectInput) {
                        // 读取CSV文件
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // 检查是否需要写入文件
                                if (rowNum > MAX_ROWS_PER_WORKBOOK) {
                                    // 需要写入文件
                                    // 生成单个excel文件
                                    writeWorkbookToZip(workbook, String.format("%s_%s.xlsx", "exportFileName", fileAfterPrefix), zos);
                                    fileAfterPrefix++;
                                    // 创建新的 workbook 和 sheet
                                    workbook = new SXSSFWorkbook(500);
                                    sheet = workbook.createSheet("Sheet1");
                                    headerWritten = false;
                                    // Counting restarts at 1 for the header row, which the current
                                    // line writes right after.
                                    rowNum = 1;
                                }
                                // 处理表头
                                if (!headerWritten) {
                                    // On the very first line the names come from the line itself.
                                    // After a rollover the line is data, so writeHeaderRow copies
                                    // names from headerNameMap for the indices that line has.
                                    writeHeaderRow(sheet,line, headerNameMap);
                                    //判断是否是第一行
                                    if(!isFirstRow){
                                        isFirstRow = true;
                                        // The data row goes to row 1, since row 0 now holds the
                                        // header.
                                        writeDataRow(sheet,line, headerNameMap);
                                        rowNum++;
                                    }
                                    if(isFirstRow){
                                        isFirstRow = false;
                                    }
                                    headerWritten = true;
                                    // With the increment below, the header line adds 2 to rowNum
                                    // and each later line adds 1, removed lines included. The
                                    // first workbook is therefore flushed when rowNum reaches
                                    // 500001, after the header and 499999 more lines.
                                    rowNum++;
                                } else {
                                    // 写入数据行
                                    writeDataRow(sheet, line, headerNameMap);
                                }
                                rowNum++;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure on any key stops the whole export; the workbook and the zip are
                    // deleted, nothing is uploaded.
                    workbook.dispose();
                    zipFile.delete();
                    throw new IOException("Error processing key: " + key, e);
                }

              }

            // 确保最后一个文件被写入
            if (rowNum > 0  && headerWritten) {
                // headerWritten is false only when no .csv line was read at all, since a rollover
                // sets it again on the same line. In that case no entry is added and the uploaded
                // zip is empty.
                writeWorkbookToZip(workbook, String.format("%s_%s.xlsx", "exportFileName", fileAfterPrefix), zos); // 单个excel文件
            }
        }
        // The zip is closed here and still on local disk; uploadFileToCOS deletes it.
        return zipFile;
    }
    /**
     * Writes row 0 but keeps names already in headerNameMap: with the map {0:"id",1:"name"} and
     * the line "7_biz_sf_x_biz_sf_y", the row reads id, name, y and the map gains 2:"y". Only as
     * many columns as the line has are written, because split drops trailing empty fields.
     */
    private static void writeHeaderRow(Sheet sheet, String line, Map<Integer, String> headerNameMap) {
        String[] columns = line.split("_biz_sf_"); // 当前行数据列表
        Row row = sheet.createRow(0); // 第一行作为表头

        for (int j = 0; j < columns.length; j++) {
            if (headerNameMap.containsKey(j)) {
                columns[j] = headerNameMap.get(j);
            }
            headerNameMap.put(j, columns[j]);
            Cell cell = row.createCell(j);
            cell.setCellValue(columns[j]);
        }
    }

    private static void writeDataRow(Sheet sheet, String line, Map<Integer, String> headerNameMap) {
        String[] columns = line.split("_biz_sf_"); // 当前行数据列表

        // getLastRowNum follows the last row still in the sheet, so after a removal the next line
        // takes the freed index. Row 0 always exists by now, so data starts at row 1.
        Row row = sheet.createRow(sheet.getLastRowNum() + 1);
        boolean shouldDeleteRow = true;

        for (int j = 0; j < columns.length; j++) {

            // The row leaves the sheet only when every column equals its header name, so header
            // lines at the top of later files drop out. A line must not have more columns than the
            // header.
            if (!headerNameMap.get(j).equals(columns[j])) {
                shouldDeleteRow = false;
            }
            Cell cell = row.createCell(j);
            cell.setCellValue(columns[j]);
        }
        if (shouldDeleteRow) {
            // 删除只有表头的行
            sheet.removeRow(row);
        }
    }


    /**
     * Buffers the whole workbook in memory before adding it as one zip entry. dispose deletes its
     * temporary row files, so callers start a new workbook after this call.
     */
    private static void writeWorkbookToZip(SXSSFWorkbook workbook, String fileName, ZipOutputStream zos) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            workbook.write(bos);

            workbook.dispose();
            byte[] bytes = bos.toByteArray();
            zos.putNextEntry(new ZipEntry(fileName));
            zos.write(bytes, 0, bytes.length);
            zos.closeEntry();
        }
    }

    /**
     * Shuts down the shared cosClient and deletes the local zip. A failed upload deletes the local
     * zip and throws, so exportZipFile returns no URL.
     */
    private static void uploadFileToCOS(File file,String zipFilePath) throws IOException {
        try {

            // 上传文件
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, zipFilePath, file);
            // The second argument is the COS key built by zipFileCosPath, not a local path; the
            // body is read from the local file.
            PutObjectResult putObjectResult = cosClient.putObject(putObjectRequest);
            System.out.println("File uploaded successfully."+putObjectResult.toString());
            System.out.println("File uploaded getETag."+putObjectResult.getETag());

            // 关闭客户端
            cosClient.shutdown();

            // 删除本地文件
            boolean isDeleted = file.delete();
            // A failed delete is only printed; the upload still counts as done.
            if (isDeleted) {
                System.out.println("Local file deleted successfully.");
            } else {
                System.out.println("Failed to delete local file.");
            }
        } catch (Exception e) {
            file.delete();
            throw new IOException("Error uploading: " + zipFilePath, e);
        }
    }
}
