/*
 * Exercises the borrowing-record and repayment lists, which both use the cash_borrecord_lv
 * ListView with a CashBorrowListAdapter, pull gestures on refresh_layout, a filter dialog or
 * drawer, and empty and retry states. The helpers open screens from Intents, read adapter rows,
 * simulate pulls by dispatching touch events and find the retry button of an error AlertDialog.
 * Several tests stop and restart LoanServer between requests so that one load fails and the next
 * succeeds. Others change server data through post (a repay code, then pay) before refreshing.
 */
package com.drarerel.cintauang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarerel.cintauang.AppTestBase;
import com.drarerel.cintauang.R;
import com.drarerel.cintauang.adapter.CashBorrowListAdapter;
import com.drarerel.cintauang.bean.CashBorrowListEntity.ResponseBean.ListBean;
import com.drarerel.cintauang.bean.CashFilterRightEntity;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowRecordInfoActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowRepayInfoActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRecordActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashBorrowingRepayActivity;
import com.drarerel.cintauang.ui.activity.cashday.CashCountDownActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import loanserver.LoanServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LoanListTest extends AppTestBase {

    /**
     * setup runs the activity through create, start and resume with the given intent, so extras
     * such as "state" are there when the screen first reads them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The state extra selects which records the screen lists; the tests use 0 and 3.
     */
    private Activity records(int state) {
        return open(CashBorrowingRecordActivity.class, new Intent(app, CashBorrowingRecordActivity.class).putExtra("state", state));
    }

    private Activity repay() {
        return open(CashBorrowingRepayActivity.class, new Intent(app, CashBorrowingRepayActivity.class));
    }

    private static CashBorrowListAdapter rows(Activity a) {
        return (CashBorrowListAdapter) ((ListView) a.findViewById(R.id.cash_borrecord_lv)).getAdapter();
    }

    private static void awaitRows(Activity a, int n) {
        await(() -> rows(a).getCount() == n);
    }

    /**
     * Throws on an empty list, so call it only after the rows have been awaited.
     */
    private static String first(Activity a) {
        return rows(a).getmList().get(0).getOrderNo();
    }

    /**
     * getView with a null convertView builds a fresh row to pass to performItemClick, using the
     * position as the id too; idling the main looper then runs whatever the click handler posted.
     */
    private static void tap(ListView lv, int pos) {
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * from > to drags the finger upward (pull up for the next page) and from < to drags it
     * downward (pull down to reload). For example, pull(a, 300, 50) scrolls to the last row, then
     * sends DOWN at y=300, MOVE at y=175 and UP at y=50, all at x=100.
     */
    private static void pull(Activity a, int from, int to) {
        View v = a.findViewById(R.id.refresh_layout);
        ListView lv = a.findViewById(R.id.cash_borrecord_lv);
        lv.setSelection(from > to ? lv.getCount() - 1 : 0); // rows overflow: scroll to that end first
        shadowOf(Looper.getMainLooper()).idle();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2}, {MotionEvent.ACTION_UP, to}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
    }

    private static boolean emptyShown(Activity a) {
        return a.findViewById(R.id.cash_empty_layout).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the positive button only while the latest AlertDialog is showing and that button
     * reads "Coba lagi", so await(() -> retry() != null) waits for the network-error dialog and
     * not for any other dialog.
     */
    private static Button retry() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Button b = d == null || !d.isShowing() ? null : d.getButton(AlertDialog.BUTTON_POSITIVE);
        return b != null && "Coba lagi".contentEquals(b.getText()) ? b : null;
    }

    @Test
    public void recordsPageOnPullUpAndReloadOnPullDown() {
        signIn();
        Activity a = records(0);
        // Pages hold four rows: the first pull up gives 8 rows, the next gives 9, and a third
        // brings only the no-more-content toast with the count unchanged. Pulling down then resets
        // the list to the first page of 4.
        awaitRows(a, 4);
        pull(a, 300, 50);
        awaitRows(a, 8);
        pull(a, 300, 50);
        awaitRows(a, 9);
        pull(a, 300, 50);
        awaitToast("Tidak ada konten lagi");
        assertEquals(9, rows(a).getCount());
        pull(a, 50, 300);
        awaitRows(a, 4);
    }

    @Test
    public void recordsShowEmptyLayoutWhenNoLoanIsLeft() {
        String token = signIn();
        // State 3 lists a single loan, CU1009; paying it through a repay code made on the server
        // empties the list once it refreshes.
        Activity a = records(3);
        awaitRows(a, 1);
        TextView title = a.findViewById(R.id.common_title);
        // The title text is white while rows are listed and turns black once the empty layout
        // shows.
        assertEquals(app.getColor(R.color.white), title.getCurrentTextColor());
        String code = post("repay/code", "token=" + token + "&orderNo=CU1009&type=otc")
                .getAsJsonObject("response").getAsJsonObject("cont").get("code").getAsString();
        post("pay", "code=" + code);
        pull(a, 50, 300);
        await(() -> emptyShown(a));
        assertEquals(0, rows(a).getCount());
        assertEquals(app.getColor(R.color.black), title.getCurrentTextColor());
    }

    @Test
    public void recordsFilterDialogFollowsTheFilterBox() {
        signIn();
        Activity a = records(0);
        awaitRows(a, 4);
        click(a.findViewById(R.id.common_screening));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView f = d.findViewById(R.id.filter_lv);
        // The dialog offers nine filters; item 5 ("Terlambat") narrows the list to CU1005.
        assertEquals(9, f.getAdapter().getCount());
        assertEquals("Terlambat", ((CashFilterRightEntity) f.getAdapter().getItem(5)).getName());
        tap(f, 5);
        assertFalse(d.isShowing());
        awaitRows(a, 1);
        assertEquals("CU1005", first(a));
        // After a filter is chosen, clicking filter_box changes what the same dialog's list
        // offers: it has 2 entries, item 1 brings CU1008 to the top, and a further click on the
        // box restores all 9.
        click(a.findViewById(R.id.filter_box));
        click(a.findViewById(R.id.common_screening));
        assertEquals(2, f.getAdapter().getCount());
        tap(f, 1);
        await(() -> "CU1008".equals(first(a)));
        click(a.findViewById(R.id.filter_box));
        assertEquals(9, f.getAdapter().getCount());
    }

    @Test
    public void recordRowOpensItsDetails() {
        signIn();
        Activity a = records(0);
        awaitRows(a, 4);
        tap(a.findViewById(R.id.cash_borrecord_lv), 0);
        Intent i = nextStarted(a);
        assertEquals(CashBorrowRecordInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("CU1009", ((ListBean) i.getSerializableExtra("orderEntity")).getOrderNo());
        // The detail screen is opened with the very intent the row click produced, and its text
        // must include both the order number and the amount.
        String info = ((TextView) open(CashBorrowRecordInfoActivity.class, i).findViewById(R.id.info_content)).getText().toString();
        assertTrue(info, info.contains("CU1009") && info.contains("Rp1.650.000"));
    }

    @Test
    public void recordsReportServerErrorsAndRetryAfterNetworkFailure() {
        Activity a = records(0);
        // Without sign-in, the first load ends in the sign-in toast rather than rows.
        awaitToast("Silakan masuk terlebih dahulu");
        signIn();
        // A pull down with the server stopped must bring up the retry dialog; once the server is
        // back, retry loads the first page of 4.
        LoanServer.stop();
        pull(a, 50, 300);
        await(() -> retry() != null);
        LoanServer.start();
        retry().performClick();
        awaitRows(a, 4);
        pull(a, 300, 50);
        awaitRows(a, 8);
        // Stopping the server after two pages makes the third-page request fail.
        LoanServer.stop();
        pull(a, 300, 50);
        await(() -> retry() != null);
        LoanServer.start();
        retry().performClick();
        awaitRows(a, 4); // the retry starts again from page 1
    }

    @Test
    public void repayListRetriesFromTheFirstPage() {
        String token = signIn();
        Activity a = repay();
        // The repay list starts with 3 loans; after CU1009 is paid on the server, the retry must
        // show 2, because it reloads rather than appends.
        awaitRows(a, 3);
        String code = post("repay/code", "token=" + token + "&orderNo=CU1009&type=otc")
                .getAsJsonObject("response").getAsJsonObject("cont").get("code").getAsString();
        post("pay", "code=" + code);
        LoanServer.stop();
        pull(a, 300, 50);
        await(() -> retry() != null);
        LoanServer.start();
        retry().performClick();
        awaitRows(a, 2);
    }

    @Test
    public void repayListFiltersFromTheDrawerAndOpensTheBill() {
        signIn();
        Activity a = repay();
        awaitRows(a, 3);
        // Here the filters live in the right drawer's list rather than in a dialog; item 5 again
        // gives CU1005, and the left drawer stays locked closed.
        DrawerLayout drawer = a.findViewById(R.id.drawer_main_layout);
        click(a.findViewById(R.id.common_screening));
        ListView right = a.findViewById(R.id.right_lv);
        assertEquals(9, right.getAdapter().getCount());
        tap(right, 5);
        awaitRows(a, 1);
        assertEquals("CU1005", first(a));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
        tap(a.findViewById(R.id.cash_borrecord_lv), 0);
        Intent i = nextStarted(a);
        assertEquals(CashBorrowRepayInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("CU1005", ((ListBean) i.getSerializableExtra("orderEntity")).getOrderNo());
    }

    @Test
    public void repayListShowsEmptyLayoutForAnUnreadableBody() throws Exception {
        LoanServer.stop();
        // Takes over LoanServer's port with a server that answers every path with status 200 and
        // the 4-byte body "oops". The port comes from ConstantValue.HOST, which must name it
        // explicitly, since URI.getPort returns -1 otherwise.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ConstantValue.HOST).getPort()), 0);
        s.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("oops".getBytes());
            ex.close();
        });
        s.start();
        try {
            Activity a = repay();
            // A body that cannot be read as a list must end in the empty layout; the finally block
            // stops the replacement server even when the wait fails.
            await(() -> emptyShown(a));
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void repayBillOffersMinimarketAndBank() {
        signIn();
        Activity list = repay();
        awaitRows(list, 3);
        tap(list.findViewById(R.id.cash_borrecord_lv), 0);
        Activity a = open(CashBorrowRepayInfoActivity.class, nextStarted(list));
        // Type 0 clicks repay_otc and type 1 clicks repay_atm; each must start the countdown for
        // CU1009 with that same index as the "type" extra.
        for (int type = 0; type < 2; type++) {
            click(a.findViewById(type == 0 ? R.id.repay_otc : R.id.repay_atm));
            Intent i = nextStarted(a);
            assertEquals(CashCountDownActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("CU1009", i.getStringExtra("orderNo"));
            assertEquals(type, i.getIntExtra("type", -1));
        }
    }
}
