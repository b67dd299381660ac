// Stand-in for the Qiniu SDK (com.qiniu.android.storage.UploadManager), cloud storage whose real SDK calls
// Qiniu's own hosts: put() sends the file to the upload endpoint of the server stand-in at the app's
// server-address setting (string resource server_url), POST <server_url>upload?key=<key>&token=<token>
// with the raw bytes, and reports on the main thread.
package com.qiniu.android.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {

    public UploadManager() {
    }

    /**
     * Uploads the file at {@code filePath} under {@code key} on a background thread, then calls
     * handler.complete(key, info, json answer) on the main thread; an IO failure gives status -1.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        // The options argument is never read here, unlike the Qiniu SDK, which takes custom
        // parameters, a mime type and progress and cancellation handlers from it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    Context app = ActivityThread.currentApplication();
                    String host = app.getString(app.getResources().getIdentifier("server_url", "string", app.getPackageName()));
                    String url = host + "upload?key=" + URLEncoder.encode(key, "UTF-8")
                            + "&token=" + URLEncoder.encode(token, "UTF-8");
                    byte[] body = readAll(new FileInputStream(new File(filePath)));
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(30000);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        // The file goes as a raw octet-stream body, where the Qiniu SDK's form
                        // upload sends a multipart form carrying the token and key as fields.
                        conn.setRequestProperty("Content-Type", "application/octet-stream");
                        conn.setFixedLengthStreamingMode(body.length);
                        OutputStream out = conn.getOutputStream();
                        try {
                            out.write(body);
                        } finally {
                            out.close();
                        }
                        int status = conn.getResponseCode();
                        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                        String text = in == null ? "" : new String(readAll(in), "UTF-8");
                        try {
                            response = new JSONObject(text);
                        } catch (JSONException e) {
                            response = null;
                        }
                        String error = null;
                        if (status != 200) {
                            error = response != null ? response.optString("error", text) : text;
                        }
                        info = new ResponseInfo(status, error);
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
                final ResponseInfo result = info;
                final JSONObject answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, answer);
                    }
                });
            }
        }, "qiniu-upload-stub");
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }
}
