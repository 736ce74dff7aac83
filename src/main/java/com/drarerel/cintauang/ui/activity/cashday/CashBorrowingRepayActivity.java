/*
 * Shows a paged list of loan records fetched from the SHOLUDREPAY endpoint, filtered by a loan
 * status picked in a side drawer, and opens a detail screen when a record is tapped. Every load
 * goes through getBorrowDataList, which posts the shared status, pageNumber and pageSize fields.
 * Pull-down, onResume, a drawer choice and a CashMessageEvent all restart at page 1 and replace
 * the list, while pull-up fetches the next page and appends it. Only a response with code 1
 * advances pageNumber, so that field is the paging cursor shared by all these entry points.
 * Depending on whether the first page returned rows, the screen switches its title, back icon and
 * background colors between a list look and an empty-state look.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.adapter.CashBorrowListAdapter;
import com.drarerel.cintauang.adapter.CashRightAdapter;
import com.drarerel.cintauang.bean.CashBorrowListEntity;
import com.drarerel.cintauang.bean.CashFilterRightEntity;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.refresh.OnRefreshListener;
import com.drarerel.cintauang.refresh.PullRefreshLayout;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.UIUtils;
import com.drarerel.cintauang.view.MyListView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBorrowingRepayActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.common_back_layout)
    RelativeLayout commonBackLayout;
    @BindView(R.id.common_screening_img)
    ImageView commonScreeningImg;
    @BindView(R.id.common_screening_text)
    TextView commonScreeningText;
    @BindView(R.id.common_screening)
    LinearLayout commonScreening;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.cash_borrecord_lv)
    MyListView cashBorrecordLv;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.cash_empty_layout)
    RelativeLayout emptyLayout;

    int status = -1;// 贷款状态（-1:全部 0：等待审核 1：等待提现 2：等待还款 3：还款中
                    // 4:逾期 5：提现失败 6：审核失败 7：已还款）
    int pageSize = 4;
    /**
     * Next page to request; reset to 1 by every full reload and incremented after each response
     * with code 1.
     */
    int pageNumber = 1;
    /**
     * Written by the pull handlers and onResume, but the request callback reads the loadType
     * parameter passed to getBorrowDataList, not this field.
     */
    int loadType = 0;//0:pull 1:push

    CashBorrowListAdapter adapter;
    @BindView(R.id.common_back_img)
    ImageView imgBack;
    @BindView(R.id.drawer_main_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.common_title_lin)
    LinearLayout commonTitleLin;

    private List<CashFilterRightEntity> mList;
    private CashRightAdapter cashRightAdapter;
    /**
     * filterName[i] labels the status value filterId[i]; both arrays hold nine entries and must
     * stay aligned, because the drawer row at position i sends filterId[i].
     */
    private String[] filterName = new String[]{"Semua", "Menunggu untuk diaudit", "Menunggu pencairan dana",
            "Menunggu pembayaran kembali", "Audit gagal", "Terlambat", "Dalam proses pembayaran kembali",
            "Telah dibayar kembali", "Pencairan dana gagal"};
    /**
     * Status values in drawer order rather than numeric order, starting with -1 for the unfiltered
     * list.
     */
    private int[] filterId = new int[]{-1, 0, 1, 2, 6, 4, 3, 7, 5};
    Activity mActivity;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_borrowingrepay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        mActivity = this;
        // Registration is paired with unregister in onDestroy; reLoadingData receives the events.
        EventBus.getDefault().register(this);

        commonTitle.setText("Tagihan yang harus dibayar");
        commonScreeningText.setText("");
        // Clears the title bar background for the list look; the empty-state branch later gives it
        // a white background.
        commonTitleLin.setBackground(null);

        // This activity handles both pull directions through onPullDownRefresh and
        // onPullUpRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        cashBorrecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped position indexes the adapter's current list, whose Serializable rows
                // travel in the Bundle.
                bundle.putSerializable("orderEntity", adapter.getmList().get(position));
                Jump.forward(mActivity, CashBorrowRepayInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new CashBorrowListAdapter(this);
        cashBorrecordLv.setAdapter(adapter);
        // The drawer's filter list: a choice reloads with its status and closes the drawer.
        getList();
        cashRightAdapter = new CashRightAdapter(this);
        // getList has just filled mList, so the drawer adapter gets all nine filter rows.
        cashRightAdapter.setmList(mList);
        ListView rightLv = findViewById(R.id.right_lv);
        rightLv.setAdapter(cashRightAdapter);
        rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is marked as the current filter before the reload starts.
                cashRightAdapter.setSelectTag(position);
                closeMenu(mList.get(position).getId(), true);
            }
        });
    }

    /**
     * Builds the drawer rows by pairing filterId and filterName by index; the loop bound of 9
     * matches both array lengths.
     */
    private void getList() {
        mList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CashFilterRightEntity cashFilterRightEntity = new CashFilterRightEntity();
            cashFilterRightEntity.setId(filterId[i]);
            cashFilterRightEntity.setName(filterName[i]);
            mList.add(cashFilterRightEntity);
        }
    }

    @OnClick({R.id.common_back_layout, R.id.common_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_layout:
                finish();
                break;
            case R.id.common_screening:
                // Opening also unlocks the drawer so it can be dragged shut; closeMenu locks it
                // again.
                mDrawerLayout.openDrawer(Gravity.LEFT);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                break;
        }
    }

    public void closeMenu(int item, boolean isEnd) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer and stops it from being swiped open until the
        // screening button is used again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        // With isEnd false the drawer only closes and the current filter and list stay as they
        // are.
        if (isEnd) {
            status = item;
            pageNumber = 1;
            // A new filter always restarts at page 1 and replaces the list.
            getBorrowDataList(0);
        }
    }

    /**
     * The loadType parameter decides whether page rows replace the adapter list (0) or are
     * appended to it (1).
     */
    private void getBorrowDataList(final int loadType) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("status", status + "");
        mParams.put("pageNo", pageNumber + "");
        mParams.put("pageSize", pageSize + "");

        // NO_CACHE sends every load to the server, so a filter change or resume never shows stale
        // cached rows.
        loadData("POST", ConstantValue.SHOLUDREPAY, CacheMode.NO_CACHE, mParams, new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                CashBorrowListEntity cashBorrowListEntity = GsonUtils.json2bean(response.body(), CashBorrowListEntity.class);
                if (cashBorrowListEntity != null) {
                    // Only code 1 counts as success; any other code shows a tip and leaves
                    // pageNumber unchanged, so the next pull asks for the same page again.
                    if (1 == cashBorrowListEntity.getCode()) {
                        if (cashBorrowListEntity.getResponse().getList() != null &&
                                cashBorrowListEntity.getResponse().getList().size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            imgBack.setImageResource(R.drawable.back_arrow_wt);
                            mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.color_borrow_bg));
                            commonTitle.setTextColor(getResources().getColor(R.color.white));
                            commonTitleLin.setBackground(null);
                            // Example: onResume loads page 1 and sets 4 rows, pageNumber becomes
                            // 2, then a pull-up requests page 2 and appends its rows after those
                            // 4.
                            if (loadType == 0) {
                                adapter.setmList(cashBorrowListEntity.getResponse().getList());
                            } else {
                                adapter.addmDatas(cashBorrowListEntity.getResponse().getList());
                            }
                        } else {
                            // An empty page 1 means the filter has no records, so the list is
                            // cleared and the empty-state look is applied; an empty later page
                            // only reports that there is nothing more.
                            if (pageNumber == 1) {
                                adapter.setmList(cashBorrowListEntity.getResponse().getList());
                                emptyLayout.setVisibility(View.VISIBLE);
                                imgBack.setImageResource(R.drawable.back_arrow_black);
                                mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
                                commonTitle.setTextColor(getResources().getColor(R.color.black));
                                commonTitleLin.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                showToast("Tidak ada konten lagi");
                            }
                        }
                        // Runs on every code 1 response, empty pages included, so after the
                        // no-more toast a further pull-up asks for the following page number.
                        pageNumber++;
                    } else {
                        MsgCodes.showTips(context, cashBorrowListEntity.getCode(), cashBorrowListEntity.getMsg());
                    }
                } else {
                    // A body that does not parse shows an empty first page.
                    if (pageNumber == 1) {
                        adapter.setmList(new ArrayList<CashBorrowListEntity.ResponseBean.ListBean>());
                        emptyLayout.setVisibility(View.VISIBLE);
                        imgBack.setImageResource(R.drawable.back_arrow_black);
                        mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        commonTitle.setTextColor(getResources().getColor(R.color.black));
                        commonTitleLin.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        showToast("Tidak ada konten lagi");
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs once the request ends, whether it succeeded or failed, so the loading
                // dialog and the pull indicator are always stopped.
                super.onFinish();
                dismissLoading();
                mRefreshLayout.onRefreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failure display is left to UIUtils; pageNumber is not advanced, so a retry asks
                // for the same page.
                UIUtils.handleFailure(CashBorrowingRepayActivity.this, response);
            }
        });
    }

    @Override
    public void onPullDownRefresh() {
        // Pull-down keeps the current status filter and reloads from the first page.
        pageNumber = 1;
        loadType = 0;
        getBorrowDataList(loadType);
    }

    @Override
    public void onPullUpRefresh() {
        // pageNumber is not reset, so this fetches the page after the last one that loaded.
        loadType = 1;
        getBorrowDataList(loadType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNumber = 1;
        loadType = 0;
        getBorrowDataList(loadType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent cashMessageEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the request callbacks can touch
        // views. The reload starts again from page 1 and replaces the list.
        pageNumber = 1;
        getBorrowDataList(0);
    }

    @Override
    public void onBackPressed() {
        // Nothing follows the default handling, so Back simply finishes the activity.
        super.onBackPressed();

    }
}
