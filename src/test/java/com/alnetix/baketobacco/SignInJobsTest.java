/*
 * Walks the splash, login, agreement, register and reset screens through whole user flows under
 * Robolectric, asserting which activity each step starts, which asset pages load and which toasts
 * appear. agreeToPrivacy accepts the dialog shown at launch, and laterLaunch builds on it with a
 * first pass followed by a second launch. Most tests then click skip and follow each started
 * activity with next. Steps whose effect does not show at once are polled with await rather than
 * asserted directly.
 */
package com.alnetix.baketobacco;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.activity.PrivacyActivity;
import com.alnetix.baketobacco.activity.SplashActivity;
import com.alnetix.baketobacco.activity.UserAgreeActivity;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, signing in, the agreement pages, registering and resetting a password. */
public class SignInJobsTest extends AppTest {

    /**
     * Returns the splash still open, with its privacy dialog accepted, so callers can go on to
     * click skip or wait for the countdown.
     */
    private static Activity agreeToPrivacy() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's WebView must have loaded the user_agree.html asset before it is accepted.
        assertEquals("file:///android_asset/echart/user_agree.html", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        dialog.findViewById(R.id.tv_agree).performClick();
        return splash;
    }

    /** A launch after the first: the version check finds the stand-in's newer version and offers it. */
    private static Activity laterLaunch() throws Exception {
        Activity first = agreeToPrivacy();
        // Completes a first launch so that the second launch below is not the first one.
        click(first, R.id.txt_skip);
        // Takes the intent the skip click started off the queue, so it is not mistaken for one
        // started by the second splash.
        shadowOf(first).getNextStartedActivity();
        // Kept so the await can tell a newly shown alert dialog apart from this first-launch
        // dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        Activity splash = launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != privacy);
        return splash;
    }

    @Test
    public void firstLaunchAgreeStartsTheCountdownToLogin() throws Exception {
        Activity splash = agreeToPrivacy();
        // Polls until the skip label shows a countdown ending in "s)", for example "(3s)", then
        // waits for the splash to finish itself.
        await(() -> ((TextView) splash.findViewById(R.id.txt_skip)).getText().toString().endsWith("s)"));
        await(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashAsTheCountdownEndsOpensNothing() throws Exception {
        // Built through a controller rather than launch so the test can destroy the activity at a
        // chosen moment.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Waits for the last visible second of the countdown, "(1s)".
        await(() -> ((TextView) controller.get().findViewById(R.id.txt_skip)).getText().toString().endsWith("(1s)"));
        // the last tick is queued, not yet handled, when the screen goes
        Thread.sleep(1500);
        // The splash is destroyed before the main looper runs the pending tick.
        controller.destroy();
        // Idling now delivers that tick to the destroyed activity, and no login screen may be
        // started from it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void firstLaunchCancelClosesTheApp() throws Exception {
        Activity splash = launch();
        // Cancel is checked without await, so the splash must start finishing during the click
        // itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOffersTheNewerVersionAndDownloadsIt() throws Exception {
        Activity splash = laterLaunch();
        android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer is recognised by its title, the gxts string.
        assertEquals(splash.getString(R.string.gxts), shadowOf(offer).getTitle().toString());
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        DownloadManager dm = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request must be queued after the positive button is clicked, and
        // its URI must end in .apk.
        await(() -> shadowOf(dm).getRequestCount() == 1);
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith(".apk"));
    }

    @Test
    public void skipOpensMainWhenAUserIsStored() throws Exception {
        // A stored userId must be present before the launch for skip to lead to MainActivity
        // instead of login.
        PreferenceUtil.commitString("userId", "1");
        Activity splash = laterLaunch();
        // The version offer is declined first, so the dialog is out of the way when skip is
        // clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        click(splash, R.id.txt_skip);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginStoresTheSessionAndOpensMain() throws Exception {
        MainActivity main = signIn(USER);
        assertNotNull(main);
        // Signing in as USER must store userId "1", the phone number as accountPhone, and a
        // non-empty token.
        assertEquals("1", PreferenceUtil.getString("userId", ""));
        assertEquals(USER, PreferenceUtil.getString("accountPhone", ""));
        assertFalse(PreferenceUtil.getString("token", "").isEmpty());
    }

    @Test
    public void passwordLogin() throws Exception {
        // The password is set before launching so that the password login below can succeed.
        setPassword("secret1");
        Activity splash = agreeToPrivacy();
        click(splash, R.id.txt_skip);
        LoginActivity login = next(splash);
        XTabLayout tabs = login.findViewById(R.id.tab_login_type);
        // The second tab, index 1, switches the screen to password login.
        tabs.getChildAt(1).performClick();
        type(login, R.id.edt_phone, USER);
        type(login, R.id.edt_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyPagesShowTheirAssets() throws Exception {
        Activity splash = agreeToPrivacy();
        click(splash, R.id.txt_skip);
        LoginActivity login = next(splash);
        click(login, R.id.tv_agree);
        UserAgreeActivity agree = next(login);
        // The agreement page loads user_privacy.html, while the privacy page below loads
        // user_agree.html; these are the paths the screens use.
        assertEquals("file:///android_asset/echart/user_privacy.html", shadowOf((WebView) agree.findViewById(R.id.webView)).getLastLoadedUrl());
        // The login activity is still reachable after UserAgreeActivity starts, so it can open the
        // privacy page as well.
        click(login, R.id.tv_privacy);
        PrivacyActivity privacy = next(login);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/echart/user_agree.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void registerInTwoStagesThenSignIn() throws Exception {
        Activity splash = agreeToPrivacy();
        click(splash, R.id.txt_skip);
        LoginActivity login = next(splash);
        click(login, R.id.tv_register);
        Activity register = next(login);
        // The number must not yet be registered; a taken number is refused (see SignInRulesTest).
        String mobile = "13912345678";
        type(register, R.id.edt_phone, mobile);
        type(register, R.id.edt_password, "pw123456");
        type(register, R.id.edt_confirm_password, "pw123456");
        // First stage: the phone number and matching passwords are sent, and the button text then
        // changes to the registered string.
        click(register, R.id.txt_zhuce);
        await(() -> ((TextView) register.findViewById(R.id.txt_zhuce)).getText().toString().equals(register.getString(R.string.registered)));
        // Second stage: the code the sms helper gives for this mobile, plus the agreement,
        // completes registration.
        type(register, R.id.edt_verification_code, sms(mobile));
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.txt_zhuce);
        await(register::isFinishing);
        assertEquals(register.getString(R.string.zccg), ShadowToast.getTextOfLatestToast());
        // A successful registration shows the zccg toast and returns to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        Activity splash = agreeToPrivacy();
        click(splash, R.id.txt_skip);
        LoginActivity login = next(splash);
        click(login, R.id.tv_forget_password);
        Activity reset = next(login);
        type(reset, R.id.edt_phone, USER);
        click(reset, R.id.tv_get_verification_code);
        // The password fields appear only after the code has been requested.
        await(() -> reset.findViewById(R.id.ll_password).isShown());
        type(reset, R.id.edt_verification_code, sms(USER));
        type(reset, R.id.edt_password, "newpass1");
        type(reset, R.id.edt_confirm_password, "newpass1");
        click(reset, R.id.txt_reset);
        await(reset::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_successful), ShadowToast.getTextOfLatestToast());
    }
}
