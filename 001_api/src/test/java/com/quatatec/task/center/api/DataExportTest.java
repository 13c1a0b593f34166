/*
 * Runs the export routes end to end against the admin application started on a random port. The
 * static setup creates a member table and two MyBatis-style SQL templates, which the export
 * helpers run through DataExportController.dataExport. Each export is then read back as the newest
 * task in its user's task list. Result files are fetched from the task's URL, unzipped, and parsed
 * with POI into lists of cell strings. Business codes, namespaces and COS keys carry the RUN
 * suffix, and each export uses a fresh user code, so reruns against the same database and bucket
 * don't mix their rows.
 */
package com.quatatec.task.center.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatatec.task.center.api.service.controller.DataExportController;
import com.quatatec.task.center.domain.readCosFileCSVToExcelDemo;
import com.quatatec.task.center.domain.service.ICosFileOperationService;
import com.quatatec.task.center.feign.model.bo.DataExportParam;
import com.quatatec.task.center.feign.model.bo.DataExportRequestParam;
import com.quatatec.task.center.feign.model.bo.ExportTaskListParam;
import com.quatatec.task.center.feign.model.bo.FileDataParam;
import com.quatatec.task.center.feign.model.vo.ExportTaskListVO;
import com.quatatec.task.center.feign.service.DataExportFeign;
import com.quatatec.utils.responseinfo.PageInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.boot.WebApplicationType;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The /api/export routes against MariaDB, the Doris stand-in and the COS stand-in (scripts/deps.sh starts them).
 */
