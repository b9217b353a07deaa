package com.alnetix.baketobacco;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AesUtil;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test on a free loopback port, the
 * baketobacco.server setting pointing at it, and standard output captured for the SMS codes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String USER = "13800138000";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream realOut;

    /** Token lifetime in seconds that the stand-in is started with. */
    protected String tokenSeconds() {
        return "3600";
    }

    @Before
    public void startBackend() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        realOut = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                realOut.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        BackendServer.main(new String[]{String.valueOf(port), tokenSeconds()});
        System.setProperty("baketobacco.server", "http://127.0.0.1:" + port + "/");
        NetRequest.resetToken();
    }

    @After
    public void endTheTestsWork() {
        System.setOut(realOut);
        // The screens' 30 s pollers outlive the test; they stop as their screen's onDestroy would
        // stop them, so they cannot poll the next test's backend.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("com.alnetix.baketobacco.") && thread.getClass().getSimpleName().equals("TimeThread")) {
                Object screen = ReflectionHelpers.getField(thread, "this$0");
                for (String flag : new String[]{"isDestroyed", "esc", "destroyed"}) {
                    try {
                        ReflectionHelpers.setField(screen, flag, true);
                    } catch (RuntimeException noSuchFlag) {
                        // each screen has one of them
                    }
                }
                thread.interrupt();
            }
        }
        // Calls still under way are answered here, not in the next test.
        awaitCalls();
        // Activities of this test stay registered on the default EventBus; the next test gets a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The next test's app sets up Picasso anew.
        Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        picasso.shutdown();
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no call of the app is under way and the main looper has handled the answers. */
    protected static void awaitCalls() {
        OkHttpClient client = ReflectionHelpers.getField(NetRequest.getInstance(), "client");
        await(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The centre colour of the picture that Picasso loaded into the view (not its placeholder or error image). */
    protected static int loaded(ImageView view) {
        await(() -> {
            // Picasso hands on its results in batches, 200 ms of the clock apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** The last SMS code the stand-in printed for this mobile. */
    protected String sms(String mobile) {
        Matcher m = Pattern.compile("SMS " + mobile + " (\\d+)\\R").matcher(printed());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no SMS for " + mobile, code);
        return code;
    }

    /** Starts the app as the launcher does: the MAIN/LAUNCHER entry resolved through the package manager. */
    protected static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Builds the activity that the given one started last, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The laid-out row at the position, once the list has it. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sends a request as another client of the same user would; the stand-in must grant it. */
    protected static void post(String path, String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        String[] answer = new String[1];
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.PIC_URL + path, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                answer[0] = "failed";
            }
        });
        await(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"state\":\"1\""));
    }

    /** Sets the seed user's password through the stand-in's reset path (after signIn, whose SMS code it would hide). */
    protected void setPassword(String password) throws Exception {
        post("auth/app/sendAssignSMS", "mobile", USER);
        post("auth/app/refreshPassword", "mobile", USER, "code", sms(USER), "password", AesUtil.encrypt(password));
    }

    /** Signs in through the app from its start with an SMS code and returns the main screen. */
    protected MainActivity signIn(String mobile) throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        click(splash, R.id.txt_skip);
        Activity login = next(splash);
        type(login, R.id.edt_phone, mobile);
        click(login, R.id.tv_get_verification_code);
        // the whole line, not the first bytes of it
        await(() -> printed().matches("(?s).*SMS " + mobile + " \\d+\\R.*"));
        type(login, R.id.edt_verify, sms(mobile));
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
