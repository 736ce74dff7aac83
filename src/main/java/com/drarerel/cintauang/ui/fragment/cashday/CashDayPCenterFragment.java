/*
 * Shows the user's account screen and routes its menu taps. Login state is decided everywhere by
 * whether the stored user token is empty. With a token, the phone number shows and the button
 * reads as sign-out; without one, the name is hidden and gated menu items open a prompt that can
 * post a "goLogin" EventBus event. initView binds the views and must run before any click or
 * visibility handler uses them; onDestroyView releases the bindings. Logout posts to the server
 * and, on code 1, clears stored login data, sends a broadcast and posts "loginOut". A horizontal
 * list and a left drawer complete the screen.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.adapter.CashPCItemRecyAdapter;
import com.drarerel.cintauang.bean.CashEntity;
import com.drarerel.cintauang.bean.CashLoginMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.cashday.CashAboutActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRecordActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRepayActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashFeedBackActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashReSetTransactionPwdActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashSetTransactionPwdActivity;
import com.drarerel.cintauang.ui.fragment.BaseFragment;
import com.drarerel.cintauang.utils.FileUtil;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.drarerel.cintauang.utils.StringUtils;
import com.drarerel.cintauang.utils.UIUtils;
import com.drarerel.cintauang.view.BorrowPromptlyDialog;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's item-click callback so that list taps reach onItemClick; initView
 * registers this fragment as that listener.
 */
