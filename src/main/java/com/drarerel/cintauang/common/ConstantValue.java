package com.drarerel.cintauang.common;

/**
 * The server's host and every endpoint built on it. The host can be set with the system property
 * "cintauang.host"; by default it is this machine.
 */
public class ConstantValue {

    public static final String HOST = System.getProperty("cintauang.host", "http://127.0.0.1:18090/");

    public static final String LOGIN = HOST + "user/login";
    public static final String LOGINOUT = HOST + "user/logout";
    public static final String SETPWD = HOST + "user/setDealPwd";
    public static final String RESETPWD = HOST + "user/resetDealPwd";
    public static final String FEEDBACK = HOST + "user/feedback";
    public static final String USER_BEHAVIOR = HOST + "user/behavior";
    public static final String BORROWLIST = HOST + "loan/list";
    public static final String SHOLUDREPAY = HOST + "loan/shouldRepay";
    public static final String PRODUCT = HOST + "loan/product";
    public static final String APPLY = HOST + "loan/apply";
    public static final String GET_CODE = HOST + "repay/code";
    public static final String GET_REPAYMENT_INFO = HOST + "repay/info";
    public static final String AUT_STATUS = HOST + "aut/status";
}
