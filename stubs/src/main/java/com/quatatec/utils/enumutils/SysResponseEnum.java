package com.quatatec.utils.enumutils;

/**
 * Stand-in for the maker's shared response codes; -1 is the failure code.
 */
public enum SysResponseEnum {

    FAILED(-1);

    private final int code;

    SysResponseEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
