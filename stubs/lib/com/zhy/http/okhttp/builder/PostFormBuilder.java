// Stand-in for okhttputils: builds a form POST, multipart when a file was added.
package com.zhy.http.okhttp.builder;

import android.text.TextUtils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

public class PostFormBuilder extends GetBuilder {
    private final MultipartBuilder files = new MultipartBuilder().type(MultipartBuilder.FORM);
    private boolean hasFile;

    @Override
    public PostFormBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        super.params(params);
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        super.tag(tag);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        // Each file part is typed application/octet-stream here, whereas the library guesses the
        // media type from the file name.
        files.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        hasFile = true;
        return this;
    }

    @Override
    public RequestCall build() {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (TextUtils.isEmpty(e.getKey())) continue;
                form.add(e.getKey(), e.getValue());
                files.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        RequestBody body = hasFile ? files.build() : form.build();
        return new RequestCall(new Request.Builder().url(url).tag(tag).post(body).build());
    }
}