public class CashDayPCenterFragment extends BaseFragment implements CashPCItemRecyAdapter.OnItemClickLitener{
    @BindView(R.id.nicknameTV)
    TextView nicknameTV;
    @BindView(R.id.borrow_biglayout)
    RelativeLayout borrowBiglayout;
    @BindView(R.id.pcenter_yjfk)
    LinearLayout pcenterYjfk;
    @BindView(R.id.pcenter_loginout_btn)
    TextView loginOutBtn;
    @BindView(R.id.cash_pcenter_jilu)
    LinearLayout cashPcenterJilu;
    @BindView(R.id.cash_pcenter_zhangdan)
    LinearLayout cashPcenterZhangdan;
    @BindView(R.id.cash_pcenter_setPwd)
    LinearLayout cashPcenterSetPwd;
    @BindView(R.id.pcenter_kefu)
    LinearLayout pcenterKeFu;
    @BindView(R.id.pcenter_lv)
    RecyclerView recyclerView;
    @BindView(R.id.pcenter_visioncode)
    TextView pcenterVersionName;
    @BindView(R.id.personal_aut_img)
    ImageView personalAutImg;
    @BindView(R.id.fragment_personal)
    DrawerLayout mDrawerLayout;
    /**
     * Set by initView and released in onDestroyView; after that, every bound view field is null
     * until the next initView.
     */
    Unbinder unbinder;
    /**
     * Created once per initView and reused by every loginDialog call, which resets its type, text
     * and listener each time.
     */
    BorrowPromptlyDialog promptlyDialog;
    private LinearLayoutManager linearLayoutManager;
    private CashPCItemRecyAdapter adapter;
    /**
     * Rebuilt on every customer-service tap, so these three fields always refer to the most
     * recently shown dialog.
     */
    private Dialog phoneDialog;
    private TextView dialogPhoneNum;
    private TextView dialogCancel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cash_pcenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come first: every bound field used below is null until this call fills it from
        // rootView.
        unbinder = ButterKnife.bind(this, rootView);
        promptlyDialog = new BorrowPromptlyDialog(getActivity());
        // The same empty-token test drives the label and nickname here and again in
        // onHiddenChanged, so both places must stay in step.
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            //未登录
            loginOutBtn.setText("Silakan masuk");
            nicknameTV.setText("");
            nicknameTV.setVisibility(View.INVISIBLE);
        } else {
            //已登录
            nicknameTV.setText(UIUtils.getUserPhone(activity));
            loginOutBtn.setText("Keluar");
            nicknameTV.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CashPCItemRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // List taps come back through onItemClick, which applies the same login check as the menu
        // items.
        adapter.setOnItemClickLitener(this);

        //获取版本号
        try {
            PackageManager manager = getActivity().getApplicationContext().getPackageManager();
            // Flags 0 request only basic package data; if the lookup fails, the error is only
            // printed and the version label keeps its layout text.
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            pcenterVersionName.setText("v"+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        rootView.findViewById(R.id.pcenter_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.forward(getActivity(), CashAboutActivity.class);
            }
        });
        // Locking the drawer closed stops edge swipes from opening it; the only way in is the
        // avatar tap in onViewClicked, which opens it and then unlocks it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.LEFT);
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocks on every close, so a swipe cannot reopen the drawer that the avatar tap
                // unlocked.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.LEFT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the views are already torn down; a second unbind call would throw,
        // because the binding refuses to clear twice.
        unbinder.unbind();
    }

    /**
     * The binding class wires all seven ids to this method through debounced listeners; an id
     * added here also needs a binding there.
     */
    @OnClick({R.id.pcenter_kefu, R.id.pcenter_yjfk, R.id.pcenter_loginout_btn,
            R.id.cash_pcenter_jilu, R.id.cash_pcenter_zhangdan,R.id.cash_pcenter_setPwd,R.id.personal_aut_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_aut_img:
                // Unlike the other gated items, a logged-in tap opens the drawer instead of
                // starting a screen.
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                    //没有登录
                    loginDialog();
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.LEFT);//打开
                }
                break;
            case R.id.pcenter_loginout_btn:
                // When logged out, this button posts "goLogin" directly and skips the confirm
                // prompt that the other items show.
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {//没有登录
                    EventBus.getDefault().post(new CashLoginMessageEvent("goLogin"));
                } else {//退出
                    loginOut();
                }
                break;
            case R.id.cash_pcenter_jilu://借款记录
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                    loginDialog();
                } else {
                    pushUserBehavior("log_center_applyrecord","个人中心借款记录点击");
                    Intent intent = new Intent(getActivity(),CashBorrowingRecordActivity.class);
                    // State 0 opens the record screen from this entry; list items send position+1,
                    // so they never send 0.
                    intent.putExtra("state",0);
                    startActivity(intent);
                }
                break;
            case R.id.cash_pcenter_setPwd:
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {//没有登录
                    loginDialog();
                } else {//修改交易密码
                    pushUserBehavior("log_center_tpw","个人中心交易密码点击");
                    // A stored "setDealPwd" of 0, or no value at all, means no password has been
                    // set yet and opens the set screen with a "pCenter" source tag; any other
                    // value opens the reset screen.
                    if(SharedPreferencesUtils.getInt(getActivity(),"setDealPwd",0)==0){
                        //没有设置过交易密码
                        Bundle bundle = new Bundle();
                        bundle.putString("Jump", "pCenter");
                        Jump.forward(getActivity(), CashSetTransactionPwdActivity.class,bundle);
                    }else{
                        //设置过交易密码
                        Jump.forward(getActivity(), CashReSetTransactionPwdActivity.class);
                    }

                }

                break;
            case R.id.pcenter_yjfk://意见反馈
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                    loginDialog();
                } else {
                    pushUserBehavior("log_center_advice","个人中心意见反馈点击");
                    Jump.forward(getActivity(), CashFeedBackActivity.class);
                }
                break;
            case R.id.cash_pcenter_zhangdan://应还账单
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                    loginDialog();
                } else {
                    pushUserBehavior("log_center_bill","个人中心应还账单点击");
                    Jump.forward(getActivity(), CashBorrowingRepayActivity.class);
                }
                break;
            case R.id.pcenter_kefu://客服
                if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                    loginDialog();
                } else {
                    // Opens the call sheet built in initReportDialog.
                    initReportDialog();
                }
                break;
        }
    }

    /**
     * 打电话弹框
     */
    private void initReportDialog() {
        // Builds a new dialog on every call, replacing the references to any earlier one.
        phoneDialog = new Dialog(getActivity(), R.style.phone_dialog);
        phoneDialog.setContentView(R.layout.cash_dialog_callphone);
        dialogPhoneNum = phoneDialog.findViewById(R.id.dialog_phonenum);
        dialogCancel = phoneDialog.findViewById(R.id.dialog_cancel);

        // Shows the stored "servicePhone" value, or empty text when none has been saved.
        dialogPhoneNum.setText(SharedPreferencesUtils.getString(getActivity(), "servicePhone", ""));
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dlgwin = phoneDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        dlgwin.setWindowAnimations(R.style.PopupAnimation);
        // Docked to the bottom, full display width, with the background dimmed to 40 percent.
        dlgwin.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f;
        lp.width = display.getWidth(); //设置宽度
        phoneDialog.getWindow().setAttributes(lp);
        dialogPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//联系方式
                // Tapping the number does not dial here; it posts "callPhone" for an EventBus
                // subscriber to handle, then closes the sheet.
                EventBus.getDefault().post(new CashLoginMessageEvent("callPhone"));
                phoneDialog.dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
        phoneDialog.show();
    }

    private void loginDialog() {
        // Type 2 together with this text configures the not-logged-in variant; the listener set
        // below replaces the one from any earlier call.
        promptlyDialog.setType(2);
        promptlyDialog.setContent("Anda belum masuk, silakan masuk terlebih dahulu", "Konfirmasi");
        promptlyDialog.show();
        promptlyDialog.setOnDialogNoLoginListener(new BorrowPromptlyDialog.onDialogNoLoginListener() {
            @Override
            public void close_onClick() {
                promptlyDialog.dismiss();
            }

            @Override
            public void goLoginClick() {
                promptlyDialog.dismiss();
                // Dismisses first, then asks the subscriber to start login, the same event that
                // the logged-out sign-in button posts.
                EventBus.getDefault().post(new CashLoginMessageEvent("goLogin"));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("setUserVisibleHint", hidden + "   onHiddenChanged");
        // Refreshes the label only when the fragment becomes shown, so a login or logout elsewhere
        // appears when the user returns; it repeats the initView logic.
        if (!hidden) {//可见
            if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
                //没有登录
                loginOutBtn.setText("Silakan masuk");
                nicknameTV.setVisibility(View.INVISIBLE);
                nicknameTV.setText("");
            } else {
                //登录
                nicknameTV.setText(UIUtils.getUserPhone(activity));
                loginOutBtn.setText("Keluar");
                nicknameTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("setUserVisibleHint", isVisibleToUser + "");
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Dismissed in onFinish, which runs after either success or error, so the spinner is
        // cleared on both paths.
        showLoading("");
        Map<String, String> mParams = new HashMap<>();
        // POST with no parameters and no caching; the fragment's loadData supplies the request
        // details.
        loadData("POST", ConstantValue.LOGINOUT, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CashEntity entity = GsonUtils.json2bean(response.body(), CashEntity.class);
                // If parsing yields null, no message is shown and login data is kept; only the
                // loading spinner is cleared.
                if (entity != null) {
                    Log.i("getUserInfo", "" + entity.getCode());
                    // Code 1 means the server accepted the logout. Afterwards the token is
                    // deleted, so every empty-token check on this screen treats the user as logged
                    // out.
                    if (1 == entity.getCode()) {
                        showToast(UIUtils.getString(R.string.loginoutsuccess));
                        FileUtil.Logout(getActivity());
                        Intent intent = new Intent();
                        // Broadcast with this action, in addition to the "loginOut" EventBus post
                        // below.
                        intent.setAction("com.yhm.logout");
                        getActivity().sendBroadcast(intent);
                        SharedPreferencesUtils.delete(getActivity(), "token");
                        SharedPreferencesUtils.delete(getActivity(), "UserInfo");
                        EventBus.getDefault().post(new CashLoginMessageEvent("loginOut"));
                        unRegisterBroadcastReceiver(getActivity());
                    } else {
                        // Any other code keeps the user logged in and shows the server's message.
                        showToast(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(getActivity(), response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    public void onItemClick(String info, int position) {
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            //没有登录
            loginDialog();
        } else {
            //已登录
            pushUserBehavior("log_center_applyrecord","个人中心借款记录点击");
            Intent intent = new Intent(getActivity(),CashBorrowingRecordActivity.class);
            // Offsets the position by one so list items map to states 1 and up, keeping 0 for the
            // separate record entry; for example, the first item opens state 1.
            intent.putExtra("state",position+1);
            startActivity(intent);
        }
    }
}
