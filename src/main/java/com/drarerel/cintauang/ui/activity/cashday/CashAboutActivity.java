/*
 * Shows a static about screen from activity_cash_about with a fixed title. The only action is
 * tapping the back bar, which finishes the activity.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.BaseActivity;

public class CashAboutActivity extends BaseActivity {


    @BindView(R.id.common_back_layout)
    RelativeLayout commonBackLayout;
    @BindView(R.id.common_title)
    TextView commonTitle;
    Activity mActivity;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before commonTitle is touched, or that field would still be null.
        ButterKnife.bind(this);
        mActivity = this;
        commonTitle.setText("Tentang kami");
    }

    /**
     * Nothing to load; the screen content is all in the layout.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Only one id is registered, so the switch has a single case; a new clickable view needs its
     * id added both here and in the annotation.
     */
    @OnClick({R.id.common_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_layout:
                finish();
                break;
        }
    }

}
