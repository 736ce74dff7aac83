/*
 * Drives the account screens on Robolectric against LoanServer: sign-in and what it stores,
 * MainActivity's personal center signed in and signed out, logout, setting and changing the
 * transaction password, feedback, and the about screen. Each test checks toasts, the next started
 * activity, the stored preferences and, through direct POSTs, what the server accepts. The
 * MainActivity built by pcenter is kept in host so the @After step can destroy it.
 */
package com.drarerel.cintauang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerel.cintauang.AppTestBase;
import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.MainActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashAboutActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRecordActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRepayActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashFeedBackActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashForGetPwdActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashLoginActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashReSetTransactionPwdActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashSetTransactionPwdActivity;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.drarerel.cintauang.view.BorrowPromptlyDialog;

import java.time.Duration;
import java.util.List;

import loanserver.LoanServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    /**
     * Toast texts the screens show for empty fields and for two new passwords that differ.
     */
    private static final String FILL = "Harap isi informasi dengan lengkap";
    private static final String DIFFER = "Pengaturan dua kali kata sandi tidak konsisten";

    private ActivityController<MainActivity> host;

    // its EventBus subscription would outlive the test
    @After
    public void closeMain() {
        // host stays null when the test never called pcenter.
        if (host != null) host.destroy();
    }

    private MainActivity pcenter() {
        // setup takes the activity through create, start and resume, so the tab views exist before
        // the click.
        host = Robolectric.buildActivity(MainActivity.class).setup();
        click(host.get().findViewById(R.id.main_tab_pcenter));
        return host.get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private String pref(String key) {
        return SharedPreferencesUtils.getString(app, key, "");
    }

    // NoFastClickUtils needs a second between taps
    private static void tap(Activity a, int id) {
        // idleFor moves Robolectric's SystemClock forward two seconds, so elapsedRealtime exceeds
        // the previous tap's by more than the 1000 ms limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a.findViewById(id));
    }


    @Test
    public void loginStoresTheSessionAndMainShowsIt() {
        CashLoginActivity login = Robolectric.setupActivity(CashLoginActivity.class);
        // Empty fields are rejected on the screen itself, so the toast is there right after the
        // click without awaiting.
        click(login.findViewById(R.id.login_btn));
        assertEquals(FILL, ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "081234567890");
        type(login, R.id.login_pwd, "654321");
        click(login.findViewById(R.id.login_btn));
        awaitToast("Nomor telepon atau kata sandi salah");
        // A wrong password starts no screen and stores no token.
        assertNull(nextStarted(login));
        assertEquals("", pref("token"));

        type(login, R.id.login_pwd, "123456");
        click(login.findViewById(R.id.login_btn));
        // The login finishes only once the reply arrives from another thread, hence the await.
        await(login::isFinishing);
        started(login, MainActivity.class);
        // Code 1 from a direct POST with the stored token shows that the server accepts the
        // session the screen saved.
        assertEquals(1, post("loan/list", "token=" + pref("token")).get("code").getAsInt());
        assertEquals("{\"phone\":\"081234567890\"}", pref("UserInfo"));
        assertEquals("02150001234", pref("servicePhone"));
        assertEquals("014", pref("bankCode"));
        assertEquals("BCA", pref("bankName"));

        MainActivity main = pcenter();
        // Signed in, the personal center shows the stored phone as the nickname, and its button
        // reads Keluar.
        assertEquals("081234567890", text(main, R.id.nicknameTV));
        assertEquals("Keluar", text(main, R.id.pcenter_loginout_btn));
    }

    @Test
    public void signedOutPersonalCenterAsksToSignIn() {
        MainActivity main = pcenter();
        assertEquals("Silakan masuk", text(main, R.id.pcenter_loginout_btn));
        click(main.findViewById(R.id.cash_pcenter_jilu));
        // Signed out, the record entry opens the prompt dialog instead of a screen; the dialog's
        // button dismisses it and opens CashLoginActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BorrowPromptlyDialog && dialog.isShowing());
        assertNull(nextStarted(main));
        click(dialog.findViewById(R.id.promptly_btn));
        assertFalse(dialog.isShowing());
        started(main, CashLoginActivity.class);

        // Signed out, the login/logout button leads straight to the login screen.
        click(main.findViewById(R.id.pcenter_loginout_btn));
        started(main, CashLoginActivity.class);
    }

    @Test
    public void signedInPersonalCenterOpensItsEntries() {
        signIn();
        MainActivity main = pcenter();
        assertEquals("v1.0.0", text(main, R.id.pcenter_visioncode));
        click(main.findViewById(R.id.cash_pcenter_jilu));
        // The record entry passes a state extra of 0; the -1 is only the default for a missing
        // extra.
        assertEquals(0, started(main, CashBorrowingRecordActivity.class).getIntExtra("state", -1));
        click(main.findViewById(R.id.cash_pcenter_zhangdan));
        started(main, CashBorrowingRepayActivity.class);
        click(main.findViewById(R.id.pcenter_yjfk));
        started(main, CashFeedBackActivity.class);
        click(main.findViewById(R.id.cash_pcenter_setPwd));
        started(main, CashSetTransactionPwdActivity.class);
        // With setDealPwd stored as 1, the same entry opens the change screen instead of the set
        // screen.
        SharedPreferencesUtils.saveInt(app, "setDealPwd", 1);
        click(main.findViewById(R.id.cash_pcenter_setPwd));
        started(main, CashReSetTransactionPwdActivity.class);

        RecyclerView strip = main.findViewById(R.id.pcenter_lv);
        // The strip item at adapter position 2 opens the record screen with state 3.
        click(strip.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(3, started(main, CashBorrowingRecordActivity.class).getIntExtra("state", -1));

        DrawerLayout drawer = main.findViewById(R.id.fragment_personal);
        // The drawer starts locked closed, and the avatar tap unlocks it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
        click(main.findViewById(R.id.personal_aut_img));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.LEFT));

        click(main.findViewById(R.id.pcenter_kefu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("02150001234", text(dialog, R.id.dialog_phonenum));
        // Tapping the number starts ACTION_DIAL with a tel: URI of the stored service phone and
        // dismisses the dialog.
        click(dialog.findViewById(R.id.dialog_phonenum));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02150001234", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutEndsTheSessionAndClosesOtherScreens() {
        String token = signIn();
        MainActivity main = pcenter();
        // A second activity is running so the test can check that logout finishes screens other
        // than MainActivity.
        CashAboutActivity about = Robolectric.setupActivity(CashAboutActivity.class);
        click(main.findViewById(R.id.pcenter_loginout_btn));
        await(() -> ShadowToast.showedToast(app.getString(R.string.loginoutsuccess)));
        // One more idle runs work posted after the toast, before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Afterwards the server refuses the old token (code -1), and both session preferences are
        // empty.
        assertEquals(-1, post("loan/list", "token=" + token).get("code").getAsInt());
        assertEquals("", pref("token"));
        assertEquals("", pref("UserInfo"));
        // MainActivity stays open and switches back to the home layout.
        assertTrue(main.findViewById(R.id.home_layout).isShown());
        assertFalse(main.findViewById(R.id.fragment_personal).isShown());
        assertTrue(about.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void transactionPasswordIsSetThenChanged() {
        String token = signIn();
        CashSetTransactionPwdActivity set = Robolectric.setupActivity(CashSetTransactionPwdActivity.class);
        type(set, R.id.setpwd_firstpwd, "111111");
        type(set, R.id.setpwd_secondpwd, "222222");
        click(set.findViewById(R.id.setpwd_btn));
        // The mismatch is caught on the screen without a request, so the toast is checked at once.
        assertEquals(DIFFER, ShadowToast.getTextOfLatestToast());
        type(set, R.id.setpwd_secondpwd, "111111");
        click(set.findViewById(R.id.setpwd_btn));
        await(set::isFinishing);
        // Success stores setDealPwd as 1. A change request that keeps 111111 returning code 1
        // shows the server holds that password.
        assertEquals(1, SharedPreferencesUtils.getInt(app, "setDealPwd", 0));
        assertEquals(1, post("user/resetDealPwd", "token=" + token
                + "&pwd=111111&newpwd=111111&confirmpwd=111111").get("code").getAsInt());

        // Removing the flag lets the later checks show that the change screen writes it back only
        // on success.
        SharedPreferencesUtils.delete(app, "setDealPwd");
        CashReSetTransactionPwdActivity re = Robolectric.setupActivity(CashReSetTransactionPwdActivity.class);
        tap(re, R.id.resetpwd_btn);
        assertEquals(FILL, ShadowToast.getTextOfLatestToast());
        type(re, R.id.resetpwd_pwd, "999999");
        type(re, R.id.resetpwd_firstpwd, "333333");
        type(re, R.id.resetpwd_secondpwd, "444444");
        tap(re, R.id.resetpwd_btn);
        assertEquals(DIFFER, ShadowToast.getTextOfLatestToast());
        type(re, R.id.resetpwd_secondpwd, "333333");
        tap(re, R.id.resetpwd_btn);
        awaitToast("Kata sandi lama salah");
        // A wrong old password leaves setDealPwd unset.
        assertEquals(0, SharedPreferencesUtils.getInt(app, "setDealPwd", 0));
        type(re, R.id.resetpwd_pwd, "111111");
        tap(re, R.id.resetpwd_btn);
        await(re::isFinishing);
        // After a successful change, the screen finishes and starts MainActivity.
        started(re, MainActivity.class);
        assertEquals(1, SharedPreferencesUtils.getInt(app, "setDealPwd", 0));

        CashReSetTransactionPwdActivity forgot = Robolectric.setupActivity(CashReSetTransactionPwdActivity.class);
        // The forgot-password link opens CashForGetPwdActivity and closes the change screen.
        tap(forgot, R.id.resetpwd_forgetpwd);
        started(forgot, CashForGetPwdActivity.class);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void feedbackIsSent() {
        signIn();
        CashFeedBackActivity feedback = Robolectric.setupActivity(CashFeedBackActivity.class);
        click(feedback.findViewById(R.id.feedback_btn));
        // Empty feedback is refused on the screen. Sent feedback reaches LoanServer.feedbacks with
        // its exact text, and the screen then closes.
        assertEquals("Silakan tulis umpan balik Anda", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content, "Aplikasi bagus");
        click(feedback.findViewById(R.id.feedback_btn));
        awaitToast("Terima kasih atas umpan balik Anda");
        assertEquals(List.of("Aplikasi bagus"), LoanServer.feedbacks());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutOpensFromTheDrawerAndGoesBack() {
        signIn();
        MainActivity main = pcenter();
        // The about entry is clicked after the avatar tap that unlocks the drawer.
        click(main.findViewById(R.id.personal_aut_img));
        click(main.findViewById(R.id.pcenter_about));
        Intent intent = started(main, CashAboutActivity.class);
        // The about screen is built from the intent the main screen started, so it gets the same
        // extras.
        CashAboutActivity about = Robolectric.buildActivity(CashAboutActivity.class, intent).setup().get();
        assertEquals("Tentang kami", text(about, R.id.common_title));
        click(about.findViewById(R.id.common_back_layout));
        assertTrue(about.isFinishing());
    }
}
