/*
 * Stand-in for com.xu.xbase (not served by any registry): the HTTP calls, done with OkHttp. Each
 * call blocks and answers the reply's body.
 */
package com.xu.xbase.bases;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseModelImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String get(String url, Map<String, Object> params, Map<String, String> headers) throws IOException {
        return execute(new Request.Builder().url(withQuery(url, params)).get(), headers);
    }

    public String delete(String url, Map<String, Object> params, Map<String, String> headers) throws IOException {
        return execute(new Request.Builder().url(withQuery(url, params)).delete(), headers);
    }

    /**
     * A form, or a multipart form when one of the values is a File.
     */
    public String post(String url, Map<String, Object> params, Map<String, String> headers) throws IOException {
        boolean multipart = false;
        for (Object value : params.values()) {
            multipart |= value instanceof File;
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = builder.build();
        }
        return execute(new Request.Builder().url(url).post(body), headers);
    }

    public String putJson(String url, String json, Map<String, String> headers) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return execute(new Request.Builder().url(url).put(body), headers);
    }

    private HttpUrl withQuery(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private String execute(Request.Builder builder, Map<String, String> headers) throws IOException {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
