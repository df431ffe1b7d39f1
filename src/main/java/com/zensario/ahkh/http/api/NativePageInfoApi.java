/*
 * Sends a page_id int to api/user/update_user and reads back a wide Bean of page settings. Bean
 * reuses AppConfigInfoApi.tab_home_page for its tab list and otherwise holds flat values. These
 * include channel strings, ints such as bd_font_size, dark_mode and the drama settings, and
 * booleans such as show_back and show_banner. It also holds web_url and two xw_bar strings. Every
 * value is read-only through getters.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class NativePageInfoApi implements IRequestApi{

    /**
     * An int, so it stays 0 if setPage_id is never called.
     */
    private int page_id;

    public NativePageInfoApi setPage_id(int page_id){
        this.page_id = page_id;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/update_user";
    }
    public final static class Bean {
        /**
         * Returns the list as stored, or null if the reply has no tab_home_page.
         */
        public List<AppConfigInfoApi.tab_home_page> getTab_home_page() {
            return tab_home_page;
        }

        private List<AppConfigInfoApi.tab_home_page> tab_home_page;

        /**
         * Held as a long, unlike every other numeric setting in this Bean, which are ints.
         */
        public long getKs_draw_video_pos_id() {
            return ks_draw_video_pos_id;
        }

        private long ks_draw_video_pos_id;

        public String getBd_novel_sub_channel_id() {
            return bd_novel_sub_channel_id;
        }

        private String bd_novel_sub_channel_id;
        public String getBd_channel_app_sid() {
            return bd_channel_app_sid;
        }

        private String bd_channel_app_sid;
        public int getBd_channel() {
            return bd_channel;
        }

        private int bd_channel;

        public int getBd_font_size() {
            return bd_font_size;
        }

        private int bd_font_size;

        public int getDark_mode() {
            return dark_mode;
        }

        private int dark_mode;

        public String getBd_city_if_local_channel() {
            return bd_city_if_local_channel;
        }

        private String bd_city_if_local_channel;

        public int getCsj_drama_free_set() {
            return csj_drama_free_set;
        }

        private int csj_drama_free_set;

        /**
         * Boolean and int settings default to false and 0 when the reply omits them, so an absent
         * key is indistinguishable from an explicit false or 0.
         */
        public boolean isXw_show_float_menu() {
            return xw_show_float_menu;
        }

        private boolean xw_show_float_menu;

        public boolean isXw_no_bottom_tab() {
            return xw_no_bottom_tab;
        }

        private boolean xw_no_bottom_tab;

        public String getWeb_url() {
            return web_url;
        }

        private String web_url;

        public boolean isShow_back() {
            return show_back;
        }

        private boolean show_back;

        public boolean isShow_integral() {
            return show_integral;
        }

        private boolean show_integral;

        public int getIntegral_time() {
            return integral_time;
        }

        private int integral_time;
        public int getDrama_unlock() {
            return drama_unlock;
        }

        private int drama_unlock;

        public int getDrama_free_set() {
            return drama_free_set;
        }

        private int drama_free_set;

        public int getDrama_lock_set() {
            return drama_lock_set;
        }

        private int drama_lock_set;

        public boolean isShow_banner() {
            return show_banner;
        }

        private boolean show_banner;

        /**
         * These two values are raw strings; nothing here parses or validates them.
         */
        public String getXw_bar_bg_color() {
            return xw_bar_bg_color;
        }

        private String xw_bar_bg_color;

        public String getXw_bar_title_color() {
            return xw_bar_title_color;
        }

        private String xw_bar_title_color;
    }

}
