/*
 * Builds the text of an SQL WHERE clause from two JSON documents. The template maps each key to a
 * table, column, operator and value type, and the values object gives the data for some of those
 * keys. buildWhereClause walks the values, renders each matched key through buildCondition and
 * joins the results with AND, while quoteValue decides the literal quoting by type. A key whose
 * template type is subquery instead gets a nested SELECT from buildSubquerySQL, which applies the
 * same condition rendering to the subquery's own condition entries and its HAVING. main runs this
 * on inline sample JSON and prints the clause.
 */
package com.quatatec.task.center.feign;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SQLWhereClauseBuilder {

    public static void main(String[] args) {
        // JSON 模板
        String jsonTemplate = "{\n" +
                "    \"key1\": {\n" +
                "        \"column\": \"column1\",\n" +
                "        \"table\": \"table2\",\n" +
                "        \"operator\": \"=\",\n" +
                "        \"type\": \"string\"\n" +
                "    },\n" +
                "    \"key2\": {\n" +
                "        \"column\": \"column2\",\n" +
                "        \"table\": \"table2\",\n" +
                "        \"operator\": \"in\",\n" +
                "        \"type\": \"int\"\n" +
                "    },\n" +
                "    \"key3\": {\n" +
                "        \"column\": \"column3\",\n" +
                "        \"table\": \"table1\",\n" +
                "        \"operator\": \"between\",\n" +
                "        \"type\": \"string\"\n" +
                "    },\n" +
                "    \"key4\": {\n" +
                "        \"column\": \"column4\",\n" +
                "        \"table\": \"table1\",\n" +
                "        \"operator\": \"=\",\n" +
                "        \"type\": \"subquery\",\n" +
                "        \"subquery\": {\n" +
                "            \"column\": \"subqueryColumn\",\n" +
                "            \"table\": \"subqueryTable1\",\n" +
                "            \"aggregateType\": \"sum\",\n" +
                "            \"type\": \"string\",\n" +
                "            \"joins\": [\n" +
                "                {\n" +
                "                    \"type\": \"INNER JOIN\",\n" +
                "                    \"table\": \"subqueryTable2\",\n" +
                "                    \"on\": \"subqueryTable1.customer_id = subqueryTable2.id\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"type\": \"INNER JOIN\",\n" +
                "                    \"table\": \"subqueryTable3\",\n" +
                "                    \"on\": \"subqueryTable1.customer_id = subqueryTable3.id\"\n" +
                "                }\n" +
                "            ],\n" +
                "            \"subqueryCondition1\": {\n" +
                "                \"column\": \"column2\",\n" +
                "                \"table\": \"subqueryTable1\",\n" +
                "                \"operator\": \"in\",\n" +
                "                \"type\": \"int\"\n" +
                "            },\n" +
                "            \"subqueryCondition2\": {\n" +
                "                \"column\": \"column3\",\n" +
                "                \"table\": \"subqueryTable2\",\n" +
                "                \"operator\": \"=\",\n" +
                "                \"type\": \"int\"\n" +
                "            },\n" +
                "            \"groupBy\": \"groupByColumn\",\n" +
                "            \"having\": {\n" +
                "                \"column\": \"havingColumn\",\n" +
                "                \"table\": \"subqueryTable1\",\n" +
                "                \"aggregateType\": \"sum\",\n" +
                "                \"operator\": \"=\",\n" +
                "                \"type\": \"int\"\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "}";

        // JSON 输入
        String jsonValues = "{\n" +
                "    \"导出的业务逻辑\": \"业务逻辑code或ID\",\n" +
                "     \"key1\":111,\n" +
                "     \"key2\":[1,2,3,4,5,6],\n" +
                "     \"key3\":{\n" +
                "         \"min\":1,\n" +
                "         \"max\":5\n" +
                "     },\n" +
                "     \"key4\":{\n" +
                "         \"subqueryCondition1\":[2,3,4,5,6],\n" +
                "         \"subqueryCondition2\":333,\n" +
                "         \"having\":1\n" +
                "     }\n" +
                "}";

        JSONObject template = JSONObject.parseObject(jsonTemplate);
        JSONObject values = JSONObject.parseObject(jsonValues);
        StringBuilder whereClause = new StringBuilder();

        // 构建 WHERE 子句
        buildWhereClause(template, values, whereClause);
        // The prefix is added only after building, because buildWhereClause treats an empty buffer
        // as the sign that no AND is needed yet.
        whereClause.insert(0, "  WHERE  ");
        System.out.println(" " + whereClause);
    }

    // 构建 WHERE 子句
    private static void buildWhereClause(JSONObject template, JSONObject values, StringBuilder whereClause) {
        // Keys that are absent from the template, such as the first key of the sample values, are
        // skipped. The remaining keys produce conditions in the iteration order of the key set.
        for (String key : values.keySet()) {
            String condition = "";
            if (template.containsKey(key)) {
                JSONObject column = template.getJSONObject(key);
                String table = column.getString("table");
                String columnName = column.getString("column");
                String operator = column.getString("operator");
                String type = column.getString("type");
                Object value = values.get(key);

                // Both checks must hold: the nested subquery object must exist and type must be
                // subquery. That type also makes quoteValue wrap the built SELECT in parentheses,
                // which gives table1.column4 = (SELECT sum ( ... ) ...) for key4. The values entry
                // must then be an object keyed like the subquery template.
                if (column.containsKey("subquery") && "subquery".equals(type)) {
                    System.out.println("存在子查询: " + key);
                    JSONObject subquery = column.getJSONObject("subquery");
                    JSONObject subqueryValues = values.getJSONObject(key);
                    String subquerySQL = buildSubquerySQL(subquery, subqueryValues, column);
                    condition = buildCondition(columnName, operator, subquerySQL, type, table);
                    System.out.println("condition: " + condition);
                } else {
                    condition = buildCondition(columnName, operator, value, type, table);
                }
                // An empty condition, which comes from an unknown operator or a value of the wrong
                // shape, is dropped instead of leaving a dangling AND.
                if (!condition.isEmpty()) {
                    if (whereClause.length() > 0) {
                        whereClause.append(" AND ");
                    }
                    whereClause.append(condition);
                }
            }
        }
    }

    // 构建条件字符串
    private static String buildCondition(String columnName, String operator, Object value, String type, String table) {
        // The operator is matched case-insensitively, so IN and Between also work, while a null
        // operator throws NullPointerException. Traced on the sample, key1 = 111 with type string
        // gives table2.column1 = '111', and key3 {min:1,max:5} gives table1.column3 BETWEEN '1'
        // AND '5'.
        switch (operator.toLowerCase()) {
            case "=":
                return table + "." + columnName + " = " + quoteValue(value, type);
            case "in":
                // Each element is quoted by type, so [1,2,3] with type int gives IN (1, 2, 3). An
                // empty array gives IN ().
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    StringBuilder inValues = new StringBuilder("(");
                    for (int i = 0; i < array.size(); i++) {
                        if (i > 0) inValues.append(", ");
                        inValues.append(quoteValue(array.get(i), type));
                    }
                    inValues.append(")");
                    return table + "." + columnName + " IN " + inValues.toString();
                } else if (value instanceof String) {
                    // A String value is inserted unchanged inside the parentheses, so the caller
                    // can pass a ready-made list or subquery text.
                    return table + "." + columnName + " IN (" + value.toString() + ")";
                }
                break;
            case "between":
                if (value instanceof JSONObject) {
                    JSONObject range = (JSONObject) value;
                    // A missing min or max reaches quoteValue as null and throws
                    // NullPointerException.
                    String min = quoteValue(range.get("min"), type);
                    String max = quoteValue(range.get("max"), type);
                    return table + "." + columnName + " BETWEEN " + min + " AND " + max;
                }
                break;
            default:
                return "";
        }
        return "";
    }

    // 构建子查询 SQL
    private static String buildSubquerySQL(JSONObject subquery, JSONObject subqueryValues, JSONObject column) {
        // The pieces are appended in SQL clause order: SELECT list, FROM, joins, WHERE, GROUP BY
        // and then HAVING. The helpers below must therefore run in this sequence on the same
        // builder.
        StringBuilder subquerySQL = new StringBuilder("SELECT ");
        appendAggregateTypeIfPresent(subquery, subquerySQL);
        subquerySQL.append("  FROM  ").append(subquery.getString("table"));

        handleJoins(subquery, subquerySQL);
        handleSubqueryConditions(subquery, subqueryValues, subquerySQL);
        appendGroupByIfPresent(subquery, subquerySQL);
        appendHavingIfPresent(subquery, subqueryValues, subquerySQL);

        System.out.println("subquerySQL: " + subquerySQL);
        return subquerySQL.toString();
    }

    // 追加聚合类型（如果存在）
    private static void appendAggregateTypeIfPresent(JSONObject subquery, StringBuilder subquerySQL) {
        // With an aggregate, the column is qualified by the subquery table, as in sum (
        // subqueryTable1.subqueryColumn ). Without an aggregate, the bare column name is selected.
        if (subquery.containsKey("aggregateType")) {
            subquerySQL.append(subquery.getString("aggregateType"))
                    .append(" ( ")
                    .append(subquery.getString("table"))
                    .append(".")
                    .append(subquery.getString("column"))
                    .append(" ) ");
        } else {
            subquerySQL.append(subquery.getString("column"));
        }
    }

    // 处理不同的连接类型
    private static void handleJoins(JSONObject subquery, StringBuilder subquerySQL) {
        // Each join is appended verbatim as its type, table and ON text, in array order. With no
        // joins key, nothing is added.
        if (subquery.containsKey("joins")) {
            JSONArray joins = subquery.getJSONArray("joins");
            for (int i = 0; i < joins.size(); i++) {
                JSONObject join = joins.getJSONObject(i);
                subquerySQL.append(" ")
                        .append(join.getString("type"))
                        .append(" ")
                        .append(join.getString("table"))
                        .append(" ON ")
                        .append(join.getString("on"));
            }
        }
    }

    // 追加 GROUP BY 子句（如果存在）
    private static void appendGroupByIfPresent(JSONObject subquery, StringBuilder subquerySQL) {
        if (subquery.containsKey("groupBy")) {
            subquerySQL.append(" GROUP BY ").append(subquery.getString("groupBy"));
        }
    }

    // 追加 HAVING 子句（如果存在）
    private static void appendHavingIfPresent(JSONObject subquery, JSONObject subqueryValues, StringBuilder subquerySQL) {
        // HAVING is written only when the template defines it and the values give a non-null
        // having value.
        if (subquery.containsKey("having") && subqueryValues.get("having") != null) {
            JSONObject having = subquery.getJSONObject("having");
            System.out.println("having: " + having);
            // The column passed on ends with " ) ", so buildCondition's table prefix lands inside
            // the aggregate's parenthesis. With the sample this yields HAVING
            // sum(subqueryTable1.havingColumn )  = 1. If the having template lacks aggregateType,
            // the text null is written in its place.
            subquerySQL.append(" HAVING ")
                    .append(having.getString("aggregateType"))
                    .append("(").append(buildCondition(having.getString("column") + " ) ",
                            having.getString("operator"), subqueryValues.get("having"),
                            having.getString("type"),
                            having.getString("table")));
        }
    }

    // 处理子查询条件
    private static void handleSubqueryConditions(JSONObject subquery, JSONObject subqueryValues, StringBuilder subquerySQL) {
        // Conditions are collected separately so the first one needs no leading AND. WHERE itself
        // is written only when a condition matches.
        StringBuilder whereClause = new StringBuilder();

        // Every values key that also names a subquery template entry becomes a WHERE condition,
        // except "having", which belongs to the HAVING clause.
        for (String key : subqueryValues.keySet()) {
            if (subquery.containsKey(key) && !"having".equals(key)) {
                // With the sample values this gives subqueryTable1.column2 IN (2, 3, 4, 5, 6) and
                // subqueryTable2.column3 = 333, joined by AND.
                JSONObject column = subquery.getJSONObject(key);
                String table = column.getString("table");
                String columnName = column.getString("column");
                String operator = column.getString("operator");
                String type = column.getString("type");
                Object value = subqueryValues.get(key);

                String condition = buildCondition(columnName, operator, value, type, table);
                if (!condition.isEmpty()) {
                    if (whereClause.length() > 0) {
                        whereClause.append(" AND ");
                    }
                    whereClause.append(condition);
                }
            }
        }
        if (whereClause.length() > 0) {
            subquerySQL.append(" WHERE ").append(whereClause);
        }
    }

    // 生成条件字符串
    private static String generateCondition(String columnName, String operator, Object value, String type, String table) {
        // Renders conditions like buildCondition, except that in accepts only a JSONArray. A
        // String value, or any other shape, yields an empty string.
        switch (operator.toLowerCase()) {
            case "=":
                return table + "." + columnName + " = " + quoteValue(value, type);
            case "in":
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    StringBuilder inValues = new StringBuilder();
                    for (int i = 0; i < array.size(); i++) {
                        if (i > 0) inValues.append(", ");
                        inValues.append(quoteValue(array.get(i), type));
                    }
                    return table + "." + columnName + " IN (" + inValues.toString() + ")";
                }
                break;
            case "between":
                if (value instanceof JSONObject) {
                    JSONObject range = (JSONObject) value;
                    String min = quoteValue(range.get("min"), type);
                    String max = quoteValue(range.get("max"), type);
                    return table + "." + columnName + " BETWEEN " + min + " AND " + max;
                }
                break;
            default:
                return "";
        }
        return "";
    }

    // 引用值（对于字符串类型添加单引号）
    private static String quoteValue(Object value, String type) {
        // The type is compared case-sensitively, unlike the operator. string and date values are
        // single-quoted with inner quotes doubled, so O'Neil becomes 'O''Neil'. Subquery text is
        // wrapped in parentheses, and other types use toString unchanged. A null value throws
        // NullPointerException.
        if ("string".equals(type) || "date".equals(type)) {
            return "'" + value.toString().replace("'", "''") + "'";
        } else if ("subquery".equals(type)) {
            return "(" + value.toString() + ")";
        }
        return value.toString();
    }
}
