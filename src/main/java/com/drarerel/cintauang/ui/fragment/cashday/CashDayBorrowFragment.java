/*
 * Home tab that fetches the user's newest loan and shows the layout for its state. getNewestOrder
 * stores the loan in order, and showOrder maps its status onto four layouts and the action button.
 * Signed-out users skip the request and get the apply view. onResume (when the tab is visible) and
 * onHiddenChanged (when the tab is shown again) both trigger the fetch. Every tap first requires a
 * token; the action button then leads either to the product page or to the repayment details of
 * order.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashBorrowListEntity;
import com.drarerel.cintauang.bean.CashLoginMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowRepayInfoActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRecordActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashHtmlActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashProductActivity;
import com.drarerel.cintauang.ui.fragment.BaseFragment;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.StringUtils;
import com.drarerel.cintauang.utils.UIUtils;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页: shows the one layout that fits the newest loan (none or ended: can apply; 0/1: waiting;
 * 2/3: to repay; 4: overdue). Refreshed whenever the tab is shown.
 */
public class CashDayBorrowFragment extends BaseFragment {

    @BindView(R.id.borrow_message)
    ImageView borrowMessage;
    @BindView(R.id.home_layout)
    RelativeLayout homeLayout;
    @BindView(R.id.borrow_kefu)
    ImageView borrowKefu;
    @BindView(R.id.borrow_yrz_layout)
    LinearLayout yrzLayout;
    @BindView(R.id.borrow_dfkdsh_img)
    ImageView borrowDfkdshImg;
    @BindView(R.id.borrow_dfkdsh_te)
    TextView borrowDfkdshTe;
    @BindView(R.id.borrowName)
    TextView borrowName;
    @BindView(R.id.borrow_dfk_layout)
    LinearLayout dfkLayout;
    @BindView(R.id.borrow_rzzdongjz_layout)
    LinearLayout rdjLayout;
    @BindView(R.id.borrow_rzzdongjz_te)
    TextView rdjTe;
    @BindView(R.id.super_yuqi_yhrq)
    TextView superYuqiYhrq;
    @BindView(R.id.super_yuqi_money)
    TextView superYuqiMoney;
    @BindView(R.id.super_yuqi_lixi)
    TextView superYuqiLixi;
    @BindView(R.id.super_yuqi_yqday)
    TextView superYuqiYqday;
    @BindView(R.id.borrow_yuqi_layout)
    LinearLayout yuqiLayout;
    @BindView(R.id.borrow_dhy_layout)
    LinearLayout dhyLayout;
    @BindView(R.id.borrow_hkz_hkrq)
    TextView borrowHkzHkrq;
    @BindView(R.id.borrow_hkz_money)
    TextView borrowHkzMoney;
    @BindView(R.id.borrow_hkz_hkr)
    TextView borrowHkzHkr;
    @BindView(R.id.borrow_hkz_hkrlayout)
    LinearLayout hkrlayout;
    @BindView(R.id.borrow_hkz_hkrTag)
    TextView borrowHkzHkrTag;
    @BindView(R.id.borrow_hkz_layout)
    LinearLayout hkzLayout;
    @BindView(R.id.borrow_statusbtn)
    TextView borrowStatusBtn;
    @BindView(R.id.borrow_yrz_lv)
    RecyclerView borrowLv;
    @BindView(R.id.home_topstatus)
    TextView homeTopStatus;
    Unbinder unbinder;
    /**
     * The newest loan, null when there is none or the user is signed out.
     */
    CashBorrowListEntity.ResponseBean.ListBean order;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cash_borrow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getNewestOrder();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNewestOrder();
        }
    }

    private void getNewestOrder() {
        // Cleared first so that a signed-out user or an empty reply falls through to the apply
        // view rather than showing the previous loan.
        order = null;
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            showOrder();
            return;
        }
        Map<String, String> mParams = new HashMap<>();
        // Asks for a single order on the first page and uses its first entry as the newest loan.
        mParams.put("status", "-1");
        mParams.put("pageNo", "1");
        mParams.put("pageSize", "1");
        loadData("POST", ConstantValue.BORROWLIST, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CashBorrowListEntity entity = GsonUtils.json2bean(response.body(), CashBorrowListEntity.class);
                if (entity != null) {
                    if (1 == entity.getCode()) {
                        // A null or empty list leaves order null, which showOrder treats as having
                        // no loan.
                        if (entity.getResponse().getList() != null && entity.getResponse().getList().size() > 0) {
                            order = entity.getResponse().getList().get(0);
                        }
                        showOrder();
                    } else {
                        MsgCodes.showTips(activity, entity.getCode(), entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(activity, response);
            }
        });
    }

    private void showOrder() {
        // No order is read as status 7, which takes every status >= 5 path. The branches below
        // that read order therefore never see null.
        int status = order == null ? 7 : order.getStatus();
        // Exactly one of the four layouts is visible for every status: 1 or less waiting, 2 or 3
        // to repay, 4 overdue, 5 or more apply. Example: status 3 shows hkzLayout and a button
        // reading Bayar sekarang; status 7 shows yrzLayout and Pinjam sekarang.
        yrzLayout.setVisibility(status >= 5 ? View.VISIBLE : View.GONE);
        dfkLayout.setVisibility(status <= 1 ? View.VISIBLE : View.GONE);
        hkzLayout.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        yuqiLayout.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        // The action button is hidden while a loan is waiting (status 0 or 1), so it cannot be
        // tapped then.
        borrowStatusBtn.setVisibility(status <= 1 ? View.GONE : View.VISIBLE);
        borrowStatusBtn.setText(status >= 5 ? "Pinjam sekarang" : "Bayar sekarang");
        if (status <= 1) {
            // loan_status is indexed by the status itself, so its first two entries are the texts
            // for status 0 and 1.
            borrowDfkdshTe.setText(getResources().getStringArray(R.array.loan_status)[status]);
            borrowName.setText("Rp" + StringUtils.replaceMoney(order.getAmount()));
        } else if (status <= 3) {
            borrowHkzHkrq.setText(order.getDueDate());
            borrowHkzMoney.setText("Rp" + StringUtils.replaceMoney(order.getRepayAmount()));
        } else if (status == 4) {
            superYuqiYhrq.setText(order.getDueDate());
            superYuqiMoney.setText("Rp" + StringUtils.replaceMoney(order.getRepayAmount()));
            superYuqiLixi.setText("Rp" + StringUtils.replaceMoney(order.getOverdueFee()));
            superYuqiYqday.setText(order.getOverdueDays() + " hari");
        }
    }

    @OnClick({R.id.borrow_message, R.id.borrow_kefu, R.id.borrow_statusbtn, R.id.home_topstatus})
    public void onViewClicked(View view) {
        // Every button here, including messages and customer service, needs a stored token;
        // without one, only the sign-in dialog appears.
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            showLoginDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.borrow_message://消息
                Intent intent = new Intent(activity, CashHtmlActivity.class);
                intent.putExtra("url", ConstantUtils.NOTICE_URL);
                intent.putExtra("title", "Pemberitahuan");
                startActivity(intent);
                break;
            case R.id.borrow_kefu://客服
                // No call is placed here; "callPhone" is posted for a CashLoginMessageEvent
                // subscriber to handle.
                EventBus.getDefault().post(new CashLoginMessageEvent("callPhone"));
                break;
            case R.id.home_topstatus://借款记录
                Jump.forward(activity, CashBorrowingRecordActivity.class);
                break;
            case R.id.borrow_statusbtn:
                // A null order or a status of 5 or more means there is no loan to repay, so the
                // user goes to apply. Status 2 to 4 passes the order as a Serializable under
                // "orderEntity" to the repayment details.
                if (order == null || order.getStatus() >= 5) {
                    Jump.forward(activity, CashProductActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderEntity", order);
                    Jump.forward(activity, CashBorrowRepayInfoActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in initView, since the fragment can outlive its
        // views.
        unbinder.unbind();
    }
}
