// Stand-in: a small working Volley request queue. Runs each request over HttpURLConnection on a
// worker thread and delivers the answer or the error on the main looper; cancelAll drops every
// request of a tag that has not been delivered yet.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work starts as soon as a request is added, with no start() call, no cache and no retries.
 * Volley's queue dispatches only after start() and retries on timeout.
 */
public class RequestQueue {

    private final ExecutorService workers = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();

    public <T> Request<T> add(final Request<T> request) {
        pending.add(request);
        workers.execute(() -> perform(request));
        return request;
    }

    /**
     * A null tag is silently ignored here; Volley's cancelAll throws IllegalArgumentException for
     * a null tag.
     */
    public void cancelAll(Object tag) {
        for (Request<?> request : pending) {
            if (tag != null && tag.equals(request.getTag())) {
                request.cancel();
                pending.remove(request);
            }
        }
    }

    /** Requests added and not yet delivered. */
    public int getPendingCount() {
        return pending.size();
    }

    private <T> void perform(final Request<T> request) {
        T result = null;
        VolleyError error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (request.getMethod() == Request.Method.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body == null ? new byte[0] : body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            if (status >= 200 && status < 300) {
                result = request.parseResponse(text);
            } else {
                error = new VolleyError("HTTP " + status + ": " + text, status);
            }
        } catch (Exception e) {
            error = new VolleyError(e);
        }
        final T response = result;
        final VolleyError failure = error;
        mainHandler.post(() -> {
            boolean live = pending.remove(request);
            if (!live || request.isCanceled()) {
                return;
            }
            if (failure != null) {
                request.deliverError(failure);
            } else {
                request.deliverResponse(response);
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
