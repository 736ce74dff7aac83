/*
 * Lets a user choose a loan amount and term and apply for it. getProduct loads the product list,
 * collects the distinct amounts and terms and picks the first of each. showProduct then finds the
 * product for the chosen pair and fills in the received and repaid sums. Each picker changes one
 * half of the pair and calls showProduct again. The apply button posts the matched product's id,
 * after which the form is replaced by a status view. The list, the two value lists, the chosen
 * pair and the matched product are fields shared by all these steps.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.StringUtils;
import com.drarerel.cintauang.utils.ToastUtil;
import com.drarerel.cintauang.utils.UIUtils;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 借款申请: amount and term chosen from the products, then the application.
 */
public class CashProductActivity extends BaseActivity {

    @BindView(R.id.product_jkmoney)
    TextView productJkmoney;
    @BindView(R.id.product_jkqx)
    TextView productJkqx;
    @BindView(R.id.cash_product_applyfor)
    TextView cashProductApplyfor;
    @BindView(R.id.common_back_layout)
    RelativeLayout commonBackLayout;
    @BindView(R.id.common_screening)
    LinearLayout commonScreening;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.product_toplayout)
    RelativeLayout productToplayout;
    @BindView(R.id.product_checkbox)
    CheckBox productCheckbox;
    @BindView(R.id.product_agreement)
    TextView productAgreement;
    @BindView(R.id.product_jklayout)
    LinearLayout productJklayout;
    @BindView(R.id.product_statusImg)
    ImageView productStatusImg;
    @BindView(R.id.product_statuContent)
    TextView productStatuContent;
    @BindView(R.id.product_statusbtn)
    TextView productStatusbtn;
    @BindView(R.id.cash_product_statuslayout)
    LinearLayout cashProductStatuslayout;
    @BindView(R.id.product_shoukuan)
    TextView productShoukuan;
    @BindView(R.id.product_huankuan)
    TextView productHuankuan;
    @BindView(R.id.common_title_lin)
    LinearLayout titleLayout;
    @BindView(R.id.common_back_img)
    ImageView backImg;
    @BindView(R.id.product_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_look)
    LinearLayout commonLook;
    @BindView(R.id.common_right_text)
    TextView rightText;
    @BindView(R.id.common_right_img)
    ImageView common_right_img;

    /**
     * Raw product list from the last successful load; each item carries amount, days,
     * receiveAmount, repayAmount and productId.
     */
    private JSONArray products = new JSONArray();
    /**
     * Distinct amounts and terms in first-seen order. They back the two pickers, and a picker's
     * index maps straight back into the same list.
     */
    private List<String> amounts = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();
    /**
     * The current choice; not every amount and term pair has to match a product.
     */
    private String amount;
    private int day;
    /**
     * The product of the chosen amount and term, null while none matches.
     */
    private JSONObject product;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        commonTitle.setText("Ajukan pinjaman");
        // The bus registration lets a CashMessageEvent reload the products, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getProduct();
    }

    private void getProduct() {
        // An empty parameter map is posted, since the list does not depend on anything the user
        // has entered.
        loadData("POST", ConstantValue.PRODUCT, CacheMode.NO_CACHE, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = new JSONObject(response.body());
                    if (js.getInt("code") == 1) {
                        // Example: items (1000000, 7), (1000000, 14) and (2000000, 7) give amounts
                        // [1000000, 2000000] and days [7, 14]. The contains checks keep each value
                        // once, in first-seen order.
                        products = js.getJSONObject("response").getJSONArray("list");
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject item = products.getJSONObject(i);
                            if (!amounts.contains(item.getString("amount"))) amounts.add(item.getString("amount"));
                            if (!days.contains(item.getInt("days"))) days.add(item.getInt("days"));
                        }
                        // The first amount and the first term become the starting choice. With an
                        // empty list, get(0) throws, the catch below prints it, and nothing is
                        // filled in.
                        amount = amounts.get(0);
                        day = days.get(0);
                        showProduct();
                    } else {
                        MsgCodes.showTips(context, js.getInt("code"), js.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(context, response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    private void showProduct() throws Exception {
        // Reset first so that a pair with no product leaves product null instead of keeping the
        // previous match.
        product = null;
        for (int i = 0; i < products.length(); i++) {
            JSONObject item = products.getJSONObject(i);
            // The loop does not stop at a hit, so if several items share the pair, the last one
            // wins. The amount is compared as text and must equal the server's string exactly.
            if (item.getString("amount").equals(amount) && item.getInt("days") == day) product = item;
        }
        // The chosen amount and term are shown even when no product matches; only the two sums
        // below fall back to "-".
        productJkmoney.setText("Rp" + StringUtils.replaceMoney(amount));
        productJkqx.setText(day + " hari");
        // Example: with the lists above, choosing Rp2000000 and 14 hari finds no item, so both
        // sums show "-" and the apply button does nothing.
        productShoukuan.setText(product == null ? "-" : "Rp" + StringUtils.replaceMoney(product.getString("receiveAmount")));
        productHuankuan.setText(product == null ? "-" : "Rp" + StringUtils.replaceMoney(product.getString("repayAmount")));
    }

    /**
     * Lets the user pick one of the amounts (isAmount) or one of the terms.
     */
    private void choose(final boolean isAmount) {
        // values only supplies the count; the labels and the picked value are read from the typed
        // lists directly.
        final List<?> values = isAmount ? amounts : days;
        String[] items = new String[values.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = isAmount ? "Rp" + StringUtils.replaceMoney(amounts.get(i)) : days.get(i) + " hari";
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isAmount) {
                    // The dialog shows the values in list order, so which is a direct index into
                    // amounts or days.
                    amount = amounts.get(which);
                } else {
                    day = days.get(which);
                }
                try {
                    // showProduct runs again to look up the product for the new pair.
                    showProduct();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    private void applyFor() {
        HashMap<String, String> mParams = new HashMap<>();
        // optString gives an empty string rather than throwing when productId is missing. product
        // is non-null here because the click handler checks it before calling.
        mParams.put("productId", product.optString("productId"));
        loadData("POST", ConstantValue.APPLY, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = new JSONObject(response.body());
                    if (js.getInt("code") == 1) {
                        // The form is hidden and the status view shown in its place. Its text
                        // joins the new order number with the first entry of loan_status.
                        productJklayout.setVisibility(View.GONE);
                        cashProductStatuslayout.setVisibility(View.VISIBLE);
                        productStatuContent.setText("Pengajuan " + js.getJSONObject("response").getString("orderNo")
                                + " berhasil: " + getResources().getStringArray(R.array.loan_status)[0]);
                    } else {
                        MsgCodes.showTips(context, js.getInt("code"), js.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(context, response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.product_jkmoney, R.id.product_jkqx, R.id.cash_product_applyfor, R.id.common_back_layout,
            R.id.product_statusbtn, R.id.common_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_jkmoney:
                choose(true);
                break;
            case R.id.product_jkqx:
                choose(false);
                break;
            case R.id.cash_product_applyfor:
                // The agreement box must be ticked first. Once it is, a pair with no product is
                // ignored without any message.
                if (!productCheckbox.isChecked()) {
                    ToastUtil.show("Silakan setujui perjanjian pinjaman terlebih dahulu");
                } else if (product != null) {
                    applyFor();
                }
                break;
            case R.id.common_back_layout:
                finish();
                break;
            case R.id.product_statusbtn:
                Jump.forward(this, CashBorrowingRecordActivity.class, true);
                break;
            case R.id.common_look:
                // The agreement opens in CashHtmlActivity, which reads the "url" and "title"
                // extras set here.
                Intent intent = new Intent(this, CashHtmlActivity.class);
                intent.putExtra("url", ConstantUtils.AGREEMENT_URL);
                intent.putExtra("title", "Perjanjian pinjaman");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent messageEvent) {
        getProduct();
    }
}
