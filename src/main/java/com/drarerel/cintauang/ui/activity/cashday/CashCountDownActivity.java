/*
 * Shows a repayment screen for one order: a payment code, the amount owed, a countdown of the time
 * left to pay and a button that checks whether payment has arrived. initData reads the order
 * extras and calls getOrderInfo. Its response is stored in bean and handed to initInfo, which
 * fills the views and starts two self-rescheduling one-second loops on myHandler. The first loop
 * counts timeUp up to lastQueryTime and then enables the button, and the second counts
 * timeCountDown down to zero. Tapping the button calls queryInfo, which opens the success screen
 * when the order is repaid and otherwise refetches through getOrderInfo, restarting both loops.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashCountDownBean;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.drarerel.cintauang.utils.StringUtils;
import com.drarerel.cintauang.utils.ToastUtil;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;
import com.drarerel.cintauang.utils.cashday.SecondUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 还款倒计时
 */
public class CashCountDownActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = CashCountDownActivity.class.getSimpleName();

    /**
     * ButterKnife fills these ten views in initView; they stay non-private so the binding class
     * can assign them directly.
     */
    @BindView(R.id.count_down_prompt)
    TextView countDownPrompt;
    @BindView(R.id.count_down_time)
    TextView countDownTime;
    @BindView(R.id.count_down_time_minute)
    TextView countDownTimeMinute;
    @BindView(R.id.count_down_time_second)
    TextView countDownTimeSecond;
    @BindView(R.id.count_down_code)
    TextView countDownCode;
    @BindView(R.id.count_down_money)
    TextView countDownMoney;
    @BindView(R.id.count_down_btn)
    TextView countDownBtn;
    @BindView(R.id.count_down_explain)
    TextView countDownExplain;
    @BindView(R.id.count_down_code_text)
    TextView countDownCodeText;
    @BindView(R.id.count_down_money_info)
    TextView countDownMoneyInfo;
    /**
     * Latest parsed order-info response; it is assigned before initInfo runs, and only initInfo
     * starts the ticks that read it.
     */
    private CashCountDownBean bean;

    /**
     * Intent extra: 0 sends "otc" as the requested type, any other value sends "atm"; not sent at
     * all when status is true.
     */
    private int type = 0;
    /**
     * Intent extra; when false, getOrderInfo sends the type parameter and a successful response
     * stores the "upload" preference as true.
     */
    private boolean status = false;
    private String orderNo = "";
    private String textInfo = "Setelah 30 menit Anda dapat memeriksanya kembali";
    private String textExplain = "";
    /**
     * Seconds elapsed in the poll wait, counted up by TIME_WHAT_ONE ticks and reset by initInfo on
     * each refresh.
     */
    private int timeUp = 0;
    /**
     * Seconds left in the payment window, decremented once per TIME_WHAT_THREE tick.
     */
    private int timeCountDown = 0;
    private int allTime = 21600;
    /**
     * Message codes: ONE drives the poll wait and THREE drives the payment countdown.
     */
    private int TIME_WHAT_ONE = 1;
    private int TIME_WHAT_TWO = 2;
    private int TIME_WHAT_THREE = 3;
    private int TIME_GO = 10000;
    /**
     * Delay in milliseconds between ticks of both loops.
     */
    private int TIME_GO_ELSE = 1000;

    /**
     * Created on the main thread, so its messages are handled there and may update views; each
     * branch reposts its own code to keep looping until its stop condition.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // With lastQueryTime 3, initInfo shows the wait for 3, ticks one and two show it for 2
            // and 1, and the third tick, about three seconds in, stops the loop and enables the
            // button.
            if (msg.what == TIME_WHAT_ONE) {
                timeUp++;
                if (timeUp >= bean.getResponse().getCont().getLastQueryTime()) {
                    myHandler.removeMessages(TIME_WHAT_ONE);
                    countDownBtn.setEnabled(true);
                    countDownBtn.setText("Pembayaran selesai");
                } else {
                    countDownBtn.setText("Setelah " + SecondUtils.getTimes(bean.getResponse().getCont().getLastQueryTime() - timeUp) + " menit Anda dapat memeriksanya kembali");
                    myHandler.sendEmptyMessageDelayed(TIME_WHAT_ONE, TIME_GO_ELSE);
                }
            } else if (msg.what == TIME_WHAT_TWO) {

            } else if (msg.what == TIME_WHAT_THREE) {
                // With leaveTime 5 it shows 4, 3, 2 and 1, then shows zeros when the value
                // reaches 0, and no further tick is sent.
                timeCountDown--;
                if (timeCountDown > 0) {
                    // The three colon-separated parts of getTime's result fill the three digit
                    // views in order.
                    String[] times = SecondUtils.getTime(timeCountDown).split(":");
                    countDownTime.setText(times[0]);
                    countDownTimeMinute.setText(times[1]);
                    countDownTimeSecond.setText(times[2]);
                    myHandler.sendEmptyMessageDelayed(TIME_WHAT_THREE, TIME_GO_ELSE);
                } else {
                    countDownTime.setText("00");
                    countDownTimeMinute.setText("00");
                    countDownTimeSecond.setText("00");
                    myHandler.removeMessages(TIME_WHAT_THREE);
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_count_down;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        countDownBtn.setOnClickListener(this);

        setImageForNavButton(ButtonType.LEFT, R.drawable.back_arrow_wt);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Kept off until the order info has loaded and the poll wait has ended.
        countDownBtn.setEnabled(false);
        type = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        status = getIntent().getBooleanExtra("status", false);

        // Without a network only the error view is shown, nothing is fetched and the button stays
        // disabled.
        if (hasNet) {
            showLoading("");
            getOrderInfo();
        } else {
            showNetError();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down_btn:
                // Disabled so repeated taps cannot send overlapping queries. A failed query enables
                // it again; otherwise initInfo or the poll tick does.
                countDownBtn.setEnabled(false);
                if (hasNet) {
                    showLoading("");
                    queryInfo();
                } else
                    showNetError();
                break;
        }
    }

    /**
     * 倒计时说明
     */
    private void getExplainInfo() {
        // This runs inside getOrderInfo's success handler through initInfo, so an exception here
        // is caught and printed there. Any type other than "otc" takes the bank branch, which also
        // adds the right nav button that opens the payment instructions page.
        if (bean.getResponse().getCont().getType().equals("otc")) {//超市还款
            setTitleForNavbar("pembayaran via minimarket");
            textExplain = "Tolong tunjukkan kode pembayaran Anda dan uang tunai kepada petugas mininarket,Anda akan menerima pemberitahuan SMS dari kami setelah pembayaran berhasil.";
            countDownPrompt.setText("Silahkan mencari minimarket terdekat dan selesaikan pembayaran dalam waktu berikut");
            countDownCodeText.setText("kode pembayaran anda");
            countDownMoneyInfo.setText("silahkan pergi ke alfamart terdekat untuk melakukan pembayaran");
        } else {//银行还款
            setTitleForNavbar("pembayaran via bank");
            setImageForNavButton(ButtonType.RIGHT, R.drawable.cash_orderinfo_zhangdan);
            textExplain = "Melalui ATM, Mobile Banking atau Internet Banking untuk melaku" +
                    " -kan pembayaran melalui nomor virtual account, Setelah pembayara" +
                    " -n berhasil, Anda akan menerima pemberitahuan SMS kami.";
            countDownPrompt.setText("Mencari ATM terdekat atau menyelesaikan pembayaran melalui Mobile Banking dan Internet Banking");
            countDownCodeText.setText("nomor virtual account");
            // Bank code and name come from the preferences the login stores.
            countDownMoneyInfo.setText("Masukan kode bank  " + "\"" + SharedPreferencesUtils.getString(this, "bankCode", "") + "\"" + " dan pilih " + "\"" + SharedPreferencesUtils.getString(this, "bankName", "") + "\"");
        }

        countDownExplain.setText(textExplain);
    }

    /**
     * 获取倒计时页面信息
     */
    private void getOrderInfo() {
        // Requests the code, amount and timers for orderNo; queryInfo also calls this when payment
        // is not yet received, which reloads the whole screen.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        mParams.put("bankName", SharedPreferencesUtils.getString(this, "bankName", ""));
        if (!status)
            mParams.put("type", type == 0 ? "otc" : "atm");

        loadData("POST", ConstantValue.GET_CODE, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("-------->" + response.body());
                    bean = GsonUtils.json2bean(response.body(), CashCountDownBean.class);
                    // Code 1 means success and rebuilds the screen; any other code only shows its
                    // message through MsgCodes.
                    if (bean.getCode() == 1) {
                        if (!status)
                            SharedPreferencesUtils.saveboolean(CashCountDownActivity.this, "upload", true);
                        initInfo();
                    } else {
                        MsgCodes.showTips(context, bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // The loading indicator is hidden here and in onError, covering both outcomes.
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
            }
        });
    }

    /**
     * 查询是否已经还款
     */
    private void queryInfo() {
        // Only the order number is sent; a reply whose response.cont.repayStatus is 1 means
        // payment has been received.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        loadData("POST", ConstantValue.GET_REPAYMENT_INFO, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = new JSONObject(response.body());
                    if (js.getInt("code") == 1) {

                        if (js.getJSONObject("response").getJSONObject("cont").getInt("repayStatus") == 1) {
                            Intent intent = new Intent(CashCountDownActivity.this, CashRepaymentSuccessActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                            // Finishing keeps back navigation from the success screen from
                            // returning here, and onDestroy then cancels both loops.
                            finish();
                        } else {
                            ToastUtil.show("Kami belum menerima pembayaran Anda. Silakan coba lagi nanti");
                            // Refetching rebuilds the screen with fresh timers from the server.
                            getOrderInfo();
                        }
                    } else {
                        MsgCodes.showTips(context, js.getInt("code"), js.getString("msg"));
                        countDownBtn.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownBtn.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                countDownBtn.setEnabled(true);
            }
        });
    }


    /**
     * Fills every view from bean and starts both loops again; called after each successful
     * getOrderInfo.
     */
    private void initInfo() {

        // Pending ticks from an earlier response are cleared first; otherwise a refresh would
        // leave two chains of the same code running, and each counter would move twice per second.
        myHandler.removeMessages(TIME_WHAT_ONE);
        myHandler.removeMessages(TIME_WHAT_THREE);

        countDownCode.setText(bean.getResponse().getCont().getCode());

        getExplainInfo();

        //轮询时间
        if (bean.getResponse().getCont().getLastQueryTime() > 0) {
            countDownBtn.setText("Setelah " + SecondUtils.getTimes(bean.getResponse().getCont().getLastQueryTime()) + " menit Anda dapat memeriksanya kembali");
            myHandler.sendEmptyMessageDelayed(TIME_WHAT_ONE, TIME_GO_ELSE);
        } else {
            // A lastQueryTime of zero or less enables the button at once and posts no poll tick.
            countDownBtn.setEnabled(true);
            countDownBtn.setText("Pembayaran selesai");
        }
        // Resetting after the post is fine, because the first tick cannot run until this method
        // returns on the same thread.
        timeUp = 0;

        //要还款的钱
        countDownMoney.setText("Rp" + StringUtils.replaceMoney(bean.getResponse().getCont().getRepayAmount()));

        //剩余时间
        if (bean.getResponse().getCont().getLeaveTime() > 0) {
            // The countdown runs only for a positive leaveTime; otherwise all three views show
            // zeros and no tick is posted.
            timeCountDown = bean.getResponse().getCont().getLeaveTime();
            String[] times = SecondUtils.getTime(timeCountDown).split(":");
            countDownTime.setText(times[0]);
            countDownTimeMinute.setText(times[1]);
            countDownTimeSecond.setText(times[2]);
            myHandler.sendEmptyMessageDelayed(TIME_WHAT_THREE, TIME_GO_ELSE);
        } else {
            countDownTime.setText("00");
            countDownTimeMinute.setText("00");
            countDownTimeSecond.setText("00");
        }
    }

    @Override
    protected void leftButtonClicked(View v) {
        super.leftButtonClicked(v);

        // Stops both loops before finishing, so no tick updates the views of the closing screen.
        myHandler.removeMessages(TIME_WHAT_ONE);
        myHandler.removeMessages(TIME_WHAT_THREE);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops both loops after finishing on a confirmed payment or the system back key.
        myHandler.removeMessages(TIME_WHAT_ONE);
        myHandler.removeMessages(TIME_WHAT_THREE);
    }

    @Override
    protected void rightButtonClicked(View v) {
        super.rightButtonClicked(v);

        // Opens the payment instructions page in CashHtmlActivity, passing its url and title as
        // extras.
        Intent intent = new Intent(this, CashHtmlActivity.class);
        intent.putExtra("url", ConstantUtils.COUNT_DOWN_KNOW_URL);
        intent.putExtra("title", "instruksi pembayaran");
        startActivity(intent);
    }
}
