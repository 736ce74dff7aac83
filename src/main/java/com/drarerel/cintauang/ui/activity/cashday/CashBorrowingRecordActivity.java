/*
 * Lists the user's loan records page by page, with a bottom dialog that filters them by status.
 * The starting filter comes from the "state" extra, an index into filterId. Every fetch reads the
 * shared status and pageNumber fields. Each fetch posts status, pageNo and pageSize to the
 * borrow-list endpoint. A reply with code 1 replaces or appends adapter rows, advances pageNumber
 * and switches the header between its list look and its empty look. Fetches start from onResume,
 * from pull-down and pull-up, from a pick in the dialog, and from a CashMessageEvent on EventBus.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.drarerel.cintauang.view.tagview.TagAdapter;
import com.drarerel.cintauang.view.tagview.TagFlowLayout;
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

public class CashBorrowingRecordActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.common_back_layout)
    RelativeLayout commonBackLayout;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.cash_borrecord_lv)
    MyListView cashBorrecordLv;
    @BindView(R.id.cash_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.common_screening_img)
    ImageView commonScreeningImg;
    @BindView(R.id.common_screening_text)
    TextView commonScreeningText;
    @BindView(R.id.common_screening)
    LinearLayout commonScreening;
    @BindView(R.id.common_title_lin)
    LinearLayout commonTitleLin;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.drawer_main_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.filter_box)
    CheckBox filterBox;
    @BindView(R.id.common_back_img)
    ImageView imgBack;
    /**
     * Holds the loan rows; item clicks read their entity back from it by position.
     */
    CashBorrowListAdapter adapter;
    /**
     * Filter dialog, built on the first filter tap and reused after that.
     */
    private Dialog phoneDialog;
    private ListView filter_lv;
    /**
     * Backs the dialog's list. It is created in initData and given a fresh mList each time
     * filterBox toggles.
     */
    private CashRightAdapter cashRightAdapter;
    private TagAdapter<CashFilterRightEntity> mAdapter;
    /**
     * Filter entries now offered. Dialog positions index into it to get status ids, and each
     * getList call replaces it with a new list.
     */
    private List<CashFilterRightEntity> mList;
    Activity mActivity;
    /**
     * Status code sent with every request; initView overwrites the 0 from the extra, and -1 is
     * paired with the label "Semua".
     */
    int status = 0;


    /**
     * Rows requested per page.
     */
    int pageSize = 4;
    /**
     * Next page to request; reset to 1 before each fresh load and advanced after each reply with
     * code 1.
     */
    int pageNumber = 1;
    /**
     * 0 replaces rows and 1 appends; getBorrowDataList takes it as a parameter, so this field only
     * records the last gesture.
     */
    int loadType = 0;

    /**
     * Paired by index with filterId, so both arrays must keep the same length and order; the ids
     * are not in index order, e.g. index 4 "Audit gagal" maps to 6.
     */
    private String[] filterName = {"Semua", "Menunggu untuk diaudit", "Menunggu pencairan dana", "Menunggu pembayaran kembali", "Audit gagal", "Terlambat", "Dalam proses pembayaran kembali", "Telah dibayar kembali", "Pencairan dana gagal"};
    private int[] filterId = {-1, 0, 1, 2, 6, 4, 3, 7, 5};


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_borrowingrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mActivity = this;
        // The extra is a position, not a status code: default 0 gives -1 and state 3 gives 2; a
        // value of 9 or more throws ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("state", 0);
        status = filterId[position];
        commonTitle.setText("Rekor pinjaman");
        // Lets reLoadingData receive events; onDestroy unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);
        commonScreening.setVisibility(View.VISIBLE);
        commonScreeningText.setText("");
        cashBorrecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle mBundle = new Bundle();
                // position indexes the adapter's current rows; the detail screen reads the entity
                // under "orderEntity", so it must be Serializable.
                mBundle.putSerializable("orderEntity", adapter.getmList().get(position));
                Jump.forward(mActivity, CashBorrowRecordInfoActivity.class, mBundle);
            }
        });
        filterBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked builds all nine filter entries; unchecked builds only the first two. The
                // dialog's adapter gets the new list, so its rows and mList stay in step.
                if (isChecked) {
                    getList(true);
                } else {
                    getList(false);
                }
                cashRightAdapter.setmList(mList);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new CashBorrowListAdapter(this);
        cashBorrecordLv.setAdapter(adapter);
        // Fills mList with all nine entries before the dialog adapter receives it.
        getList(true);
        cashRightAdapter = new CashRightAdapter(mActivity);
        // No request here; the first page is fetched in onResume.
        cashRightAdapter.setmList(mList);
    }

    @OnClick({R.id.common_back_layout, R.id.common_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_layout:
                finish();
                break;
            case R.id.common_screening:
                // The first tap builds and shows the dialog; later taps reshow the same instance
                // with its adapter and selection kept.
                if (phoneDialog == null) {
                    initReportDialog();
                } else {
                    phoneDialog.show();
                }
                break;
        }
    }


    /**
     * Rebuilds mList from the first nine or the first two filter pairs; tag false leaves only -1
     * and status 0. The caller must hand the new list object to cashRightAdapter itself.
     */
    private void getList(boolean tag) {
        mList = new ArrayList<>();
        if (tag) {
            for (int i = 0; i < 9; i++) {
                CashFilterRightEntity entity = new CashFilterRightEntity();
                entity.setId(filterId[i]);
                entity.setName(filterName[i]);
                mList.add(entity);
            }
        } else {
            for (int i = 0; i < 2; i++) {
                CashFilterRightEntity entity = new CashFilterRightEntity();
                entity.setId(filterId[i]);
                entity.setName(filterName[i]);
                mList.add(entity);
            }
        }
    }


    /**
     * With tag true, switches to status id and reloads page 1 in place of the current rows; with
     * false it does nothing.
     */
    public void closeMenu(int id, boolean tag) {
        if (tag) {
            status = id;
            pageNumber = 1;
            // Passes 0 directly; the loadType field keeps whatever value it had.
            getBorrowDataList(0);
        }
    }


    /**
     * Posts the filter and page, then updates the list from the reply. The loadType parameter
     * hides the field, so each caller chooses replace (0) or append (anything else). NO_CACHE
     * makes every call go to the network.
     */
    private void getBorrowDataList(final int loadType) {
        Map<String, String> mParams = new HashMap<>();
        // All values go as strings; the first unfiltered page sends status -1, pageNo 1 and
        // pageSize 4.
        mParams.put("status", status + "");
        mParams.put("pageNo", pageNumber + "");
        mParams.put("pageSize", pageSize + "");
        loadData("POST", ConstantValue.BORROWLIST, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Matched by dismissLoading in onFinish.
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A null result goes to the outer else, which treats it like an empty reply.
                CashBorrowListEntity entity = GsonUtils.json2bean(response.body(), CashBorrowListEntity.class);
                if (entity != null) {
                    // Only code 1 touches the list; any other code is handed with its message to
                    // MsgCodes.showTips and leaves pageNumber unchanged.
                    if (1 == entity.getCode()) {

                        // Non-empty page: white icons and title on a transparent bar over the list
                        // background colour.
                        if (entity.getResponse().getList() != null && entity.getResponse().getList().size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            commonScreeningImg.setBackgroundResource(R.drawable.cash_filterimg_white);
                            imgBack.setImageResource(R.drawable.back_arrow_wt);
                            commonTitle.setTextColor(getResources().getColor(R.color.white));
                            commonTitleLin.setBackground(null);
                            mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.color_borrow_bg));
                            // Example: on pull-up with pageNumber 2, loadType 1 appends page 2's
                            // rows after page 1's.
                            if (loadType == 0) {
                                adapter.setmList(entity.getResponse().getList());
                            } else {
                                adapter.addmDatas(entity.getResponse().getList());
                            }
                        } else {
                            // An empty first page clears the rows, shows the empty layout and
                            // switches to a dark header on white; an empty later page only shows a
                            // toast and keeps the existing rows.
                            if (pageNumber == 1) {
                                adapter.setmList(entity.getResponse().getList());
                                emptyLayout.setVisibility(View.VISIBLE);
                                commonScreeningImg.setBackgroundResource(R.drawable.cash_filterimg);
                                imgBack.setImageResource(R.drawable.back_arrow_black);
                                commonTitle.setTextColor(getResources().getColor(R.color.black));
                                commonTitleLin.setBackgroundColor(getResources().getColor(R.color.white));
                                mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                showToast("Tidak ada konten lagi");
                            }
                        }
                        // Runs for every code-1 reply, empty or not; after page 1 loads, the next
                        // pull-up asks for page 2.
                        pageNumber++;
                    } else {
                        MsgCodes.showTips(context, entity.getCode(), entity.getMsg());
                    }
                } else {
                    // Same empty look on page 1 as above, but the tag flow layout is also hidden;
                    // on later pages only a toast is shown.
                    if (pageNumber == 1) {
                        // No parsed response: show an empty list
                        adapter.setmList(new ArrayList<>());
                        emptyLayout.setVisibility(View.VISIBLE);
                        commonScreeningImg.setBackgroundResource(R.drawable.cash_filterimg);
                        commonTitle.setTextColor(getResources().getColor(R.color.black));
                        imgBack.setImageResource(R.drawable.back_arrow_black);
                        commonTitleLin.setBackgroundColor(getResources().getColor(R.color.white));
                        mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        mFlowLayout.setVisibility(View.INVISIBLE);
                    } else {
                        showToast("Tidak ada konten lagi");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                mRefreshLayout.onRefreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                // pageNumber is not advanced on failure, so the next pull-up asks for the same
                // page again.
                super.onError(response);
                UIUtils.handleFailure(CashBorrowingRecordActivity.this, response);
            }
        });
    }

    @Override
    public void onPullDownRefresh() {
        // Starts over at page 1 and replaces the rows.
        pageNumber = 1;
        loadType = 0;
        getBorrowDataList(loadType);
    }

    @Override
    public void onPullUpRefresh() {
        // Requests pageNumber as left by the last code-1 reply and appends the result; the counter
        // is not reset.
        loadType = 1;
        getBorrowDataList(loadType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; a registered subscriber stays referenced by the
        // bus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen; page 1 is fetched with the
        // current status and replaces the rows.
        pageNumber = 1;
        loadType = 0;
        getBorrowDataList(loadType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent messageEvent) {
        // Posted from elsewhere and handled on the main thread; refetches page 1 with the current
        // status and replaces the rows.
        pageNumber = 1;
        getBorrowDataList(0);
    }


    /**
     * 筛选Dialog
     */
    private void initReportDialog() {
        // Built once. The dialog's list shares cashRightAdapter, so entries later swapped in by
        // filterBox show up here too.
        phoneDialog = new Dialog(mActivity, R.style.phone_dialog);
        // 设置它的ContentView
        phoneDialog.setContentView(R.layout.cash_dialog_filter);
        filter_lv = phoneDialog.findViewById(R.id.filter_lv);
        filter_lv.setAdapter(cashRightAdapter);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dlgwin = phoneDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        dlgwin.setWindowAnimations(R.style.PopupAnimation);
        dlgwin.setGravity(Gravity.BOTTOM);
        // Dims the screen behind to 0.6 and stretches the dialog across the full display width,
        // anchored at the bottom.
        lp.dimAmount = 0.6f;
        lp.width = display.getWidth();
        phoneDialog.getWindow().setAttributes(lp);
        filter_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the dialog, marks the tapped row, then filters by that row's id. With the
                // full list, tapping position 5 ("Terlambat") sends status 4. position indexes
                // mList, which must match the rows the adapter shows.
                phoneDialog.dismiss();
                cashRightAdapter.setSelectTag(position);
                closeMenu(mList.get(position).getId(), true);
            }
        });
        phoneDialog.show();
    }
}
