/*
 * Posts a request to the post_task endpoint and models the app configuration that comes back as a
 * tree of plain holders. Bean is the root: it holds home layout ints, a debug flag, a load URL, ad
 * settings, app release data, tab bar styling and a list of tab pages. No class here holds logic
 * or checks values, so validating anything is up to the code that reads them.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    desc   : 应用配置接口
 */
public final class AppConfigInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/guanggaoxin/post_task";
    }

    private String id;

    /**
     * Root of the response. Its field names keep the snake_case style. Four of its fields reuse
     * the name of the nested type they hold, which Java allows because type names and variable
     * names are resolved separately.
     */
    public static final class Bean {
        /**
         * Primitive fields start at 0, and is_debug starts at false, so an absent value reads as 0
         * or false, never null.
         */
        private int home_type;
        private int home_tab_type;
        private boolean is_debug;
        private String load_url;
        private ad_set ad_set;
        private app_info app_info;
        private tab_home_styles tab_home_styles;
        /**
         * Stays null, not empty, until a list is set, so callers that iterate over it must check
         * for null first.
         */
        private List<tab_home_page> tab_home_page;

        public int getHome_type() {
            return home_type;
        }

        public int getHome_tab_type() {
            return home_tab_type;
        }

        /**
         * Named after the field itself rather than with a get prefix; the matching setter is
         * setIs_debug.
         */
        public boolean is_debug() {
            return is_debug;
        }

        public String getLoad_url() {
            return load_url;
        }

        public ad_set getAd_set() {
            return ad_set;
        }

        public app_info getApp_info() {
            return app_info;
        }

        public tab_home_styles getTab_home_styles() {
            return tab_home_styles;
        }

        /**
         * Returns the held list directly, not a copy, so a caller's changes to it show up in this
         * Bean.
         */
        public List<tab_home_page> getTab_home_page() {
            return tab_home_page;
        }

        /**
         * Every Bean field has a setter, so a config can be built or changed in code as well as
         * read.
         */
        public void setHome_type(int home_type) {
            this.home_type = home_type;
        }

        public void setHome_tab_type(int home_tab_type) {
            this.home_tab_type = home_tab_type;
        }

        public void setIs_debug(boolean is_debug) {
            this.is_debug = is_debug;
        }

        public void setLoad_url(String load_url) {
            this.load_url = load_url;
        }

        public void setAd_set(ad_set ad_set) {
            this.ad_set = ad_set;
        }

        public void setApp_info(app_info app_info) {
            this.app_info = app_info;
        }

        public void setTab_home_styles(tab_home_styles tab_home_styles) {
            this.tab_home_styles = tab_home_styles;
        }

        public void setTab_home_page(List<tab_home_page> tab_home_page) {
            this.tab_home_page = tab_home_page;
        }
    }

    /**
     * Ad settings. There are app ids for several SDKs, and some ids have a matching secret. Each
     * ad slot (splash, interstitial, reward, native and banner) pairs a String id with an int
     * type, and the banner also has an int height. The accessors come in a different order from
     * the fields, beginning with tobid_appid.
     */
    public static final class ad_set {
        /**
         * App ids are kept as Strings exactly as set. Only the xw_, xlx_ and wx_ prefixes also
         * have a secret field alongside.
         */
        private String bd_appid;
        private String ylh_appid;
        private String csj_appid;
        private String ks_appid;
        private String csj_appjson;
        private String bd_novel_appid;
        private String xw_appid;
        private String xw_appsecret;
        private String xlx_appid;
        private String xlx_appsecret;
        private String wx_appid;
        private String wx_secret;
        private String um_appid;
        private String bugly_appid;
        /**
         * Each slot's id is a String that stays null when unset, while its type is an int that
         * starts at 0. This means a missing type cannot be told apart from a real type of 0.
         */
        private String ad_splash_id;
        private int ad_splash_type;
        private String ad_interstitial_id;
        private int ad_interstitial_type;
        private String ad_reward_id;
        private int ad_reward_type;
        private String ad_native_id;
        private int ad_native_type;
        private String ad_banner_id;
        private int ad_banner_type;
        private int ad_banner_height;
        private String tobid_appid;
        /**
         * Three booleans that default to false and one int that defaults to 0, so unset values
         * read as off or 0 rather than null.
         */
        private boolean csj_support_multi_process;
        private boolean csj_allow_show_notify;
        private boolean csj_use_mediation;
        private int csj_theme_status;

        public String getTobid_appid() {
            return tobid_appid;
        }

        public void setTobid_appid(String tobid_appid) {
            this.tobid_appid = tobid_appid;
        }

        /**
         * Every field has its own get and set pair, so any single value can be replaced after the
         * object is filled.
         */
        public String getBd_appid() {
            return bd_appid;
        }

        public void setBd_appid(String bd_appid) {
            this.bd_appid = bd_appid;
        }

        public String getYlh_appid() {
            return ylh_appid;
        }

        public void setYlh_appid(String ylh_appid) {
            this.ylh_appid = ylh_appid;
        }

        public String getKs_appid() {
            return ks_appid;
        }

        public void setKs_appid(String ks_appid) {
            this.ks_appid = ks_appid;
        }

        public String getCsj_appid() {
            return csj_appid;
        }

        public void setCsj_appid(String csj_appid) {
            this.csj_appid = csj_appid;
        }

        public String getCsj_appjson() {
            return csj_appjson;
        }

        public void setCsj_appjson(String csj_appjson) {
            this.csj_appjson = csj_appjson;
        }

        public String getBd_novel_appid() {
            return bd_novel_appid;
        }

        public void setBd_novel_appid(String bd_novel_appid) {
            this.bd_novel_appid = bd_novel_appid;
        }

        public String getXw_appid() {
            return xw_appid;
        }

        public void setXw_appid(String xw_appid) {
            this.xw_appid = xw_appid;
        }

        public String getXw_appsecret() {
            return xw_appsecret;
        }

        public void setXw_appsecret(String xw_appsecret) {
            this.xw_appsecret = xw_appsecret;
        }

        public String getXlx_appid() {
            return xlx_appid;
        }

        public void setXlx_appid(String xlx_appid) {
            this.xlx_appid = xlx_appid;
        }

        public String getXlx_appsecret() {
            return xlx_appsecret;
        }

        public void setXlx_appsecret(String xlx_appsecret) {
            this.xlx_appsecret = xlx_appsecret;
        }

        public String getWx_appid() {
            return wx_appid;
        }

        public void setWx_appid(String wx_appid) {
            this.wx_appid = wx_appid;
        }

        public String getWx_secret() {
            return wx_secret;
        }

        public void setWx_secret(String wx_secret) {
            this.wx_secret = wx_secret;
        }

        public String getUm_appid() {
            return um_appid;
        }

        public void setUm_appid(String um_appid) {
            this.um_appid = um_appid;
        }

        public String getBugly_appid() {
            return bugly_appid;
        }

        public void setBugly_appid(String bugly_appid) {
            this.bugly_appid = bugly_appid;
        }

        public boolean isCsj_support_multi_process() {
            return csj_support_multi_process;
        }

        public void setCsj_support_multi_process(boolean csj_support_multi_process) {
            this.csj_support_multi_process = csj_support_multi_process;
        }

        public boolean isCsj_allow_show_notify() {
            return csj_allow_show_notify;
        }

        public void setCsj_allow_show_notify(boolean csj_allow_show_notify) {
            this.csj_allow_show_notify = csj_allow_show_notify;
        }

        public boolean isCsj_use_mediation() {
            return csj_use_mediation;
        }

        public void setCsj_use_mediation(boolean csj_use_mediation) {
            this.csj_use_mediation = csj_use_mediation;
        }

        public int getCsj_theme_status() {
            return csj_theme_status;
        }

        public void setCsj_theme_status(int csj_theme_status) {
            this.csj_theme_status = csj_theme_status;
        }

        public String getAd_splash_id() {
            return ad_splash_id;
        }

        public void setAd_splash_id(String ad_splash_id) {
            this.ad_splash_id = ad_splash_id;
        }

        public int getAd_splash_type() {
            return ad_splash_type;
        }

        public void setAd_splash_type(int ad_splash_type) {
            this.ad_splash_type = ad_splash_type;
        }

        public String getAd_interstitial_id() {
            return ad_interstitial_id;
        }

        public void setAd_interstitial_id(String ad_interstitial_id) {
            this.ad_interstitial_id = ad_interstitial_id;
        }

        public int getAd_interstitial_type() {
            return ad_interstitial_type;
        }

        public void setAd_interstitial_type(int ad_interstitial_type) {
            this.ad_interstitial_type = ad_interstitial_type;
        }

        public String getAd_reward_id() {
            return ad_reward_id;
        }

        public void setAd_reward_id(String ad_reward_id) {
            this.ad_reward_id = ad_reward_id;
        }

        public int getAd_reward_type() {
            return ad_reward_type;
        }

        public void setAd_reward_type(int ad_reward_type) {
            this.ad_reward_type = ad_reward_type;
        }

        public String getAd_native_id() {
            return ad_native_id;
        }

        public void setAd_native_id(String ad_native_id) {
            this.ad_native_id = ad_native_id;
        }

        public int getAd_native_type() {
            return ad_native_type;
        }

        public void setAd_native_type(int ad_native_type) {
            this.ad_native_type = ad_native_type;
        }

        public String getAd_banner_id() {
            return ad_banner_id;
        }

        public void setAd_banner_id(String ad_banner_id) {
            this.ad_banner_id = ad_banner_id;
        }

        public int getAd_banner_type() {
            return ad_banner_type;
        }

        public void setAd_banner_type(int ad_banner_type) {
            this.ad_banner_type = ad_banner_type;
        }

        /**
         * Like the type fields, the banner height is an int that reads 0 when never set. This
         * class fixes no unit for it.
         */
        public int getAd_banner_height() {
            return ad_banner_height;
        }

        public void setAd_banner_height(int ad_banner_height) {
            this.ad_banner_height = ad_banner_height;
        }
    }

    /**
     * App release data: text content, a package name, a download URL, an int version code and an
     * int enforce value, all stored as given with no checks.
     */
    public static final class app_info {
        private String content;
        private String pname;
        private String downloadurl;
        /**
         * Ints, so a missing version code or enforce value reads as 0. No comparison against an
         * installed version happens in this class.
         */
        private int versioncode;
       private int enforce;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public int getVersioncode() {
            return versioncode;
        }

        public void setVersioncode(int versioncode) {
            this.versioncode = versioncode;
        }

        public int getEnforce() {
            return enforce;
        }

        public void setEnforce(int enforce) {
            this.enforce = enforce;
        }
    }

    /**
     * One entry per tab in the Bean's list. It holds an int class id, two name Strings, and a
     * default and a selected icon URL and text color.
     */
    public static final class tab_home_page {
        private int class_id;
        private String class_name;
        private String show_name;
        private String default_icon_url;
        private String select_icon_url;
        /**
         * Colors stay raw Strings and are never parsed in this class, so a malformed value is not
         * caught here.
         */
        private String default_tx_color;
        private String select_tx_color;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getDefault_icon_url() {
            return default_icon_url;
        }

        public void setDefault_icon_url(String default_icon_url) {
            this.default_icon_url = default_icon_url;
        }

        public String getSelect_icon_url() {
            return select_icon_url;
        }

        public void setSelect_icon_url(String select_icon_url) {
            this.select_icon_url = select_icon_url;
        }

        public String getDefault_tx_color() {
            return default_tx_color;
        }

        public void setDefault_tx_color(String default_tx_color) {
            this.default_tx_color = default_tx_color;
        }

        public String getSelect_tx_color() {
            return select_tx_color;
        }

        public void setSelect_tx_color(String select_tx_color) {
            this.select_tx_color = select_tx_color;
        }
    }

    /**
     * Bar styling. The four margins and rule are ints that read 0 when unset, show_hide_bar reads
     * false when unset, and color stays null until set.
     */
    public static final class tab_home_styles {
       private int id;
        private String color;
        private int top_margin;
        private int bottom_margin;
        private int right_margin;
        private int left_margin;
        private int rule;
        private boolean show_hide_bar;

        /**
         * This id belongs to the styles object itself and is a separate field from the request's
         * own id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getTop_margin() {
            return top_margin;
        }

        public void setTop_margin(int top_margin) {
            this.top_margin = top_margin;
        }

        public int getBottom_margin() {
            return bottom_margin;
        }

        public void setBottom_margin(int bottom_margin) {
            this.bottom_margin = bottom_margin;
        }

        public int getRight_margin() {
            return right_margin;
        }

        public void setRight_margin(int right_margin) {
            this.right_margin = right_margin;
        }

        public int getLeft_margin() {
            return left_margin;
        }

        public void setLeft_margin(int left_margin) {
            this.left_margin = left_margin;
        }

        public int getRule() {
            return rule;
        }

        public void setRule(int rule) {
            this.rule = rule;
        }

        public boolean isShow_hide_bar() {
            return show_hide_bar;
        }

        public void setShow_hide_bar(boolean show_hide_bar) {
            this.show_hide_bar = show_hide_bar;
        }
    }
}