@SpringBootTest(classes = TaskCenterAdminApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("admin")
class DataExportTest {

    /**
     * Eight characters of a random UUID, shared by every test in the class, so all template codes
     * and object keys from one run end with the same suffix.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);

    /**
     * The mapper namespace equals the business code inserted for it. The ids clause is added only
     * when the JSON carries ids, and ORDER BY id fixes the row order that the xlsx assertions
     * compare against.
     */
    private static final String MEMBERS = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
            + "<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n"
            + "<mapper namespace=\"members" + RUN + "\"><select id=\"byCity\" resultType=\"map\">"
            + "SELECT id, name, city FROM t_test_member WHERE city = ${city}"
            + "<if test=\"ids != null\"> AND id in (${ids})</if> ORDER BY id</select></mapper>";

    /**
     * Grouping by city gives one row per city with its member count, ordered by city. The cities
     * test asserts that database ordering directly.
     */
    private static final String CITIES = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
            + "<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n"
            + "<mapper namespace=\"cities" + RUN + "\"><select id=\"cities\" resultType=\"map\">"
            + "SELECT city, COUNT(*) AS members FROM t_test_member GROUP BY city ORDER BY city</select></mapper>";

    @Autowired
    private DataExportController controller;

    @Autowired
    private ICosFileOperationService cosFileOperationService;

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Used only to point the separate Feign caller context at this test server.
     */
    @LocalServerPort
    private int port;

    /**
     * JUnit's Spring extension injects the JdbcTemplate into this static method before any test
     * instance exists. CREATE IF NOT EXISTS and INSERT IGNORE let reruns reuse the table and
     * members 1–3. The two template rows are new on every run because their codes carry RUN.
     */
    @BeforeAll
    static void data(@Autowired JdbcTemplate jdbc) {
        jdbc.execute("CREATE TABLE IF NOT EXISTS t_test_member (id INT PRIMARY KEY, name VARCHAR(50), city VARCHAR(50))");
        jdbc.update("INSERT IGNORE INTO t_test_member VALUES (1, '张三', '上海'), (2, '李四', '北京'), (3, '王五', '上海')");
        jdbc.update("INSERT INTO t_sys_template_sql (task_type, business_code, business_name, xml) VALUES (1, ?, '会员导出', ?), (1, ?, '城市导出', ?)",
                "members" + RUN, MEMBERS, "cities" + RUN, CITIES);
    }

    @Test
    void serviceStartsAndAnswersTheTaskListRoute() {
        // Uses a user code with no tasks, so the data array must be empty. The exact string
        // comparison also pins the response envelope's field order and values.
        String body = restTemplate.postForObject("/api/export/getExportTaskList", new ExportTaskListParam(null, null, "nobody", null, null), String.class);
        assertEquals("{\"code\":0,\"message\":\"success\",\"data\":[]}", body);
    }

    @Test
    void exportEndsWithTheRowsAsXlsxInAZipOnCos() throws Exception {
        // City 上海 matches ids 1 and 3, and the ids filter keeps both. That gives two data rows,
        // one file, and a header row taken from the column names.
        ExportTaskListVO task = export("members", "byCity", "{\"city\":\"上海\",\"ids\":[1,3]}");
        assertEquals(3, task.getStatus());
        assertEquals(2L, task.getTotalRows());
        assertEquals(1, task.getFileNumber());
        assertEquals(100, task.getProgress());
        assertEquals(Arrays.asList(Arrays.asList("id", "name", "city"), Arrays.asList("1", "张三", "上海"), Arrays.asList("3", "王五", "上海")),
                zippedXlsx(task.getFileUrl()));
    }

    @Test
    void eachTemplateBuildsItsOwnSqlOneAfterAnother() throws Exception {
        // Runs three exports back to back on different templates. The repeated members export
        // after the cities one must still return only id 2, so one template's SQL must not carry
        // over into the next.
        assertEquals(3, export("members", "byCity", "{\"city\":\"北京\"}").getStatus());
        ExportTaskListVO cities = export("cities", "cities", "{}");
        assertEquals(3, cities.getStatus());
        assertEquals(Arrays.asList(Arrays.asList("city", "members"), Arrays.asList("上海", "2"), Arrays.asList("北京", "1")), zippedXlsx(cities.getFileUrl()));
        assertEquals(1L, export("members", "byCity", "{\"city\":\"北京\"}").getTotalRows());
        // the same select id in another template, then that template edited
        String edited = MEMBERS.replace("members" + RUN, "edited" + RUN);
        jdbc.update("INSERT INTO t_sys_template_sql (task_type, business_code, business_name, xml) VALUES (1, ?, '改版导出', ?)", "edited" + RUN, edited);
        assertEquals(3, export("edited", "byCity", "{\"city\":\"北京\"}").getStatus());
        jdbc.update("UPDATE t_sys_template_sql SET xml = ? WHERE business_code = ?", edited.replace("id, name, city", "name"), "edited" + RUN);
        assertEquals(Arrays.asList(Arrays.asList("name"), Arrays.asList("李四")), zippedXlsx(export("edited", "byCity", "{\"city\":\"北京\"}").getFileUrl()));
    }

    @Test
    void emptyResultEndsFinishedWithTheRemarkAndNoFile() throws Exception {
        // No member lives in 广州, so the export finishes with status 3, the empty-result remark,
        // and no file URL.
        ExportTaskListVO task = export("members", "byCity", "{\"city\":\"广州\"}");
        assertEquals(3, task.getStatus());
        assertEquals("导出结果为空", task.getRemark());
        assertNull(task.getFileUrl());
    }

    @Test
    void missingTemplateOrCodeThrowsAndWritesNoTask() throws Exception {
        // A fresh user code lets the final empty-list check show that neither failing call
        // recorded a task. An unknown business code surfaces as SQLException, and a null code as
        // IllegalArgumentException.
        String user = UUID.randomUUID().toString();
        assertThrows(SQLException.class, () -> controller.dataExport(new DataExportParam("none" + RUN, "byCity", user, null, "{}")));
        assertThrows(IllegalArgumentException.class, () -> controller.dataExport(new DataExportParam(null, "byCity", user, null, "{}")));
        assertTrue(tasks(new ExportTaskListParam(null, null, user, null, null)).isEmpty());
    }

    @Test
    void taskListFiltersByCodeNameAndTimes() throws Exception {
        // The cities export reuses this user, so the user owns exactly two tasks. Then each filter
        // is checked: task code, a name fragment matched against 城市导出, and a start/end window
        // around the first task's start time. A window starting a minute later, or ending a minute
        // earlier, excludes both tasks.
        ExportTaskListVO members = export("members", "byCity", "{\"city\":\"北京\"}");
        String user = members.getCreateUserCode();
        export("cities", "cities", "{}", user);
        assertEquals(2, tasks(new ExportTaskListParam(null, null, user, null, null)).size());
        assertEquals(members.getTaskCode(), tasks(new ExportTaskListParam(members.getTaskCode(), null, user, null, null)).get(0).getTaskCode());
        assertEquals("城市导出", tasks(new ExportTaskListParam(null, "城市", user, null, null)).get(0).getTaskName());
        LocalDateTime start = members.getStartTime();
        assertEquals(2, tasks(new ExportTaskListParam(null, null, user, start, LocalDateTime.now().plusMinutes(1))).size());
        assertTrue(tasks(new ExportTaskListParam(null, null, user, start.plusMinutes(1), null)).isEmpty());
        assertTrue(tasks(new ExportTaskListParam(null, null, user, null, start.minusMinutes(1))).isEmpty());
    }

    @Test
    void csvObjectsUnderThePrefixMergeIntoOneWorkbookWithOneHeader() throws Exception {
        // Four objects are uploaded, but only merge_1.csv and merge_2.csv count. The .txt object
        // and the one under the extra path segment stay out of the result. Fields are split on the
        // _biz_sf_ separator, and the repeated header lines collapse into one header row.
        String prefix = "/export/test/" + RUN + "/merge_";
        upload(prefix + "1.csv", "id_biz_sf_name\n1_biz_sf_张三\n");
        upload(prefix + "2.csv", "id_biz_sf_name\n2_biz_sf_李四\n");
        upload(prefix + "3.txt", "id_biz_sf_name\n3_biz_sf_王五\n");
        upload(prefix + "/4.csv", "id_biz_sf_name\n4_biz_sf_赵六\n");
        String url = cosFileOperationService.fetchCsvConvertXlsxZipUploadCos(prefix);
        assertTrue(url.contains("/export/test/" + RUN + "/"));
        assertEquals(Arrays.asList(Arrays.asList("id", "name"), Arrays.asList("1", "张三"), Arrays.asList("2", "李四")), zippedXlsx(url));
    }

    @Test
    void demoExportFailsWhenItsUploadFails() {
        // the demo's client goes to the real COS with the placeholder credentials, which refuses or can't be reached
        ReflectionTestUtils.setField(readCosFileCSVToExcelDemo.class, "bucketName", "demo-1250000000");
        assertThrows(IOException.class, () -> readCosFileCSVToExcelDemo.exportZipFile(List.of(), "/export/test/" + RUN + "/demo_"));
    }

    @Test
    void listPagesAllTasksNewestFirst() throws Exception {
        export("members", "byCity", "{\"city\":\"北京\"}");
        Thread.sleep(1000); // create_date holds whole seconds
        ExportTaskListVO newest = export("cities", "cities", "{}");
        DataExportRequestParam param = new DataExportRequestParam();
        param.setPageSize(1);
        // A page size of 1 with no filters still sorts across all tasks in the table, so the
        // newest task comes first. The total is at least 2 because other tests' tasks are counted
        // too.
        PageInfo<ExportTaskListVO> page = controller.list(param).getData();
        assertEquals(newest.getTaskCode(), page.getList().get(0).getTaskCode());
        assertEquals(1, page.getList().size());
        assertTrue(page.getTotal() >= 2);
        // Name fragment and task code together narrow the total to exactly the newest task.
        param.setExportTaskName("城市");
        param.setExportTaskCode(newest.getTaskCode());
        assertEquals(1, controller.list(param).getData().getTotal());
    }

    @Test
    void generateFileUrlUploadsTheTitlesAndRowsAsXlsx() throws Exception {
        // The first row becomes the titles and the other two become data. The returned URL points
        // at a bare xlsx, so it is parsed without unzipping.
        List<List<String>> rows = Arrays.asList(Arrays.asList("名字", "城市"), Arrays.asList("张三", "上海"), Arrays.asList("李四", "北京"));
        String url = controller.generateFileUrl(new FileDataParam(rows.get(0), rows.subList(1, 3))).getData();
        assertEquals(rows, xlsx(new URL(url).openStream()));
    }

    @Test
    void generateDownloadUrlDownloadsTheStoredFile() throws Exception {
        String key = "/export/test/" + RUN + "/download.txt";
        upload(key, "下载内容");
        String body = restTemplate.postForObject("/api/export/generateDownloadUrl", key, String.class);
        // Pulls the data field out of the JSON body with a regex. The q-signature query parameter
        // shows the URL is a signed COS link that can be opened without credentials.
        String url = body.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
        assertTrue(url.contains("q-signature="));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("下载内容", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    void feignClientOfACallerReachesTheRoutes() throws Exception {
        ExportTaskListVO task = export("members", "byCity", "{\"city\":\"北京\"}");
        // Starts a second, non-web Spring context holding only the Feign client. The simple
        // discovery client resolves the name task-center-admin to localhost on this server's port,
        // and requests go under the /api path.
        try (ConfigurableApplicationContext caller = new SpringApplicationBuilder(Caller.class).web(WebApplicationType.NONE)
                .properties("feign.client.task-center.name=task-center-admin", "feign.client.task-center.path=/api",
                        "spring.cloud.discovery.client.simple.instances.task-center-admin[0].uri=http://localhost:" + port)
                .run()) {
            DataExportFeign feign = caller.getBean(DataExportFeign.class);
            List<ExportTaskListVO> tasks = feign.getExportTaskList(new ExportTaskListParam(null, null, task.getCreateUserCode(), null, null)).getData();
            assertEquals(task.getTaskCode(), tasks.get(0).getTaskCode());
        }
    }

    /**
     * Excludes DataSourceAutoConfiguration so the caller context starts without any database
     * settings.
     */
    @EnableAutoConfiguration(exclude = DataSourceAutoConfiguration.class)
    @EnableFeignClients(clients = DataExportFeign.class)
    static class Caller {
    }

    /**
     * A random user code per call means the user's task list holds only the task this export
     * creates.
     */
    private ExportTaskListVO export(String template, String queryId, String dataJson) throws Exception {
        return export(template, queryId, dataJson, UUID.randomUUID().toString());
    }

    /**
     * Returns the last element of the user's task list. With a fresh user that is the single new
     * task; with a shared user it is the list's final entry.
     */
    private ExportTaskListVO export(String template, String queryId, String dataJson, String user) throws Exception {
        controller.dataExport(new DataExportParam(template + RUN, queryId, user, "tester", dataJson));
        List<ExportTaskListVO> tasks = tasks(new ExportTaskListParam(null, null, user, null, null));
        return tasks.get(tasks.size() - 1);
    }

    private void upload(String key, String content) throws Exception {
        // The temp file is always named .csv, but the object key passed in decides the stored
        // name. The upload must report true or the test fails right there.
        File file = Files.createTempFile("upload", ".csv").toFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        assertTrue(cosFileOperationService.uploadFileToCOS(file, key));
    }

    private List<ExportTaskListVO> tasks(ExportTaskListParam param) throws SQLException {
        return controller.getExportTaskList(param).getData();
    }

    private static List<List<String>> zippedXlsx(String url) throws Exception {
        // Only the first zip entry is read. readAllBytes on a ZipInputStream returns that entry's
        // bytes, which are then parsed as an xlsx.
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            assertNotNull(zip.getNextEntry());
            return xlsx(new ByteArrayInputStream(zip.readAllBytes()));
        }
    }

    /**
     * Reads only the first sheet. DataFormatter turns each cell into its displayed text, so
     * numeric ids compare as "1" rather than 1.0. Row iteration visits only cells that exist, so a
     * blank cell adds nothing to the row list.
     */
    private static List<List<String>> xlsx(InputStream in) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook workbook = new XSSFWorkbook(in)) {
            for (Row row : workbook.getSheetAt(0)) {
                List<String> values = new ArrayList<>();
                row.forEach(cell -> values.add(new DataFormatter().formatCellValue(cell)));
                rows.add(values);
            }
        }
        return rows;
    }
}
