package com.quatatec.utils.jacksonutils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

/**
 * Stand-in for the maker's shared Jackson helper. It writes java.time values through the JSR-310 module.
 */
public class JacksonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper().findAndRegisterModules();

    public static String bean2Json(Object bean) {
        try {
            return MAPPER.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
