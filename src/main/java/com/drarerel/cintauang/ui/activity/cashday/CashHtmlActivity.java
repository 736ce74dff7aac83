/*
 * Shows a web page inside the app, taking the address from the "url" extra and the heading from
 * the "title" extra.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.BaseActivity;

/**
 * Shows the page "url" under the title "title".
 */
public class CashHtmlActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_html;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCommonTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.html_webview);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
