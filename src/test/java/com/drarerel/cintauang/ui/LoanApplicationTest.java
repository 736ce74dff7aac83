/*
 * Drives the home, product and verification screens under Robolectric against the loan server at
 * ConstantValue.HOST, checking what the screens show and which screen each click starts. Each test
 * that needs an account calls signIn first and keeps its token for direct server calls, through
 * post or through submit for the verification endpoint. This lets a change made outside the UI be
 * checked on screen, and a change made on screen be checked on the server. Screens load
 * asynchronously, so assertions on server data first wait on a condition with await.
 */
package com.drarerel.cintauang.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drarerel.cintauang.AppTestBase;
import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashBorrowListEntity.ResponseBean.ListBean;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.MainActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowRepayInfoActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRecordActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashHtmlActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashProductActivity;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;
import com.drarerel.cintauang.view.BorrowPromptlyDialog;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoanApplicationTest extends AppTestBase {


    /**
     * Checks only the view's own visibility flag, not its parents' (unlike isShown), and throws if
     * the id is missing from the layout.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }


    /**
     * Clicking the field must show an AlertDialog straight away; otherwise getLatestAlertDialog
     * returns an older dialog or null and the wrong item is picked.
     */
    private static void pick(Activity a, int id, int item) {
        click(a.findViewById(id));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    // aut/submit answers HTML, which post() cannot parse
    private static String submit(String form) throws Exception {
        // setDoOutput turns the request into a POST; the form is written in the platform charset
        // with no content type, and getInputStream throws on an HTTP error status, failing the
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL(ConstantValue.HOST + "aut/submit").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes());
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void homeShowsNewestLoanAndOpensItsScreens() {
        signIn();
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        await(() -> shown(m, R.id.borrow_hkz_layout));
        // The newest loan is CU1009 with Rp1.650.000 to repay, and only its hkz layout is shown;
        // the other status layouts stay hidden.
        assertEquals("Rp1.650.000", text(m, R.id.borrow_hkz_money));
        assertFalse(shown(m, R.id.borrow_yrz_layout) || shown(m, R.id.borrow_dfk_layout)
                || shown(m, R.id.borrow_yuqi_layout));
        // The status button passes the loan to the repay info screen as a Serializable ListBean
        // extra.
        click(m.findViewById(R.id.borrow_statusbtn));
        Intent info = started(m, CashBorrowRepayInfoActivity.class);
        assertEquals("CU1009", ((ListBean) info.getSerializableExtra("orderEntity")).getOrderNo());
        click(m.findViewById(R.id.home_topstatus));
        started(m, CashBorrowingRecordActivity.class);
        click(m.findViewById(R.id.borrow_kefu));
        // The customer service button starts a dial intent rather than an activity class, so it is
        // read with nextStarted, not started.
        Intent dial = nextStarted(m);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02150001234", dial.getDataString());
        click(m.findViewById(R.id.borrow_message));
        assertEquals(ConstantUtils.NOTICE_URL, started(m, CashHtmlActivity.class).getStringExtra("url"));
    }

    @Test
    public void signedOutClicksAskToSignIn() {
        // No signIn here, so every guarded click must show the sign-in dialog instead of
        // navigating.
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        click(m.findViewById(R.id.borrow_statusbtn));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof BorrowPromptlyDialog && d.isShowing());
        d.dismiss();
        click(m.findViewById(R.id.main_tab_aut));
        click(m.findViewById(R.id.cash_aut_twolayout));
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof BorrowPromptlyDialog && d.isShowing());
        // Neither guarded click may have started an activity.
        assertNull(nextStarted(m));
    }

    @Test
    public void applicationBecomesTheNewestLoan() {
        String token = signIn();
        CashProductActivity p = Robolectric.setupActivity(CashProductActivity.class);
        // The default amount and term are loaded from the server once the repay amount reads
        // Rp525.000.
        await(() -> text(p, R.id.product_huankuan).equals("Rp525.000"));
        // Second amount and second term: the screen must then show Rp900.000 received and
        // Rp1.100.000 to repay.
        pick(p, R.id.product_jkmoney, 1);
        pick(p, R.id.product_jkqx, 1);
        assertEquals("Rp900.000", text(p, R.id.product_shoukuan));
        assertEquals("Rp1.100.000", text(p, R.id.product_huankuan));
        click(p.findViewById(R.id.cash_product_applyfor));
        // Applying while the agreement box is unchecked is refused with a toast; the second click
        // after ticking the box goes through.
        assertEquals("Silakan setujui perjanjian pinjaman terlebih dahulu", ShadowToast.getTextOfLatestToast());
        click(p.findViewById(R.id.product_checkbox));
        click(p.findViewById(R.id.cash_product_applyfor));
        // On success the product form is hidden and the status layout takes its place.
        await(() -> shown(p, R.id.cash_product_statuslayout));
        assertFalse(shown(p, R.id.product_jklayout));
        click(p.findViewById(R.id.common_look));
        assertEquals(ConstantUtils.AGREEMENT_URL, started(p, CashHtmlActivity.class).getStringExtra("url"));
        click(p.findViewById(R.id.product_statusbtn));
        started(p, CashBorrowingRecordActivity.class);
        // A fresh MainActivity loads the newest loan again, which is now the new application under
        // review.
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        await(() -> shown(m, R.id.borrow_dfk_layout));
        assertEquals("Menunggu untuk diaudit", text(m, R.id.borrow_dfkdsh_te));
        // The same loan is checked on the server: status=-1 with pageSize=1 returns the newest
        // loan, CU1010, with repayAmount 1100000, matching Rp1.100.000 on the product screen.
        JsonObject loan = post("loan/list", "token=" + token + "&status=-1&pageNo=1&pageSize=1")
                .getAsJsonObject("response").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("CU1010", loan.get("orderNo").getAsString());
        assertEquals("1100000", loan.get("repayAmount").getAsString());
    }

    @Test
    public void verificationStepsFromServerAndSentStep() throws Exception {
        String token = signIn();
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        click(m.findViewById(R.id.main_tab_aut));
        // Step one comes back verified from the server, steps two and three do not, and only the
        // fourDj marker is visible.
        await(() -> text(m, R.id.cash_aut_oneStatus).equals("Sudah diverifikasi"));
        assertEquals("Belum diverifikasi", text(m, R.id.cash_aut_twoStatus));
        assertEquals("Belum diverifikasi", text(m, R.id.cash_aut_threeStatus));
        assertTrue(shown(m, R.id.cash_aut_fourDj));
        assertFalse(shown(m, R.id.cash_aut_oneDj) || shown(m, R.id.cash_aut_twoDj) || shown(m, R.id.cash_aut_threeDj));
        click(m.findViewById(R.id.cash_aut_twolayout));
        // Each step's page URL is AUT_URL plus the step number, ".html?token=" and the token, for
        // example step 2 gives AUT_URL + "2.html?token=" + token.
        assertEquals(ConstantUtils.AUT_URL + "2.html?token=" + token,
                started(m, CashHtmlActivity.class).getStringExtra("url"));
        // The step is sent straight to the server, as the page's form would, and its HTML reply
        // must contain "Terkirim".
        assertTrue(submit("step=2&token=" + token).contains("Terkirim"));
        // Leaving the tab and coming back reloads the statuses, so step two now reads verified.
        click(m.findViewById(R.id.main_tab_home));
        click(m.findViewById(R.id.main_tab_aut));
        await(() -> text(m, R.id.cash_aut_twoStatus).equals("Sudah diverifikasi"));
    }
}
