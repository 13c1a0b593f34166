package com.quatatec.task.center.domain.config;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机数生成
 */
public class RandomUtils {

    /**
     * A random int with exactly the given number of digits, e.g. 2 gives 10 to 99.
     */
    public static int generateRandomNumber(int digits) {
        int min = (int) Math.pow(10, digits - 1);
        return ThreadLocalRandom.current().nextInt(min, min * 10);
    }
}
