package com.drarerel.cintauang.bean;

/**
 * Asks the main screen for "goLogin", "callPhone" or "loginOut".
 */
public class CashLoginMessageEvent {

    private String message;

    public CashLoginMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
