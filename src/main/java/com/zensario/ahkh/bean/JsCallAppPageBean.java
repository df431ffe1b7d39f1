/*
 * Only the name and package have getters, for reading; the download, install and version fields
 * have setters only.
 */
package com.zensario.ahkh.bean;

/**
 * 检测应用是否安装、是否已下载的一项（页面传来，回传给页面）
 */
public class JsCallAppPageBean {

    private String appName;
    private String appPackName;
    /**
     * These status fields are strings, not booleans, so the caller chooses their text form.
     */
    private String isDownLoad;
    private String isInstall;
    private String appVersionName;
    private String appVersionCode;

    public String getAppName() {
        return appName;
    }

    public String getAppPackName() {
        return appPackName;
    }

    public void setIsDownLoad(String isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public void setIsInstall(String isInstall) {
        this.isInstall = isInstall;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
}
