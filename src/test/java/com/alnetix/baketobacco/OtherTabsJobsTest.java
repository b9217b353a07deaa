/*
 * Drives the main screen through its parts, news, contract and "My" tabs with Robolectric,
 * checking the text, dialogs, toasts and started activities that the test server's data leads to.
 * Most tests start with tab(), which signs in and clicks a bottom tab. A click then opens a child
 * screen, which next(main) returns. The contract tests fill the form through fill(), in FORM
 * order, with the aligned VALUES. The other helpers find a fragment in a manager, require exactly
 * one visible fragment, or blank an item's picture url and bind its row again. The main looper is
 * idled after date-picker and dialog clicks so that posted UI work runs before the next assertion.
 */
package com.alnetix.baketobacco;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.fragment.AgreementFragment;
import com.alnetix.baketobacco.fragment.ControlFragment;
import com.alnetix.baketobacco.fragment.HomeFragment;
import com.alnetix.baketobacco.fragment.MyBindingFragment;
import com.alnetix.baketobacco.fragment.NewsFragment;
import com.alnetix.baketobacco.fragment.NonmetalFragment;
import com.alnetix.baketobacco.fragment.PartsFragment;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts, news, contract and "My" tabs of the main screen, each from the app's start.
 */
public class OtherTabsJobsTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browsesBothPartTabsAndOpensAPartToOrder() throws Exception {
        MainActivity main = tab(R.id.rb_parts);
        PartsFragment parts = fragment(main.getSupportFragmentManager(), PartsFragment.class);
        // Control parts are the parts tab's first child page; the non-metal page is reached by its
        // own button below.
        RecyclerView controls = list(fragment(parts.getChildFragmentManager(), ControlFragment.class));
        View first = row(controls, 0);
        assertEquals("烤房自控仪", text(first, R.id.tv_parts_name));
        // the stand-in's picture of this product is plain blue
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), loaded(first.findViewById(R.id.iv_image)));
        // the row bound again to a part without a picture shows none, not the one before
        assertNull(reboundWithoutPicture(controls, 0).getDrawable());

        click(main, R.id.rb_nonmetal);
        View row = row(list(fragment(parts.getChildFragmentManager(), NonmetalFragment.class)), 1);
        assertEquals("密封条", text(row, R.id.tv_parts_name));
        // The purchase button on a row opens the order screen for that row's part.
        row.findViewById(R.id.tv_purchase).performClick();
        Activity order = next(main);
        assertEquals("密封条", text(order.getWindow().getDecorView(), R.id.tv_parts_name));
        assertEquals("￥3.8", text(order.getWindow().getDecorView(), R.id.tv_parts_price));
    }

    @Test
    public void newsTabListsTheNewsAndOpensOne() throws Exception {
        MainActivity main = tab(R.id.rb_news);
        NewsFragment news = fragment(main.getSupportFragmentManager(), NewsFragment.class);
        assertEquals("资讯", text(news.getView(), R.id.tv_title));
        View row = row(list(news), 1);
        // Row 1 is the second of exactly two news items.
        assertEquals(2, list(news).getAdapter().getItemCount());
        assertEquals("烤房节能改造补贴开始申报", text(row, R.id.tv_news_title));
        // tv_err stays invisible when the list loaded without error.
        assertEquals(View.INVISIBLE, news.getView().findViewById(R.id.tv_err).getVisibility());

        row.findViewById(R.id.item).performClick();
        Activity details = next(main);
        assertEquals("资讯", text(details.getWindow().getDecorView(), R.id.tv_title));
        // The detail page loads the server base plus "news/2.html" for the second item, so the
        // base property decides the host.
        assertEquals(System.getProperty("baketobacco.server") + "news/2.html", shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void addsAContractAndViewsIt() throws Exception {
        MainActivity main = tab(R.id.rb_agreement);
        Activity sign = contractForm(main);
        // Every field is filled in FORM order before one submit.
        for (int i = 0; i < FORM.length; i++) {
            fill(sign, i);
        }
        click(sign, R.id.tv_submit);
        // Finishing means the form passed all checks and the add was accepted.
        assertTrue(sign.isFinishing());

        View row = row(list(fragment(main.getSupportFragmentManager(), AgreementFragment.class)), 0);
        // Days 1 and 2 were picked from VALUES for the start and end dates, shown as yyyy-MM-dd.
        assertEquals("作业时间：2024-03-01至2024-03-02", text(row, R.id.tv_task_date));
        row.performClick();
        // Idles the looper so the row click's start request is queued before next() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity details = next(main);
        assertEquals("协议详情", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("甲方2", text(details.getWindow().getDecorView(), R.id.et_firstParty_name));
        // The detail screen reuses the form read-only: fields disabled and submit hidden.
        assertFalse(details.findViewById(R.id.et_firstParty_name).isEnabled());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void changesThePassword() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        // Gives the account a known password so the old-password field can be right.
        setPassword("abc123");
        click(main, R.id.rl_update_pwd);
        Activity update = next(main);
        type(update, R.id.edt_old, "abc123");
        type(update, R.id.edt_new, "xyz789");
        type(update, R.id.edt_commit, "xyz789");
        click(update, R.id.tv_ok);
        await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // 新密码可以登录
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((XTabLayout) login.findViewById(R.id.tab_login_type)).getChildAt(1).performClick();
        type(login, R.id.edt_phone, USER);
        type(login, R.id.edt_pwd, "xyz789");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // The landing toast confirms that the new password logged in.
        assertEquals(login.getString(R.string.landing_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksForAnUpdateAndStartsItsDownload() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        // Keeping the previous dialog lets the wait detect a new one rather than an earlier
        // leftover.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main, R.id.rl_version_update);
        await(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.1，请及时更新", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the positive button's work runs and the progress dialog appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // the download asks the server of the setting
        DownloadManager.Request request = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // The download URL is built from the baketobacco.server property, not a fixed host.
        assertEquals(System.getProperty("baketobacco.server") + "download/baketobacco-1.1.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void logsOut() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        click(main, R.id.tv_oulogin);
        // Confirms the logout dialog; the login screen is then started and userId cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceUtil.getString("userId", ""));
    }

    @Test
    public void cancelsTheAccount() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        setPassword("abc123");
        Dialog dialog = passwordDialog(main);
        ((EditText) dialog.findViewById(R.id.et_input_password)).setText("abc123");
        dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = next(main);
        // The stored phone is cleared along with the account.
        assertEquals("", PreferenceUtil.getString("accountPhone", ""));
        // 账号已不在：登录页取验证码时显示服务器的拒绝
        type(login, R.id.edt_phone, USER);
        click(login, R.id.tv_get_verification_code);
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readsTheAppGuide() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        click(main, R.id.rl_app_explain);
        Activity guide = next(main);
        assertEquals("操作手册", text(guide.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView pages = guide.findViewById(R.id.recyclerView);
        // The guide has 14 pages in its list.
        assertEquals(14, pages.getAdapter().getItemCount());
        click(guide, R.id.ll_back);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void showsAboutUs() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        click(main, R.id.rl_me);
        Activity about = next(main);
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("v1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderIsListedInThePurchaseRecords() throws Exception {
        MainActivity main = tab(R.id.rb_parts);
        PartsFragment parts = fragment(main.getSupportFragmentManager(), PartsFragment.class);
        row(list(fragment(parts.getChildFragmentManager(), ControlFragment.class)), 1).findViewById(R.id.tv_purchase).performClick();
        Activity order = next(main);
        click(order, R.id.tv_submit);
        // Submitting with no quantity leaves the order screen open with a prompt.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        type(order, R.id.et_number, "3");
        click(order, R.id.tv_submit);
        // With a quantity of 3 the order is accepted and the screen finishes.
        assertTrue(order.isFinishing());

        click(main, R.id.rb_my);
        click(main, R.id.rl_purchase_record);
        RecyclerView records = next(main).findViewById(R.id.recyclerView);
        // The new order is expected as the last record in the list.
        View row = row(records, records.getAdapter().getItemCount() - 1);
        assertEquals("循环风机", text(row, R.id.tv_parts_name));
        assertEquals("数量：x3", text(row, R.id.tv_number));
        // Called only to wait for the picture to load; the colour it returns is not checked here.
        loaded(row.findViewById(R.id.iv_image));
        assertNull(reboundWithoutPicture(records, records.getAdapter().getItemCount() - 1).getDrawable());
    }

    /** Recreated (e.g. turned), the main screen reuses the pages it restores: one page and one tab of it show. */
    @Test
    public void aRecreatedMainScreenShowsOnePageAtATime() throws Exception {
        // Built under a controller with the signed-in intent so that recreate() can be called on
        // it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, signIn(USER).getIntent()).setup();
        click(screen.get(), R.id.rb_parts);
        // Recreation restores the fragments; idling lets them attach before they are counted.
        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the home tab shows again, with only its binding page visible.
        HomeFragment home = shownOnly(main.getSupportFragmentManager(), HomeFragment.class);
        shownOnly(home.getChildFragmentManager(), MyBindingFragment.class);
        click(main, R.id.rb_parts);
        PartsFragment parts = shownOnly(main.getSupportFragmentManager(), PartsFragment.class);
        shownOnly(parts.getChildFragmentManager(), ControlFragment.class);
        click(main, R.id.rb_nonmetal);
        shownOnly(parts.getChildFragmentManager(), NonmetalFragment.class);
    }

    /** The contract form stops at the first missing field, in form order, and posts nothing. */
    @Test
    public void contractFormNamesTheFirstMissingField() throws Exception {
        MainActivity main = tab(R.id.rb_agreement);
        Activity sign = contractForm(main);
        String[] prompts = {"请输入甲方名称", "请输入乙方名称", "请选择开始日期", "请选择结束日期", "请输入提前终止天数",
                "请输入作业数量", "请输入金额", "请选择有效开始日期", "请选择有效结束日期"};
        // Each pass submits with fields 0 to i-1 filled and expects prompt i; e.g. i = 2 has both
        // names filled and asks for the start date.
        for (int i = 0; i < FORM.length; i++) {
            click(sign, R.id.tv_submit);
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(sign.isFinishing());
            fill(sign, i);
        }
        // The loop ends after filling the last field without submitting, so the contract list is
        // still empty.
        assertEquals(0, list(fragment(main.getSupportFragmentManager(), AgreementFragment.class)).getAdapter().getItemCount());
    }

    /** Password change: local checks in order, then the server's refusal of a wrong old password. */
    @Test
    public void passwordChangeChecks() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        setPassword("abc123");
        click(main, R.id.rl_update_pwd);
        Activity update = next(main);
        // Each step is {old, new, confirm, expected toast}: the checks stop at the first empty
        // field, then compare new with confirm.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"abc", "", "", "请输入新密码"}, {"abc", "n1", "", "请输入确认新密码"},
                {"abc", "n1", "n2", "确认密码不一致"}};
        for (String[] s : steps) {
            type(update, R.id.edt_old, s[0]);
            type(update, R.id.edt_new, s[1]);
            type(update, R.id.edt_commit, s[2]);
            click(update, R.id.tv_ok);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // The confirmation now matches "n1", so the local checks pass and the server rejects the
        // old password "abc".
        type(update, R.id.edt_commit, "n1");
        click(update, R.id.tv_ok);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change keeps the screen open.
        assertFalse(update.isFinishing());
    }

    /** Cancellation asks for the password, and a wrong one keeps the account and the session. */
    @Test
    public void cancellationNeedsTheRightPassword() throws Exception {
        MainActivity main = tab(R.id.rb_my);
        setPassword("abc123");
        Dialog dialog = passwordDialog(main);
        // Submitting an empty password only prompts for one.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_input_password)).setText("wrong1");
        dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        // The session's phone is kept after a wrong password.
        assertEquals(USER, PreferenceUtil.getString("accountPhone", ""));
        // 账号仍在：登录页取验证码，开始倒计时
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, USER);
        click(login, R.id.tv_get_verification_code);
        // The button is disabled while the countdown runs, which shows that the server accepted
        // the phone.
        await(() -> !login.findViewById(R.id.tv_get_verification_code).isEnabled());
    }

    // ---- helpers ----

    private static final int[] FORM = {R.id.et_firstParty_name, R.id.et_partyB_name, R.id.tv_stateDate, R.id.tv_endDate,
            R.id.et_day, R.id.et_number, R.id.et_unitPrice, R.id.tv_effective_stateDate, R.id.tv_effective_endDate};
    /** Typed text, or the day of March 2024 picked for a date field. */
    private static final String[] VALUES = {"甲方2", "乙方2", "1", "2", "7", "100", "50", "2", "31"};

    /** Fills field i of the contract form: text fields are typed, dates are picked in the date picker. */
    private static void fill(Activity sign, int i) {
        // Date fields are not EditTexts: clicking one opens a DatePickerDialog.
        View field = sign.findViewById(FORM[i]);
        if (field instanceof EditText) {
            ((EditText) field).setText(VALUES[i]);
        } else {
            click(sign, FORM[i]);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // VALUES[i] is a day of March 2024; e.g. "31" picks 2024-03-31.
            picker.updateDate(2024, Calendar.MARCH, Integer.parseInt(VALUES[i]));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idle so the picked date reaches its field before the next field is filled or the
            // form is submitted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MainActivity tab(int id) throws Exception {
        // Every test started this way is signed in as USER with the given bottom tab clicked.
        MainActivity main = signIn(USER);
        click(main, id);
        return main;
    }

    /** The add form, opened from the contract tab's add button (the home tab has an iv_add too). */
    private static Activity contractForm(MainActivity main) {
        fragment(main.getSupportFragmentManager(), AgreementFragment.class).getView().findViewById(R.id.iv_add).performClick();
        return next(main);
    }

    /** The cancellation's password dialog, reached through the warning dialog. */
    private static Dialog passwordDialog(MainActivity main) {
        click(main, R.id.rl_cancellation);
        // Confirming the warning opens the password dialog, which then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The row's picture once the item at the position has lost its picture and the row is bound to it again. */
    @SuppressWarnings("unchecked")
    private static ImageView reboundWithoutPicture(RecyclerView list, int position) {
        // Reaches into the adapter's listData and sets the item's url to "" through reflection.
        ReflectionHelpers.setField(((List<Object>) ReflectionHelpers.getField(list.getAdapter(), "listData")).get(position), "url", "");
        // The holder exists only while the row is laid out, so the position must be on screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.iv_image);
    }

    /** The one fragment that the manager shows, which must be of the type. */
    private static <T extends Fragment> T shownOnly(FragmentManager manager, Class<T> type) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            // Hidden fragments are skipped; only the visible ones are counted.
            if (!f.isHidden()) {
                shown.add(f);
            }
        }
        // Exactly one visible fragment is required; zero or two fail here.
        assertEquals(1, shown.size());
        // Fails with ClassCastException if the visible fragment has another type.
        return type.cast(shown.get(0));
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                // Returns the first fragment of the type; any later one is ignored.
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName());
        // Never reached, since fail throws an AssertionError.
        return null;
    }

}
