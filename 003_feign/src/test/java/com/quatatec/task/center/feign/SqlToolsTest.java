/*
 * Runs the main methods of MybatisSqlTemplateParser and SQLWhereClauseBuilder and looks for the
 * SQL they print in the captured console text, then calls the builder's private buildWhereClause
 * directly through reflection. The helper printed redirects System.out for the length of one call;
 * the tests share no other state.
 */
package com.quatatec.task.center.feign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The two SQL tools print the SQL they build.
 */
class SqlToolsTest {

    @Test
    void templateParserPrintsTheBoundSql() throws Exception {
        // Whitespace runs collapse to one space here, so only the words and their order are
        // checked.
        String out = printed(() -> MybatisSqlTemplateParser.main(new String[0])).replaceAll("\\s+", " ");
        assertTrue(out.contains("boundSql.getSql SELECT * FROM users WHERE id33 = 3 AND id44 in ('Hello', 'World', 'This', 'Is', 'Java')"
                + " AND sq in (SELECT id FROM table1 WHERE a = a AND id22 = 'aa' )"), out);
    }

    @Test
    void whereClauseBuilderPrintsTheWhereClause() throws Exception {
        // No whitespace collapsing here, so the double spaces in the expected text must match the
        // builder's output exactly.
        String out = printed(() -> SQLWhereClauseBuilder.main(new String[0]));
        assertTrue(out.contains("WHERE  table2.column1 = '111' AND table2.column2 IN (1, 2, 3, 4, 5, 6) AND table1.column3 BETWEEN '1' AND '5'"
                + " AND table1.column4 = (SELECT sum ( subqueryTable1.subqueryColumn )   FROM  subqueryTable1 INNER JOIN subqueryTable2"), out);
        assertTrue(out.contains("WHERE subqueryTable1.column2 IN (2, 3, 4, 5, 6) AND subqueryTable2.column3 = 333"
                + " GROUP BY groupByColumn HAVING sum(subqueryTable1.havingColumn )  = 1)"), out);
    }

    @Test
    void subqueryWithoutConditionOrHavingValuesGetsNeitherClause() throws Exception {
        JSONObject template = JSONObject.parseObject("{\"k\":{\"column\":\"c\",\"table\":\"t\",\"operator\":\"=\",\"type\":\"subquery\","
                + "\"subquery\":{\"column\":\"s\",\"table\":\"st\",\"cond\":{\"column\":\"x\",\"table\":\"st\",\"operator\":\"=\",\"type\":\"int\"},"
                + "\"groupBy\":\"g\",\"having\":{\"column\":\"h\",\"table\":\"st\",\"aggregateType\":\"sum\",\"operator\":\"=\",\"type\":\"int\"}}}}");
        // buildWhereClause is private and static, so it is reached by reflection and invoked with
        // a null target.
        Method build = SQLWhereClauseBuilder.class.getDeclaredMethod("buildWhereClause", JSONObject.class, JSONObject.class, StringBuilder.class);
        build.setAccessible(true);
        StringBuilder where = new StringBuilder();
        // The values object holds key k with no fields, so the subquery's cond and having get no
        // values and the expected SQL keeps only SELECT, FROM and GROUP BY.
        build.invoke(null, template, JSONObject.parseObject("{\"k\":{}}"), where);
        assertEquals("t.c = (SELECT s  FROM  st GROUP BY g)", where.toString());
    }

    /**
     * Lets the lambdas throw checked exceptions, which Runnable would not allow.
     */
    interface Main {
        void run() throws Exception;
    }

    private static String printed(Main main) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // UTF-8 is used both to encode here and to decode at the end, so non-ASCII output comes
        // back unchanged.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8.name()));
        try {
            main.run();
        } finally {
            // Restored in finally, so a failing main does not leave later tests writing into the
            // buffer.
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
