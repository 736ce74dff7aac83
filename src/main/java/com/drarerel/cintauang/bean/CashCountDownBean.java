package com.drarerel.cintauang.bean;

/**
 * Reply of GET_CODE: the payment code of an order and its timers.
 */
public class CashCountDownBean {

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

        private ContBean cont;

        public ContBean getCont() {
            return cont;
        }

        public static class ContBean {

            /** Seconds until the next payment check is allowed. */
            private int lastQueryTime;
            /** "otc" (minimarket) or "atm" (bank). */
            private String type;
            /** The payment code. */
            private String code;
            private String repayAmount;
            /** Seconds until the code expires. */
            private int leaveTime;

            public int getLastQueryTime() {
                return lastQueryTime;
            }

            public String getType() {
                return type;
            }

            public String getCode() {
                return code;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public int getLeaveTime() {
                return leaveTime;
            }
        }
    }
}
