package com.drarerel.cintauang.utils.cashday;

import com.drarerel.cintauang.common.ConstantValue;

/**
 * Pages the app shows in CashHtmlActivity.
 */
public class ConstantUtils {

    public static final String COUNT_DOWN_KNOW_URL = ConstantValue.HOST + "page/repay_know.html";
    public static final String AGREEMENT_URL = ConstantValue.HOST + "page/agreement.html";
    public static final String NOTICE_URL = ConstantValue.HOST + "page/notice.html";
    /**
     * Followed by the step number 1 to 4, ".html?token=" and the user's token.
     */
    public static final String AUT_URL = ConstantValue.HOST + "page/aut";
}
