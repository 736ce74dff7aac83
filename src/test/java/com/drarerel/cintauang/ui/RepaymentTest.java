/*
 * Tests CashCountDownActivity, which fetches a payment code for order CU1009 and counts down six
 * hours, plus the success and instruction screens it leads to. start signs in, keeps the token and
 * builds the screen with orderNo and type extras; open also waits until the code has arrived. tick
 * advances the main looper's clock, so the countdown and the button's 30-minute lock are driven
 * without real waiting.
 */
package com.drarerel.cintauang.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarerel.cintauang.AppTestBase;
import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.MainActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashCountDownActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashHtmlActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashRepaymentSuccessActivity;
import com.drarerel.cintauang.utils.cashday.ConstantUtils;

import java.time.Duration;

import loanserver.LoanServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

public class RepaymentTest extends AppTestBase {

    /**
     * Set by start, so it stays null until a test calls start or open.
     */
    private String token;

    private CashCountDownActivity start(int type) {
        token = signIn();
        Intent i = new Intent(app, CashCountDownActivity.class).putExtra("orderNo", "CU1009").putExtra("type", type);
        return Robolectric.buildActivity(CashCountDownActivity.class, i).setup().get();
    }

    private CashCountDownActivity open(int type) {
        CashCountDownActivity a = start(type);
        await(() -> text(a, R.id.count_down_code).length() > 0);
        return a;
    }


    /**
     * Reads the time as hours:minutes:seconds from three separate views, for example "05:59:59".
     */
    private static String time(Activity a) {
        return text(a, R.id.count_down_time) + ":" + text(a, R.id.count_down_time_minute) + ":"
                + text(a, R.id.count_down_time_second);
    }

    // each redraw would add 15 ms to a tick
    private static void tick(int seconds) {
        // With no frame delay, idleFor advances exactly the given number of seconds.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }


    @Test
    public void minimarketCodeIsCheckedPaidAndDone() {
        CashCountDownActivity a = open(0);
        String code = text(a, R.id.count_down_code);
        // A minimarket code has 12 digits; the bank code checked further down has 16.
        assertTrue(code.matches("\\d{12}"));
        assertEquals("Rp1.650.000", text(a, R.id.count_down_money));
        // Six hours is 21600 seconds, so one tick later the screen shows 05:59:59.
        assertEquals("06:00:00", time(a));
        tick(1);
        assertEquals("05:59:59", time(a));
        TextView btn = a.findViewById(R.id.count_down_btn);
        assertTrue(btn.isEnabled());
        // Checking before paying brings the "not received" toast and locks the button behind a
        // 30-minute message.
        click(btn);
        awaitToast("Kami belum menerima pembayaran Anda. Silakan coba lagi nanti");
        await(() -> btn.getText().toString().equals("Setelah 30 menit Anda dapat memeriksanya kembali"));
        assertFalse(btn.isEnabled());
        assertEquals(code, text(a, R.id.count_down_code));
        // Paying straight on the server with the code returns code 1.
        assertEquals(1, post("pay", "code=" + code).get("code").getAsInt());
        // 1800 seconds is the 30-minute lock; after it the button is enabled again and, now that
        // the loan is paid, offers completion.
        tick(1800);
        assertTrue(btn.isEnabled());
        assertEquals("Pembayaran selesai", btn.getText().toString());
        click(btn);
        // Completing finishes the countdown and starts the success screen with the order number,
        // whose button leads back to MainActivity.
        await(a::isFinishing);
        Intent done = started(a, CashRepaymentSuccessActivity.class);
        assertEquals("CU1009", done.getStringExtra("orderNo"));
        Activity s = Robolectric.buildActivity(CashRepaymentSuccessActivity.class, done).setup().get();
        assertTrue(text(s, R.id.success_content).contains("CU1009"));
        click(s.findViewById(R.id.success_btn));
        started(s, MainActivity.class);
    }

    @Test
    public void failedCheckEnablesTheButtonAgain() {
        CashCountDownActivity a = open(0);
        TextView btn = a.findViewById(R.id.count_down_btn);
        // A check that fails with the server down must enable the button again. After logout, the
        // next check gives the sign-in toast and also leaves the button enabled.
        LoanServer.stop();
        click(btn);
        await(btn::isEnabled);
        LoanServer.start();
        post("user/logout", "token=" + token);
        click(btn);
        awaitToast("Silakan masuk terlebih dahulu");
        assertTrue(btn.isEnabled());
    }

    @Test
    public void countdownStopsAtZero() {
        CashCountDownActivity a = open(0);
        // 21599 + 1 = 21600 seconds, so the clock ends exactly at 00:00:00. A next scheduled task
        // time of Duration.ZERO means nothing is left on the looper, so no tick follows zero.
        tick(21599);
        assertEquals("00:00:01", time(a));
        tick(1);
        assertEquals("00:00:00", time(a));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void bankCodeWithInstructionsPage() {
        CashCountDownActivity a = open(1);
        assertEquals("pembayaran via bank", text(a, R.id.nav_title));
        assertTrue(text(a, R.id.count_down_code).matches("\\d{16}"));
        assertEquals("Masukan kode bank  \"014\" dan pilih \"BCA\"", text(a, R.id.count_down_money_info));
        View right = a.findViewById(R.id.nav_right_btn);
        assertEquals(View.VISIBLE, right.getVisibility());
        click(right);
        Intent page = started(a, CashHtmlActivity.class);
        assertEquals(ConstantUtils.COUNT_DOWN_KNOW_URL, page.getStringExtra("url"));
        Activity h = Robolectric.buildActivity(CashHtmlActivity.class, page).setup().get();
        WebView web = h.findViewById(R.id.html_webview);
        assertEquals(ConstantUtils.COUNT_DOWN_KNOW_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("instruksi pembayaran", text(h, R.id.common_title));
        click(a.findViewById(R.id.nav_left_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutNetworkNoCode() {
        // With no active network the screen shows the no-network toast and leaves the code empty;
        // a direct repay/code request then gets code 0 from the server.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CashCountDownActivity a = start(0);
        assertEquals("Tidak ada jaringan, periksa koneksi Anda", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.count_down_code));
        assertEquals(0, post("repay/code", "orderNo=CU1009&token=" + token).get("code").getAsInt());
    }
}
