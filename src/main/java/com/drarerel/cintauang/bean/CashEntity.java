package com.drarerel.cintauang.bean;

/**
 * A reply read only for its code and message.
 */
public class CashEntity {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
