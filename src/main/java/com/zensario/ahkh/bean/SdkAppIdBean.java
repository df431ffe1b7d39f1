/*
 * Holds the ids and keys for each SDK as read-only strings, and one init flag per SDK as
 * write-only booleans; in this class, toString is the only place the flags are read. The strings
 * come from stored page configuration, while the flags record each setup result.
 */
package com.zensario.ahkh.bean;

/**
 * 各广告 SDK 的 appid（H5 页面保存在 sdk_config 下）与初始化结果
 */
public class SdkAppIdBean {

    /**
     * Fourteen strings cover ten SDKs: four of them pair an id with a secret or key, and the other
     * six have an id alone.
     */
    private String kusiahouAppid;
    private String baiduAppid;
    private String ylhAppid;
    private String sigmobAppid;
    private String csjAppid;
    private String xwAppid;
    private String xwSecret;
    private String xlxAppid;
    private String xlxSecret;
    private String mgAppid;
    private String mgSecret;
    private String beiziAppid;
    private String takuAppid;
    private String takuAppkey;

    /**
     * One flag per SDK, in the same order as the id fields; each starts false and has only a
     * setter.
     */
    private boolean initKs;
    private boolean initBd;
    private boolean initYlh;
    private boolean initSigmob;
    private boolean initCsj;
    private boolean initXw;
    private boolean initXlx;
    private boolean initMg;
    private boolean initBeizi;
    private boolean initTaku;

    /**
     * Each getter returns null if its id was never filled.
     */
    public String getKusiahouAppid() {
        return kusiahouAppid;
    }

    public String getBaiduAppid() {
        return baiduAppid;
    }

    public String getYlhAppid() {
        return ylhAppid;
    }

    public String getSigmobAppid() {
        return sigmobAppid;
    }

    public String getCsjAppid() {
        return csjAppid;
    }

    public String getXwAppid() {
        return xwAppid;
    }

    public String getXwSecret() {
        return xwSecret;
    }

    public String getXlxAppid() {
        return xlxAppid;
    }

    public String getXlxSecret() {
        return xlxSecret;
    }

    public String getMgAppid() {
        return mgAppid;
    }

    public String getMgSecret() {
        return mgSecret;
    }

    public String getBeiziAppid() {
        return beiziAppid;
    }

    public String getTakuAppid() {
        return takuAppid;
    }

    public String getTakuAppkey() {
        return takuAppkey;
    }

    public void setInitKs(boolean initKs) {
        this.initKs = initKs;
    }

    public void setInitBd(boolean initBd) {
        this.initBd = initBd;
    }

    public void setInitYlh(boolean initYlh) {
        this.initYlh = initYlh;
    }

    public void setInitSigmob(boolean initSigmob) {
        this.initSigmob = initSigmob;
    }

    public void setInitCsj(boolean initCsj) {
        this.initCsj = initCsj;
    }

    public void setInitXw(boolean initXw) {
        this.initXw = initXw;
    }

    public void setInitXlx(boolean initXlx) {
        this.initXlx = initXlx;
    }

    public void setInitMg(boolean initMg) {
        this.initMg = initMg;
    }

    public void setInitBeizi(boolean initBeizi) {
        this.initBeizi = initBeizi;
    }

    public void setInitTaku(boolean initTaku) {
        this.initTaku = initTaku;
    }

    @Override
    public String toString() {
        // Prints all 24 fields, ids first and then flags; strings are wrapped in single quotes, so
        // a null string shows as 'null', while flags print true or false.
        return "SdkAppIdBean{"
                + "kusiahouAppid='" + kusiahouAppid + "'"
                + ", baiduAppid='" + baiduAppid + "'"
                + ", ylhAppid='" + ylhAppid + "'"
                + ", sigmobAppid='" + sigmobAppid + "'"
                + ", csjAppid='" + csjAppid + "'"
                + ", xwAppid='" + xwAppid + "'"
                + ", xwSecret='" + xwSecret + "'"
                + ", xlxAppid='" + xlxAppid + "'"
                + ", xlxSecret='" + xlxSecret + "'"
                + ", mgAppid='" + mgAppid + "'"
                + ", mgSecret='" + mgSecret + "'"
                + ", beiziAppid='" + beiziAppid + "'"
                + ", takuAppid='" + takuAppid + "'"
                + ", takuAppkey='" + takuAppkey + "'"
                + ", initKs=" + initKs
                + ", initBd=" + initBd
                + ", initYlh=" + initYlh
                + ", initSigmob=" + initSigmob
                + ", initCsj=" + initCsj
                + ", initXw=" + initXw
                + ", initXlx=" + initXlx
                + ", initMg=" + initMg
                + ", initBeizi=" + initBeizi
                + ", initTaku=" + initTaku
                + "}";
    }
}
