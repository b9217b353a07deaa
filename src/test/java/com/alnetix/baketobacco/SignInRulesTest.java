/*
 * Checks the login, register and reset screens' input rules in the order they are applied. Each
 * click supplies one failing input, and the test reads the latest toast immediately. Only the last
 * step of each test waits, for a refusal that arrives after the click. Every test builds its
 * activity directly with Robolectric instead of passing through the splash.
 */
package com.alnetix.baketobacco;

import android.widget.CheckBox;

import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.activity.RegisterActivity;
import com.alnetix.baketobacco.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The checks the login, register and reset screens make before and after they ask the server. */
public class SignInRulesTest extends AppTest {

    /**
     * Reads only the most recent toast, so every local check must show its toast during the click
     * itself.
     */
    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksPhoneAgreementAndCodeThenShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A ten-digit number fails the phone check, both for login and for a code request.
        type(login, R.id.edt_phone, "1380013800");
        click(login, R.id.btn_login);
        assertToast(login.getString(R.string.qsrsjhm));
        click(login, R.id.tv_get_verification_code);
        assertToast(login.getString(R.string.qsrsjhm));
        type(login, R.id.edt_phone, USER);
        click(login, R.id.btn_login);
        // Once the phone is valid, the agreement checkbox is checked next, before the code.
        assertToast("请选择同意用户协议和隐私政策");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        assertToast(login.getString(R.string.please_enter_verification_code));
        type(login, R.id.edt_verify, "000000");
        click(login, R.id.btn_login);
        // Polls until the toast differs from the code prompt, which means an answer to the login
        // request has arrived; the screen must then stay open and start nothing.
        await(() -> !login.getString(R.string.please_enter_verification_code).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeRequestStartsTheCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, USER);
        click(login, R.id.tv_get_verification_code);
        await(() -> !login.findViewById(R.id.tv_get_verification_code).isEnabled());
        // Right after the request the button is disabled and shows a countdown starting at 180.
        assertEquals("重新获取(180)", ((android.widget.TextView) login.findViewById(R.id.tv_get_verification_code)).getText().toString());
    }

    @Test
    public void registerChecksPasswordsThenTheCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_phone, "13912345678");
        click(register, R.id.txt_zhuce);
        // The order is: password, then confirmation, then whether the two match.
        assertToast(register.getString(R.string.qsrmm));
        type(register, R.id.edt_password, "a1");
        click(register, R.id.txt_zhuce);
        assertToast(register.getString(R.string.qsrqrmm));
        type(register, R.id.edt_confirm_password, "a2");
        click(register, R.id.txt_zhuce);
        assertToast(register.getString(R.string.qrmmbyz));
        type(register, R.id.edt_confirm_password, "a1");
        click(register, R.id.txt_zhuce);
        // Only after matching passwords does the verification row appear.
        await(() -> register.findViewById(R.id.ll_verify).isShown());
        // A two-digit code is refused locally with "请输入正确的验证码".
        type(register, R.id.edt_verification_code, "12");
        click(register, R.id.txt_zhuce);
        assertToast("请输入正确的验证码");
        // A correct code still fails without the agreement checked.
        type(register, R.id.edt_verification_code, sms("13912345678"));
        click(register, R.id.txt_zhuce);
        assertToast("请选择同意用户协议和隐私政策");
    }

    @Test
    public void registeringATakenMobileShowsTheServersMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_phone, USER);
        type(register, R.id.edt_password, "a1");
        type(register, R.id.edt_confirm_password, "a1");
        click(register, R.id.txt_zhuce);
        // USER is already registered, so the refusal text is waited for and the verification row
        // stays hidden.
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.findViewById(R.id.ll_verify).isShown());
    }

    @Test
    public void resetChecksCodeAndPasswordsAndRefusesAWrongCode() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.edt_phone, USER);
        click(reset, R.id.tv_get_verification_code);
        await(() -> reset.findViewById(R.id.ll_password).isShown());
        // "123" is too short and is refused before any request is made.
        type(reset, R.id.edt_verification_code, "123");
        click(reset, R.id.txt_reset);
        assertToast("请输入正确的验证码");
        // A six-digit code that passes the local check but cannot equal the real one: 654321 if
        // the sent code is 123456, otherwise 123456.
        type(reset, R.id.edt_verification_code, sms(USER).equals("123456") ? "654321" : "123456");
        click(reset, R.id.txt_reset);
        assertToast(reset.getString(R.string.please_input_new_password));
        type(reset, R.id.edt_password, "n1");
        click(reset, R.id.txt_reset);
        assertToast(reset.getString(R.string.please_input_password_again));
        type(reset, R.id.edt_confirm_password, "n2");
        click(reset, R.id.txt_reset);
        assertToast("确认密码不一致");
        type(reset, R.id.edt_confirm_password, "n1");
        click(reset, R.id.txt_reset);
        // Only after all local checks pass does the wrong code come back refused as "验证码错误",
        // leaving the screen open.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }
}
