/*
 * Describes a request to api/user/update_user. The three setters fill box_device_id, device_id and
 * box_user_id, and each returns this so calls chain; getApi supplies the path the request goes to.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class BindBoxAppApi implements IRequestApi {
    private String box_device_id;
    private String device_id;
    private String box_user_id;

    public BindBoxAppApi setBox_device_id(String box_device_id) {
        this.box_device_id = box_device_id;
        return this;
    }

    public BindBoxAppApi setBox_user_id(String box_user_id) {
        this.box_user_id = box_user_id;
        return this;
    }

    public BindBoxAppApi setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/update_user";
    }
}
