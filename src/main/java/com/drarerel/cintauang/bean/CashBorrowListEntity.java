/*
 * Holds a parsed loan-list reply: a code, a message and a response that wraps the list of loans.
 * Only getters exist, so a JSON parser (GsonUtils elsewhere) fills the fields by name, and field
 * names must match the reply's keys. ListBean is Serializable so one loan can travel in an Intent
 * extra to the detail screens.
 */
package com.drarerel.cintauang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of BORROWLIST and SHOLUDREPAY: a page of loans.
 */
public class CashBorrowListEntity {

    private int code;
    private String msg;
    private ResponseBean response;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        /**
         * May be null if the reply has no list; the setters of CashBorrowListAdapter treat null as
         * empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One loan; passed between screens as "orderEntity".
         */
        public static class ListBean implements Serializable {

            /**
             * A fixed version id, so reading a loan back from an Intent extra does not depend on
             * an id computed from the class shape.
             */
            private static final long serialVersionUID = 1L;

            private String orderNo;
            /** Digits, e.g. "1500000". */
            private String amount;
            /**
             * Total to repay; the detail screen shows it through StringUtils.replaceMoney, like
             * amount.
             */
            private String repayAmount;
            private int days;
            /** "yyyy-MM-dd" */
            private String applyDate;
            /** "yyyy-MM-dd" */
            private String dueDate;
            /**
             * 0 waiting audit, 1 waiting disbursement, 2 waiting repayment, 3 repayment in
             * progress, 4 overdue, 5 disbursement failed, 6 audit failed, 7 repaid.
             */
            private int status;
            /**
             * The detail screen adds an overdue line, with overdueFee, only when this is above 0.
             */
            private int overdueDays;
            private String overdueFee;

            public String getOrderNo() {
                return orderNo;
            }

            public String getAmount() {
                return amount;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public int getDays() {
                return days;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public String getDueDate() {
                return dueDate;
            }

            public int getStatus() {
                return status;
            }

            public int getOverdueDays() {
                return overdueDays;
            }

            public String getOverdueFee() {
                return overdueFee;
            }
        }
    }
}
