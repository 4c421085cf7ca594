package com.prirovio.driver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.activity.MyWalletNewActivity;
import com.prirovio.driver.ui.home.activity.MyWalletStepTwoActivity;
import com.prirovio.driver.ui.home.activity.MyWithDrawActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void theBalanceIsShownAnAmountWithinItIsWithdrawnAndListedInTheRecords() throws Exception {
        // The balance is asked of the server directly, so the test has the exact string the screen
        // must show.
        LoginResult driver = MyTripActivityTest.driverWithEndedTrip();
        String balance = TestSupport.answer(ParamsApi.requestDriverwalletinfo(driver.getData().getId() + "")).getData();
        ActivityController<MyWalletNewActivity> wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup();
        MyWalletNewActivity screen = wallet.get();
        TestSupport.waitFor(() -> balance.equals(text(screen, R.id.id_wallet_count_tv)));

        // Each refused amount must raise its toast and open nothing, so withdraw returns null: an
        // empty field, a lone dot, anything under 0.1, and one cent over the balance.
        assertNull(withdraw(screen, "", "请输入正确的提现金额!"));
        assertNull(withdraw(screen, ".", "请输入正确的提现金额!"));
        assertNull(withdraw(screen, "0.09", "提现金额不能小于0.1"));
        // The amount is one cent above the balance in BigDecimal, for example "12.50" gives
        // "12.51", the smallest amount that is over it.
        assertNull(withdraw(screen, new BigDecimal(balance).add(new BigDecimal("0.01")).toPlainString(), "提现金额不能大于总金额!"));
        // The whole balance is accepted and passed on unchanged as the "wallet_count" extra; this
        // intent is only read and never confirmed.
        assertEquals(balance, withdraw(screen, balance, null).getStringExtra("wallet_count"));
        // 0.1 is the smallest amount accepted; this is the one withdrawal that gets submitted.
        Intent stepTwo = withdraw(screen, "0.1", null);
        assertEquals("0.1", stepTwo.getStringExtra("wallet_count"));
        ActivityController<MyWalletStepTwoActivity> form = Robolectric.buildActivity(MyWalletStepTwoActivity.class, stepTwo).setup();
        ((TextView) form.get().findViewById(R.id.id_aly_name_tv)).setText("王师傅");
        ((TextView) form.get().findViewById(R.id.id_aly_band_phone_tv)).setText("13800000000");
        click(form.get().findViewById(R.id.id_confirm_bu));
        // The form finishes only after the server has answered, so the test waits instead of
        // asserting at once.
        TestSupport.waitFor(() -> form.get().isFinishing());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        form.destroy();

        // Pausing and resuming is what the test relies on to make the screen fetch the balance
        // again.
        wallet.pause().resume();
        // BigDecimal keeps the balance's scale, so "12.50" minus "0.1" gives "12.40", the exact
        // text the label must match.
        String left = new BigDecimal(balance).subtract(new BigDecimal("0.1")).toPlainString();
        TestSupport.waitFor(() -> left.equals(text(screen, R.id.id_wallet_count_tv)));
        click(screen.findViewById(R.id.id_right_tv));
        Intent records = shadowOf(screen).getNextStartedActivity();
        ActivityController<MyWithDrawActivity> list = Robolectric.buildActivity(MyWithDrawActivity.class, records).setup();
        RecyclerView recycler = list.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        // Rows bind only after the list request answers, so the test waits until position 0 has a
        // view holder.
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        // Only the 0.1 withdrawal was submitted, so row 0 is that one, shown with a minus sign and
        // two decimals.
        assertEquals("-0.10元", MyTripActivityTest.text(row, R.id.id_withdraw_price_tv));
        assertEquals("申请中", MyTripActivityTest.text(row, R.id.id_withdraw_state_tv));
        assertEquals("支付宝提现", MyTripActivityTest.text(row, R.id.id_withdraw_type_tv));
        list.destroy();
        wallet.destroy();
    }

    @Test
    public void stepTwoChecksTheAlipayNameAndAccountAndShowsTheServersRefusal() throws Exception {
        MyTripActivityTest.driverWithEndedTrip();
        // An amount far above any balance makes the server refuse the request at the end of this
        // test.
        Intent stepTwo = new Intent().putExtra("wallet_count", "99999");
        ActivityController<MyWalletStepTwoActivity> form = Robolectric.buildActivity(MyWalletStepTwoActivity.class, stepTwo).setup();
        MyWalletStepTwoActivity screen = form.get();
        TextView name = screen.findViewById(R.id.id_aly_name_tv);
        TextView account = screen.findViewById(R.id.id_aly_band_phone_tv);
        View confirm = screen.findViewById(R.id.id_confirm_bu);

        // A name of spaces only is refused like an empty one.
        name.setText("  ");
        click(confirm);
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        name.setText("王师傅");
        click(confirm);
        assertEquals("请输入支付宝绑定的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        // Ten digits is refused as an invalid account.
        account.setText("1380000000");
        click(confirm);
        assertEquals("请输入支付宝绑定的手机号或邮箱不合法", ShadowToast.getTextOfLatestToast());

        // Choosing WeChat hides the Alipay fields, and confirming then only reports the option as
        // not open.
        click(screen.findViewById(R.id.id_weichat_pay_ll));
        assertEquals(View.GONE, screen.findViewById(R.id.id_aly_pay_detail_ll).getVisibility());
        click(confirm);
        assertEquals("提示此功能 暂未开放", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.id_aly_pay_ll));
        // An email passes the format check, so the request reaches the server and its refusal is
        // shown while the form stays open.
        account.setText("driver@example.com");
        click(confirm);
        TestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        form.destroy();
    }

    @Test
    public void theRecordsPageOnScrollingToTheEndUntilAPageComesBackEmpty() throws Exception {
        // Opened by a driver with no records, then refreshed with records: the empty view goes.
        TestSupport.loginNewDriver(false);
        // Opened while the logged-in driver has no records, so the empty view must appear.
        ActivityController<MyWithDrawActivity> list = Robolectric.buildActivity(MyWithDrawActivity.class).setup();
        View empty = list.get().findViewById(R.id.id_empty_rl);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        LoginResult driver = MyTripActivityTest.driverWithEndedTrip();
        String id = driver.getData().getId() + "";
        // Eleven withdrawals are one more than a page of ten, so page 2 is not empty. total is 10
        // plus page 2's size, for example 10 + 1 = 11 when page 2 holds one record.
        for (int i = 0; i < 11; i++) {
            TestSupport.answer(ParamsApi.driveraliwithdrawal(id, "王师傅", "13800000000", "0.1"));
        }
        int total = 10 + TestSupport.answer(ParamsApi.driverAliWithdrawalList(id, 2)).getData().getData().size();
        RecyclerView recycler = list.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        View refresh = list.get().findViewById(R.id.smoothRefreshLayout_recycler_view);
        // A drag from near the top down to mid-height pulls the layout to refresh and loads page 1
        // for the now-cached driver.
        MyMessageActivityTest.drag(refresh, refresh.getWidth() / 2, 10, 0, refresh.getHeight() / 2);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());

        // A page that fails to load is asked for again on the next scroll.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network and the server property are saved so that both can be restored after
        // the failing load.
        NetworkInfo online = network.getActiveNetworkInfo();
        String server = System.getProperty("driver.server");
        shadowOf(network).setActiveNetworkInfo(null);
        // Port 1 on the loopback address is expected to refuse connections, so a request made
        // while offline fails.
        System.setProperty("driver.server", "127.0.0.1:1");
        try {
            // Resetting first means the waited-for toast can only come from this failed load.
            ShadowToast.reset();
            // Scrolling far past the end is what triggers loading the next page.
            recycler.scrollBy(0, 100000);
            TestSupport.waitFor(() -> "网络异常,稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("driver.server", server);
            shadowOf(network).setActiveNetworkInfo(online);
        }
        // Lets delayed tasks from the failed load run out before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Scrolling up and then down again makes a fresh reach-the-end scroll, so page 2 is asked
        // for again and appended.
        recycler.scrollBy(0, -100);
        recycler.scrollBy(0, 100000);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == total);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // One more scroll asks for page 3. It comes back empty, so the last row shows the
        // no-more-data footer and the count stays at total.
        recycler.scrollBy(0, 100000);
        TestSupport.waitFor(() -> {
            RecyclerView.ViewHolder last = recycler.findViewHolderForAdapterPosition(total - 1);
            return last != null && last.itemView.findViewById(R.id.no_more_data_tv).getVisibility() == View.VISIBLE;
        });
        assertEquals(total, recycler.getAdapter().getItemCount());
        list.destroy();
    }

    @Test
    public void offlineTheWalletSaysSoAndRefusesAnyAmount() throws Exception {
        MyTripActivityTest.driverWithEndedTrip();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        String server = System.getProperty("driver.server");
        System.setProperty("driver.server", "127.0.0.1:1");
        try {
            ActivityController<MyWalletNewActivity> wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup();
            TestSupport.waitFor(() -> "网络异常,稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed request, the latest dialog must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // With no balance loaded, any amount is refused with a toast and nothing opens.
            assertNull(withdraw(wallet.get(), "1", "不能提现"));
            wallet.destroy();
        } finally {
            System.setProperty("driver.server", server);
        }
    }

    /** Enters the amount and asks to withdraw it; returns what opens next. */
    private static Intent withdraw(MyWalletNewActivity screen, String amount, String refusal) {
        // The reset makes a click that raises no toast read as null, which is how an accepted
        // amount is checked.
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.id_edit_ti)).setText(amount);
        click(screen.findViewById(R.id.id_reflect_wallet_bt));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so each call sees only the starts
        // made since the last one.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Clicks, then idles: the bindings' listeners take one click per frame. */
    static void click(View view) {
        // Unlike TestSupport.click, this does not reset ButterKnife's debounce flag; the idle lets
        // the flag's posted re-enable run before the next click.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity screen, int id) {
        // Searches the whole decor view through MyTripActivityTest.text, so ids outside the
        // content layout are found too.
        return MyTripActivityTest.text(screen.getWindow().getDecorView(), id);
    }
}
