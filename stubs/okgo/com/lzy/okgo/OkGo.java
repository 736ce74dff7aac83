// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry this project reaches serves.
// Only what the app calls: one form POST, sent on a background thread, answered on the main looper.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class OkGo {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Sends the fields as a form POST. The callback gets onStart at once, then onSuccess (HTTP 200)
     * or onError (an IO failure or another status), then onFinish, all on the main looper.
     */
    public static void post(final String url, final Map<String, String> params, final StringCallback callback) {
        callback.onStart(new Request<String, Request>(url, params));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<String> response = send(url, params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null && response.code() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }

    private static Response<String> send(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                in.close();
            }
            connection.disconnect();
            return new Response<>(code, body.toString("UTF-8"), null);
        } catch (IOException e) {
            return new Response<>(-1, null, e);
        }
    }
}
