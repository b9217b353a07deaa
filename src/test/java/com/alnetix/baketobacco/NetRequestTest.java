/*
 * Tests NetRequest's asynchronous JSON post against the app's test server, with tokens that expire
 * after one second so that a short sleep makes them stale. The post helper sends one request and
 * records whichever callback arrives: the result string or the IOException. Each callback also
 * checks that it runs on the main looper. The tests must keep their order of steps: sign in,
 * optionally spoil the refresh token, sleep past the token's life, then post.
 */
package com.alnetix.baketobacco;

import android.os.Looper;

import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.PreferenceUtil;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NetRequest's token refresh, its RE_LOGIN path, and how it calls back. Tokens live one second here. */
public class NetRequestTest extends AppTest {

    @Override
    protected String tokenSeconds() {
        // Tokens last one second, so each 1500 ms sleep below leaves the signed-in token expired.
        return "1";
    }

    private static AtomicReference<Object> post(String url) {
        // Holds either a String (success) or an IOException (failure); it stays null until a
        // callback fires.
        AtomicReference<Object> answer = new AtomicReference<>();
        NetRequest.getInstance().inner_postJsonAsync(url, Collections.singletonMap("groupType", "1"), new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                // Callbacks must be delivered on the main thread, not on the HTTP worker thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answer.set(result);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                assertNotNull(request);
                answer.set(e);
            }
        });
        // Blocks until one of the callbacks has stored something, so the caller reads a settled
        // answer.
        await(() -> answer.get() != null);
        return answer;
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        signIn(USER);
        // Read before the sleep so the last assertion can show that the refresh replaced the
        // stored token.
        String token = PreferenceUtil.getString("token", "");
        Thread.sleep(1500);
        Object answer = post(Config.NewAPI.GROUP_LIST).get();
        // The raw answer is the failure message, so an IOException or an error body shows up in
        // the report.
        assertTrue(String.valueOf(answer), answer instanceof String && ((String) answer).contains("\"code\":200"));
        assertNotEquals(token, PreferenceUtil.getString("token", ""));
    }

    @Test
    public void aFailedRefreshSendsTheUserBackToLogin() throws Exception {
        MainActivity main = signIn(USER);
        // A refresh token the server cannot know makes the refresh fail once the access token has
        // expired.
        PreferenceUtil.commitString("refreshToken", "unknown");
        NetRequest.resetToken();
        Thread.sleep(1500);
        assertTrue(post(Config.NewAPI.GROUP_LIST).get() instanceof IOException);
        await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default "x" comes back only if the key is absent, so "" proves the value was stored
        // as empty.
        assertEquals("", PreferenceUtil.getString("userId", "x"));
        assertEquals("", PreferenceUtil.getString("token", "x"));
    }

    @Test
    public void aThrowingCallbackIsCaughtAndTransportErrorsReachRequestFailure() {
        // This callback throws from requestSuccess; the post that follows still gets a String,
        // which shows the throw was contained.
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GET_APP_VERSION, null, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                throw new Exception("parse error");
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }
        });
        assertTrue(post(Config.NewAPI.GET_APP_VERSION).get() instanceof String);
        // Loopback port 1 refuses connections, so this post must end in requestFailure with an
        // IOException.
        System.setProperty("baketobacco.server", "http://127.0.0.1:1/");
        assertTrue(post(Config.NewAPI.GET_APP_VERSION).get() instanceof IOException);
    }
}
