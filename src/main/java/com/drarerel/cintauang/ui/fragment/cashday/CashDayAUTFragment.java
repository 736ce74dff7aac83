/*
 * Shows the user's progress through the verification steps and opens each step's web form. Status
 * is fetched whenever the tab becomes visible, from onResume or onHiddenChanged, and only when a
 * token is stored. The reply's list gives one state per step, which picks a label from statusName
 * and toggles the frozen icon. Tapping a row without a token shows the sign-in dialog instead;
 * otherwise it opens CashHtmlActivity with the step's name and a URL built from the step number
 * and the token.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.cashday.CashHtmlActivity;
import com.drarerel.cintauang.ui.fragment.BaseFragment;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.StringUtils;
import com.drarerel.cintauang.utils.UIUtils;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 认证: the four verification steps and their states (0 not done, 1 done, 2 frozen). A row opens
 * that step's page.
 */
public class CashDayAUTFragment extends BaseFragment {

    @BindView(R.id.cash_aut_onelayout)
    RelativeLayout cashAutOneLayout;
    @BindView(R.id.cash_aut_twolayout)
    RelativeLayout cashAutTwoLayout;
    @BindView(R.id.cash_aut_threelayout)
    RelativeLayout cashAutThreeLayout;
    @BindView(R.id.cash_aut_fourlayout)
    RelativeLayout cashAutFourLayout;
    @BindView(R.id.cash_aut_oneStatus)
    TextView cashAutOneStatus;
    @BindView(R.id.cash_aut_twoStatus)
    TextView cashAutTwoStatus;
    @BindView(R.id.cash_aut_threeStatus)
    TextView cashAutThreeStatus;
    @BindView(R.id.cash_aut_fourStatus)
    TextView cashAutFourStatus;
    @BindView(R.id.cash_aut_oneDj)
    ImageView cashAutOneDj;
    @BindView(R.id.cash_aut_twoDj)
    ImageView cashAutTwoDj;
    @BindView(R.id.cash_aut_threeDj)
    ImageView cashAutThreeDj;
    @BindView(R.id.cash_aut_fourDj)
    ImageView cashAutFourDj;
    @BindView(R.id.cash_aut_re_one)
    RelativeLayout cashAutReOne;
    @BindView(R.id.cash_aut_re_two)
    RelativeLayout cashAutReTwo;
    @BindView(R.id.cash_aut_re_three)
    RelativeLayout cashAutReThree;
    @BindView(R.id.cash_aut_re_four)
    RelativeLayout cashAutReFour;
    /**
     * Holds the ButterKnife binding made in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * stepName is indexed by step, 0 to 3, in the same order as the four rows; statusName is
     * indexed by the state value from the server.
     */
    private String[] stepName = {"Data diri", "Kontak darurat", "Rekening bank", "Pekerjaan"};
    private String[] statusName = {"Belum diverifikasi", "Sudah diverifikasi", "Dibekukan"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cash_aut;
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
        // onResume also runs for a hidden tab when the host resumes, so a hidden tab skips the
        // request; tab switches are handled by onHiddenChanged.
        if (!isHidden()) {
            getAutStatus();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getAutStatus();
        }
    }

    private void getAutStatus() {
        // When signed out, no request is sent and the rows keep whatever they last showed.
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            return;
        }
        loadData("POST", ConstantValue.AUT_STATUS, CacheMode.NO_CACHE, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = new JSONObject(response.body());
                    if (js.getInt("code") == 1) {
                        JSONArray list = js.getJSONObject("response").getJSONArray("list");
                        // The arrays put the four rows in step order, so index i of the reply
                        // drives row i. Example: list [1, 0, 2, 0] shows step one as Sudah
                        // diverifikasi, steps two and four as Belum diverifikasi, and step three
                        // as Dibekukan with its frozen icon.
                        TextView[] status = {cashAutOneStatus, cashAutTwoStatus, cashAutThreeStatus, cashAutFourStatus};
                        ImageView[] dj = {cashAutOneDj, cashAutTwoDj, cashAutThreeDj, cashAutFourDj};
                        for (int i = 0; i < status.length; i++) {
                            // A state outside 0 to 2, or a list shorter than four, throws. The
                            // catch prints it, and the rows from that point on keep their old
                            // content.
                            status[i].setText(statusName[list.getInt(i)]);
                            // INVISIBLE rather than GONE keeps the icon's space, so the row layout
                            // does not shift.
                            dj[i].setVisibility(list.getInt(i) == 2 ? View.VISIBLE : View.INVISIBLE);
                        }
                    } else {
                        MsgCodes.showTips(activity, js.getInt("code"), js.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(activity, response);
            }
        });
    }

    @OnClick({R.id.cash_aut_onelayout, R.id.cash_aut_twolayout, R.id.cash_aut_threelayout, R.id.cash_aut_fourlayout})
    public void onViewClicked(View view) {
        if (StringUtils.isEmpty(UIUtils.getUserToken(activity))) {
            showLoginDialog();
            return;
        }
        // The step comes from which row was tapped; a view that matches none of the first three
        // falls through to 3, the fourth row.
        int step = view == cashAutOneLayout ? 0 : view == cashAutTwoLayout ? 1 : view == cashAutThreeLayout ? 2 : 3;
        Intent intent = new Intent(activity, CashHtmlActivity.class);
        intent.putExtra("title", stepName[step]);
        // Example: the third row (Rekening bank, step 2) opens AUT_URL followed by 3.html?token=
        // and the stored token. Pages are numbered from 1, while steps count from 0.
        intent.putExtra("url", ConstantUtils.AUT_URL + (step + 1) + ".html?token=" + UIUtils.getUserToken(activity));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, since the fragment can outlive its view hierarchy.
        unbinder.unbind();
    }
}
