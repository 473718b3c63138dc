/*
 * Wraps one upload as a Volley Request<String>: upload queues it under the caller's tag, and the
 * queue then asks for headers, body and content type. The raw reply passes unchanged through
 * parseResponse to deliverResponse, which decodes it; success and failure both end at the single
 * ResultCallback.
 */
package com.android.tools;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a file to the backend (ApiUrls.UPLOAD_IMAGE) as the raw request body. It goes through the
 * app's request queue, so the file is read and sent off the main thread and the callback runs on
 * the main looper: on code 0 the image's url is set first, then onSuccess; else onError.
 */
public class FileUploader extends Request<String> {

    private final File file;
    private final ImageInfo imageInfo;
    private final ResultCallback callback;

    private FileUploader(File file, ImageInfo imageInfo, final ResultCallback callback) {
        super(Method.POST, ApiUrls.baseUrl + ApiUrls.UPLOAD_IMAGE, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures never reach deliverResponse; they land here, with the
                // error's message used both as the text and inside ErrorInfo.
                callback.onError(error.getMessage(), new ErrorInfo(error.statusCode, error.getMessage()));
            }
        });
        this.file = file;
        this.imageInfo = imageInfo;
        this.callback = callback;
    }

    public static void upload(File file, ImageInfo imageInfo, ResultCallback callback, String tag) {
        RequestHelper.addRequest(new FileUploader(file, imageInfo, callback), tag);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Without a stored token the map stays empty and the request carries no token header.
        if (AppApplication.userToken != null) {
            headers.put("token", AppApplication.userToken);
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        // The array is sized once from the file length and readFully fills it exactly; a file that
        // is shorter by the time it is read ends with an EOFException.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            // getBody declares no checked exception, so the read failure is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getBodyContentType() {
        // Declared as JPEG whatever the file actually holds.
        return "image/jpeg";
    }

    @Override
    protected String parseResponse(String body) {
        return body;
    }

    @Override
    protected void deliverResponse(String response) {
        // The body is a JSON envelope whose data field carries the url on code 0 and the failure
        // text otherwise, so the same field feeds both branches.
        ApiResponse<String> reply = new Gson().fromJson(response, new TypeToken<ApiResponse<String>>() {
        }.getType());
        if (reply.getCode() == 0) {
            imageInfo.setUrl(reply.getData());
            callback.onSuccess(reply.getData());
        } else {
            callback.onError(reply.getData(), new ErrorInfo(reply.getCode(), reply.getData()));
        }
    }
}
