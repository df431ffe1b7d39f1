/*
 * A flat message object for every page request: action names the request, and each request uses
 * only its own group of fields, leaving the others at null, false or 0 when their keys are absent.
 * Values are read through getters, and the class has no setters.
 */
package com.zensario.ahkh.bean;

import java.util.List;

/**
 * H5 页面发来的消息（由 Gson 解析，字段名即页面的键）
 */
public class JsCallBean {

    /**
     * Names the request; the other fields carry meaning only for the action that uses them.
     */
    private String action;
    private String jsTag;
    /**
     * Ad fields: an id, a tag, and whether a reward applies.
     */
    private String adId;
    private String adTag;
    private boolean showAdReward;
    private String jsData;
    /**
     * Alert fields: a message, two button labels, and whether the dialog can be cancelled.
     */
    private String alertMsg;
    private String alertLeftText;
    private String alertRightText;
    private boolean alertCancelable;
    private String appPackName;
    /**
     * Storage fields: one key with a value in three typed forms; the request decides which form is
     * meant.
     */
    private String key;
    private String valueString;
    private int valueInt;
    private boolean valueBoolean;
    /**
     * Page-opening fields: an address, a class name, a name to show, a numeric class id, and
     * whether to show a title.
     */
    private String url;
    private String className;
    private String showName;
    private int classId;
    private boolean showTitle;
    private String data;
    /**
     * Download fields: a version name, a forced flag, a change log, and either one url with a name
     * or a list of entries.
     */
    private String downVersionName;
    private boolean downEnforce;
    private String downLog;
    private String downloadUrl;
    private String downloadName;
    private List<DownLoadList> downLoadList;
    /**
     * Kept as a raw string; it is not turned into objects here.
     */
    private String checkInstallAppList;
    /**
     * Payment and authorization data, passed through as raw strings.
     */
    private String aliAuth;
    private String payInfo;
    /**
     * Split payment fields, all kept as strings, the timestamp included.
     */
    private String wxAppid;
    private String wxPartnerid;
    private String wxPrepayid;
    private String wxNoncestr;
    private String wxTimestamp;
    private String wxPackage;
    private String wxSign;
    private String wxQuery;
    /**
     * Fields for opening another app: scheme, port, path and parameter, all strings.
     */
    private String openScheme;
    private String openPort;
    private String openPath;
    private String openParam;
    /**
     * Fields prefixed csj carry a raw JSON string, paging (page, count, order), filters (ids,
     * category, query, fuzzy match), counts named total, free set and lock set, and one id, index
     * and state.
     */
    private String csjDramaJson;
    private int csjTotal;
    private int csjFreeSet;
    private int csjLockSet;
    private int csjPage;
    private int csjCount;
    private boolean csjOrder;
    private String csjDramaIds;
    private String csjCategory;
    private String csjQuery;
    private boolean csjIsFuzzy;
    private int csjDramaEvent;
    /**
     * The only long field, so ids beyond the int range survive parsing.
     */
    private long csjId;
    private int csjIndex;
    private boolean csjState;
    private int csjGetFreeSet;

    public String getAction() {
        return action;
    }

    public String getJsTag() {
        return jsTag;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTag() {
        return adTag;
    }

    public boolean isShowAdReward() {
        return showAdReward;
    }

    public String getJsData() {
        return jsData;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getAlertLeftText() {
        return alertLeftText;
    }

    public String getAlertRightText() {
        return alertRightText;
    }

    public boolean isAlertCancelable() {
        return alertCancelable;
    }

    public String getAppPackName() {
        return appPackName;
    }

    public String getKey() {
        return key;
    }

    public String getValueString() {
        return valueString;
    }

    public int getValueInt() {
        return valueInt;
    }

    public boolean isValueBoolean() {
        return valueBoolean;
    }

    public String getUrl() {
        return url;
    }

    public String getClassName() {
        return className;
    }

    public String getShowName() {
        return showName;
    }

    public int getClassId() {
        return classId;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public String getData() {
        return data;
    }

    public String getDownVersionName() {
        return downVersionName;
    }

    /**
     * isDownEnforce and getDownEnforce return the same field, so either name works for callers.
     */
    public boolean isDownEnforce() {
        return downEnforce;
    }

    public boolean getDownEnforce() {
        return downEnforce;
    }

    public String getDownLog() {
        return downLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadName() {
        return downloadName;
    }

    /**
     * Null when the page sends no list.
     */
    public List<DownLoadList> getDownLoadList() {
        return downLoadList;
    }

    public String getCheckInstallAppList() {
        return checkInstallAppList;
    }

    public String getAliAuth() {
        return aliAuth;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public String getWxPartnerid() {
        return wxPartnerid;
    }

    public String getWxPrepayid() {
        return wxPrepayid;
    }

    public String getWxNoncestr() {
        return wxNoncestr;
    }

    public String getWxTimestamp() {
        return wxTimestamp;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public String getWxSign() {
        return wxSign;
    }

    public String getWxQuery() {
        return wxQuery;
    }

    public String getOpenScheme() {
        return openScheme;
    }

    public String getOpenPort() {
        return openPort;
    }

    public String getOpenPath() {
        return openPath;
    }

    public String getOpenParam() {
        return openParam;
    }

    public String getCsjDramaJson() {
        return csjDramaJson;
    }

    public int getCsjTotal() {
        return csjTotal;
    }

    public int getCsjFreeSet() {
        return csjFreeSet;
    }

    public int getCsjLockSet() {
        return csjLockSet;
    }

    public int getCsjPage() {
        return csjPage;
    }

    public int getCsjCount() {
        return csjCount;
    }

    public boolean isCsjOrder() {
        return csjOrder;
    }

    public String getCsjDramaIds() {
        return csjDramaIds;
    }

    public String getCsjCategory() {
        return csjCategory;
    }

    public String getCsjQuery() {
        return csjQuery;
    }

    public boolean isCsjIsFuzzy() {
        return csjIsFuzzy;
    }

    public int getCsjDramaEvent() {
        return csjDramaEvent;
    }

    public long getCsjId() {
        return csjId;
    }

    public int getCsjIndex() {
        return csjIndex;
    }

    public boolean isCsjState() {
        return csjState;
    }

    public int getCsjGetFreeSet() {
        return csjGetFreeSet;
    }

    /**
     * 批量下载中的一个应用
     */
    public static class DownLoadList {

        /**
         * An entry of downLoadList: apk is a public field, while downloadName has only a getter.
         */
        public String apk;
        private String downloadName;

        public String getDownloadName() {
            return downloadName;
        }
    }
}
