/*
 * Builds the SQL for Doris exports. buildSelectSql parses a MyBatis mapper XML string, picks a
 * statement by id and renders it against values from a JSON object, each value first turned into
 * SQL literal text. buildExportSql appends an INTO OUTFILE clause that writes to a given path in
 * the configured S3 bucket, and getExportFilePath produces such a path. The bucket name and export
 * properties come from NacosComponent.
 */
package com.quatatec.task.center.domain.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatatec.task.center.domain.common.NacosComponent;
import com.quatatec.task.center.domain.config.DateUtils;
import com.quatatec.task.center.domain.config.RandomUtils;
import com.quatatec.task.center.domain.service.IGetBuildExportSqlService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * doris 导出sql构建
 */
@Service
public class GetBuildExportSqlImpl implements IGetBuildExportSqlService {

    @Autowired
    private NacosComponent nacosComponent;

    @Override
    public String buildSelectSql(String xmlFile, String selectId, JSONObject dataJson) {
        try {
            InputStream inputStream = toInputStream(xmlFile);
            // 创建 MyBatis 配置: one per template, so an edited template or a select id that another
            // template also uses still builds
            Configuration configuration = new Configuration();
            // With a fresh configuration and an empty fragment map, the template can only include
            // sql fragments defined inside itself.
            XMLMapperBuilder xmlMapperBuilder = new XMLMapperBuilder(inputStream, configuration, "", new HashMap<>());
            xmlMapperBuilder.parse();
            // 获取 MappedStatement 对象
            MappedStatement mappedStatement = configuration.getMappedStatement(selectId, true);
            SqlSource sqlSource = mappedStatement.getSqlSource();
            // 解析具体的sql入参，并将对应入参参数的值构建好sql
            LinkedHashMap<String, Object> values = parseJsonToMap(dataJson);
            // 这里的 parameterObject 是你传入 Mapper 方法的参数
            BoundSql boundSql = sqlSource.getBoundSql(values);
            // 获取执行的 SQL 语句
            return boundSql.getSql();
        } catch (Exception e) {
            // Any failure, from malformed XML to a missing id, is only printed, and the method
            // then returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String buildExportSql(String businessCode, String businessName, String querySql, String filePath) {
        // 构建导出的sql，
        StringBuilder exportSql = new StringBuilder(querySql);
        exportSql.append("\n into outfile \"").append("s3://")
                .append(nacosComponent.getBucketName())
                .append(filePath).append("\"").append("\n")
                .append(nacosComponent.getExportProperties()).append(";");

        return exportSql.toString();
    }

    private static InputStream toInputStream(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    private static LinkedHashMap<String, Object> parseJsonToMap(JSONObject jsonObject) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (String key : jsonObject.keySet()) {
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                // Arrays become Object[] so formatObjectOrArray joins their items as a list.
                // Nested JSON objects fall through to their toString text.
                value = ((JSONArray) value).toArray();
            }
            // Every value is stored as its SQL literal text, not as its original type.
            map.put(key, formatObjectOrArray(value));

        }
        return map;
    }

    /**
     * 根据对象类型，对应封装好sql
     */
    public static String formatObjectOrArray(Object obj) {
        StringBuilder result = new StringBuilder();

        // For an array ["a", 3, "o'k"] the result is 'a', 3, 'o''k', which fits an IN list. A null
        // value, alone or inside an array, becomes the text null.
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            for (int i = 0; i < array.length; i++) {
                if (array[i] instanceof String) {
                    result.append('\'').append(escapeSqlString(array[i])).append('\'');
                } else {
                    result.append(array[i]);
                }
                if (i < array.length - 1) {
                    result.append(", ");
                }
            }
        } else if (obj instanceof String) {
            result.append('\'').append(escapeSqlString(obj)).append('\'');
        } else {
            result.append(obj);
        }

        return result.toString();
    }

    // 转义字符串字面量中的反斜杠和单引号
    private static String escapeSqlString(Object value) {
        // For example, a value a\b'c becomes a\\b''c.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 文件路径规范： /export/日期/业务编码/业务名称_时分秒_随机数_
     */
    @Override
    public String getExportFilePath(String businessCode, String businessName) {
        String exportDate = DateUtils.getCurrentDate();
        String exportHMS = DateUtils.getCurrentTime();
        int exportRandom = RandomUtils.generateRandomNumber(5);
        // The trailing underscore makes the path act as a file name prefix rather than a
        // directory. For business code B01 and name orders it reads
        // /export/<date>/B01/orders_<time>_<random>_.
        return "/export/" + exportDate + "/" + businessCode + "/" + businessName + "_" + exportHMS + "_" + exportRandom + "_";
    }

}
