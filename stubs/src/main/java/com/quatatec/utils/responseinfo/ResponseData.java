package com.quatatec.utils.responseinfo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's shared response wrapper: code 0 is success, any other code a failure with its message.
 */
@Data
@NoArgsConstructor
public class ResponseData<T> {

    private int code;

    private String message;

    private T data;

    public ResponseData(T data) {
        this.message = "success";
        this.data = data;
    }

    public ResponseData(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
