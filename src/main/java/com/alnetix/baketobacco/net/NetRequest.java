/*
 * Sends every API call as an asynchronous POST through one shared OkHttpClient and hands results
 * back on the main thread. Each public method builds a body and calls route to swap in the
 * configured host; send then attaches the current token and enqueues the call. A 401 reply makes
 * send call refresh, which trades the saved refreshToken for new tokens under a lock and then
 * resends the request. If the refresh fails, a sticky RE_LOGIN event goes out and the caller gets
 * requestFailure. Token state lives in static fields loaded from preferences by resetToken.
 */
package com.alnetix.baketobacco.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.ImgModel;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：所有接口都是 POST，回调在主线程。
 * 请求头带本地保存的 token；服务器以 401 表示 token 失效时，用 refreshToken 换新 token 后重发一次，
 * 换取失败则发出粘性 RE_LOGIN 事件，由 BaseActivity 处理重新登录。
 * 接口地址的主机由系统属性 baketobacco.server 决定（如 http://127.0.0.1:8080/），未设置时用 Config 的主机，路径不变。
 */
public class NetRequest {
    private static final String TAG = "NetRequest";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String AUTH_HEADER = "Authorization";
    /**
     * Static, so every request reads the same token pair; resetToken loads it, and a successful
     * refresh replaces it.
     */
    private static NetRequest instance;
    private static String token;
    private static String refreshToken;

    /**
     * One client serves all calls so connections are pooled; a connect over 15 s or a read over 30
     * s ends in onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Both callbacks are posted to the main looper, so handlers may touch views directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * requestSuccess receives the raw body of any non-401 reply, including error statuses;
     * anything it throws is logged and never turned into requestFailure.
     */
    public interface DataCallBack {
        void requestSuccess(String result) throws Exception;

        void requestFailure(Request request, IOException e);
    }

    public static synchronized NetRequest getInstance() {
        if (instance == null) {
            instance = new NetRequest();
            resetToken();
        }
        return instance;
    }

    /**
     * 登录后重新读取保存的 token
     */
    public static synchronized void resetToken() {
        // Both fall back to an empty string when nothing has been saved, and the Authorization
        // header is then sent empty.
        token = PreferenceUtil.getString(Config.Constant.TOKEN, "");
        refreshToken = PreferenceUtil.getString(Config.Constant.REFRESH_TOKEN, "");
    }

    /**
     * JSON 请求，params 可以为 null
     */
    public void inner_postJsonAsync(String url, Map<String, ?> params, DataCallBack callBack) {
        // A null map is sent as {}, so the server always gets a JSON object.
        String json = GsonUtil.GsonString(params == null ? new HashMap<String, Object>() : params);
        send(new Request.Builder().url(route(url, null)).post(RequestBody.create(JSON, json)), callBack);
    }

    /**
     * 第一个 map 作为 URL 参数，第二个 map 作为 JSON 请求体
     */
    public void inner_postJsonAsync(String url, Map<String, String> queryParams, Map<String, String> bodyParams, DataCallBack callBack) {
        // Unlike the overload above, a null bodyParams is not replaced; a null queryParams adds
        // nothing to the URL.
        send(new Request.Builder().url(route(url, queryParams)).post(RequestBody.create(JSON, GsonUtil.GsonString(bodyParams))), callBack);
    }

    /**
     * 表单 + 文件上传，每张图片按压缩后的文件上传，字段名为 fileKey
     */
    public void inner_postMultipartAsync(String url, Map<String, ?> params, String fileKey, List<ImgModel> files, DataCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null. Each value goes through String.valueOf, so a null value is sent
        // as the text null.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Every image shares the field name fileKey, so the server receives repeated parts. Each
        // file is read when the body is written, after this method returns, so it must still exist
        // then.
        for (ImgModel img : files) {
            File file = new File(img.getCompressedPath());
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        send(new Request.Builder().url(route(url, null)).post(body.build()), callBack);
    }

    /**
     * 把地址的主机换成设置的服务器，保留路径；图片和安装包的下载也经过这里
     */
    public static HttpUrl route(String url, Map<String, String> query) {
        String server = System.getProperty("baketobacco.server", Config.NewAPI.PIC_URL);
        HttpUrl.Builder builder = HttpUrl.get(server).newBuilder(HttpUrl.get(url).encodedPath().substring(1));
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                // addQueryParameter encodes keys and values, so they may contain spaces or &.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private void send(final Request.Builder builder, final DataCallBack callBack) {
        // Captures the token this request used, so refresh can tell whether another request has
        // already replaced it.
        final String usedToken = token;
        // header replaces any existing value rather than adding one, so a resend from the same
        // builder carries the refreshed token.
        final Request request = builder.header(AUTH_HEADER, usedToken).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts reach requestFailure on the main thread.
                fail(request, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only 401 is handled specially; every other status, such as 500, goes to
                    // requestSuccess with its body.
                    if (response.code() == 401) {
                        // refresh blocks this OkHttp callback thread while it makes its own
                        // synchronous call.
                        if (refresh(usedToken)) {
                            send(builder, callBack);
                        } else {
                            // The event is sticky, so an activity that registers with EventBus
                            // later still receives the re-login request.
                            EventBus.getDefault().postSticky(new EventModel(EventType.RE_LOGIN, ""));
                            fail(request, new IOException("token expired"), callBack);
                        }
                        return;
                    }
                    succeed(response.body().string(), callBack);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return above.
                    response.close();
                }
            }
        });
    }

    /**
     * 用 refreshToken 换新 token；别的请求已经换过时直接返回 true
     */
    private synchronized boolean refresh(String expiredToken) {
        // Requests that failed with the same token queue on this lock. The first one refreshes,
        // and the rest find that token has changed and simply resend. For example, if A and B both
        // used t1 and A swaps in t2, B then sees t1 differs from t2 and returns true without
        // calling the server.
        if (!expiredToken.equals(token)) {
            return true;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("refreshToken", refreshToken);
            // The call goes through client directly instead of send, so it carries no
            // Authorization header, and a 401 here cannot start another refresh.
            Request request = new Request.Builder().url(route(Config.NewAPI.REFRESH_TOKEN, null))
                    .post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                JSONObject result = new JSONObject(response.body().string());
                // optString gives an empty string when code is missing, which also counts as
                // failure.
                if (!"200".equals(result.optString("code"))) {
                    return false;
                }
                JSONObject data = result.getJSONObject("data");
                // The tokens are saved first, then resetToken reloads the static fields from
                // preferences, so memory and storage agree.
                PreferenceUtil.commitString(Config.Constant.TOKEN, data.getString("token"));
                PreferenceUtil.commitString(Config.Constant.REFRESH_TOKEN, data.getString("refreshToken"));
                resetToken();
                return true;
            }
        } catch (Exception e) {
            // Any exception, whether from the network, a non-JSON body or a missing data field,
            // ends as false and so leads to a re-login.
            Log.e(TAG, "refresh token", e);
            return false;
        }
    }

    private void succeed(final String result, final DataCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors thrown by the caller's handler, such as parse failures, are logged
                    // here and never reach requestFailure.
                    callBack.requestSuccess(result);
                } catch (Exception e) {
                    Log.e(TAG, "requestSuccess", e);
                }
            }
        });
    }

    private void fail(final Request request, final IOException e, final DataCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.requestFailure(request, e);
            }
        });
    }
}
