package com.quatatec.task.center.domain.config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期工具: the date and time parts of the export path, /export/yyyyMMdd/业务编码/业务名称_HHmmss_随机数_
 */
public class DateUtils {

    public static LocalDateTime getTheCurrentTime() {
        return LocalDateTime.now();
    }

    public static String getCurrentDate() {
        return LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    public static String getCurrentTime() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss"));
    }
}
