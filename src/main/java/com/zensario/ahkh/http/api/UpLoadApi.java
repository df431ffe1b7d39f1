/*
 * Upload request. setBody supplies the multipart file part, and the response Bean exposes the
 * uploaded file's full URL.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import okhttp3.MultipartBody;

/**
 * 上传文件
 */
public final class UpLoadApi implements IRequestApi {

    private MultipartBody.Part file;

    public UpLoadApi setBody(MultipartBody.Part part) {
        // Returns this for chaining; the part is kept as the request's file field.
        this.file = part;
        return this;
    }

    @Override
    public String getApi() {
        return "api/common/upload";
    }

    public static final class Bean {
        private String url;
        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }
    }
}
