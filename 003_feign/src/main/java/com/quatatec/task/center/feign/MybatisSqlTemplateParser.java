/*
 * Renders MyBatis dynamic SQL from mapper XML held in a string and prints the resulting statement
 * text. main parses the XML into a fresh Configuration through XMLMapperBuilder, looks up one
 * select by its id, fills a parameter map and asks its SqlSource for a BoundSql, where the <where>
 * and <if> blocks are resolved. The mapper uses ${} placeholders, which MyBatis pastes in as raw
 * text, so parameter values are first turned into SQL literal text by formatObjectOrArray.
 */
package com.quatatec.task.center.feign;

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

public class MybatisSqlTemplateParser {

    @Autowired
    private Configuration configuration;

    public static void main(String[] args) throws Exception {
        // 创建一个新的 Configuration 实例
        Configuration configuration = new Configuration();

        // 模拟解析 MyBatis XML 文件
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
                "<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.1//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n" +
                "<mapper namespace=\"your.namespace\">\n" +
                "  <select id=\"selectUsersByConditions\" parameterType=\"map\" resultType=\"map\">\n" +
                "      SELECT * FROM users\n" +
                "      <where>\n" +
                "          <if test=\"id33 != null\">\n" +
                "              AND id33 = ${id33}" +
                "          </if>\n" +
                "          <if test=\"id44 != null\">\n" +
                "              AND id44 in (${id44})\n" +
                "          </if>\n" +
                "          <if test=\"sq == 333\">\n" +
                "              AND sq in (SELECT id FROM table1 WHERE a = a\n" +
                "              <if test=\"id22 != null\">\n" +

                "                  AND id22 = ${id22}\n" +
                "              </if>)\n" +
                "          </if>\n" +
                "      </where>\n" +
                "  </select>\n" +
                "<select id=\"selectUsersById\" parameterType=\"int\" resultType=\"map\">\n" +
                "        SELECT * FROM users WHERE id = ${id}\n" +
                "    </select>\n" +
                "</mapper>";

        System.out.println("xml: " + xml);
        // 将 XML 字符串转换为 InputStream
        InputStream inputStream = toInputStream(xml);
        // 创建一个 XMLMapperBuilder 来构建 MyBatis 配置
        XMLMapperBuilder xmlMapperBuilder = new XMLMapperBuilder(inputStream, configuration, "", new HashMap<>());
        // Parsing registers the mapper's statements in configuration; the lookup below depends on
        // this call having run first.
        xmlMapperBuilder.parse();

        // 获取 MappedStatement
        MappedStatement mappedStatement = configuration.getMappedStatement("selectUsersByConditions",true);
        SqlSource sqlSource = mappedStatement.getSqlSource();
        Object[] intArray = {1, 2, 3, 4, 5};
        Object[] stringArray = {"Hello", "World", "This", "Is", "Java"};
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id33", 3);

        // Becomes the text 'Hello', 'World', 'This', 'Is', 'Java', so the id44 IN (...) block
        // renders as a list of quoted SQL strings.
        params.put("id44",formatObjectOrArray(stringArray));
        params.put("sq",formatObjectOrArray(333));
        // "aa" becomes 'aa' with its quotes included, because ${id22} is inserted into the SQL
        // without any quoting of its own.
        params.put("id22",formatObjectOrArray("aa"));
        params.put("id", 4);
        //参数替换
        BoundSql boundSql = sqlSource.getBoundSql(params);
        // The printed SQL keeps only the AND parts whose test held for params, and the <where>
        // element strips the leading AND.
        System.out.println("boundSql.getSql  " + boundSql.getSql());
    }

    /**
     * Joins the elements with ", " as SQL literal text. A String is wrapped in single quotes with
     * each inner quote doubled, and anything else goes through StringBuilder.append, so null
     * becomes null. For example {"it's", 7} gives 'it''s', 7. An empty array gives an empty
     * string.
     */
    public static String formatArray(Object[] array) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (array[i] instanceof String) {
                result.append('\'').append(((String) array[i]).replace("'", "''")).append('\'');
            } else {
                result.append(array[i]);
            }
            if (i < array.length - 1) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    /**
     * Uses the same literal formatting as formatArray and extends it to single values. An Object[]
     * becomes a comma list, a lone String becomes one quoted literal, and anything else is
     * appended as is, so 333 gives 333. Primitive arrays such as int[] are not Object[], so they
     * fall to the last branch and append the array's default toString.
     */
    public static String formatObjectOrArray(Object obj) {
        StringBuilder result = new StringBuilder();
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            for (int i = 0; i < array.length; i++) {
                if (array[i] instanceof String) {
                    result.append('\'').append(((String) array[i]).replace("'", "''")).append('\'');
                } else {
                    result.append(array[i]);
                }
                if (i < array.length - 1) {
                    result.append(", ");
                }
            }
        } else if (obj instanceof String) {
            result.append('\'').append(((String) obj).replace("'", "''")).append('\'');
        } else {
            result.append(obj);
        }
        return result.toString();
    }


    /**
     * UTF-8 matches the encoding declared in the XML prolog.
     */
    private static InputStream toInputStream(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

}
