package com.quatatec.task.center.domain.config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 业务编号生成
 */
public class BusinessNoUtils {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /**
     * A new code on every call: the time to the millisecond and a four-digit sequence, so codes made within one
     * millisecond differ too.
     */
    public static String getSystemNo() {
        return LocalDateTime.now().format(FORMAT) + String.format("%04d", SEQUENCE.getAndIncrement() % 10000);
    }
}
