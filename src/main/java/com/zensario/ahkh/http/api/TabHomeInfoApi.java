/*
 * Requests a page's configuration by id. The response Data carries the configuration as a JSON
 * string, and Bean holds the configuration fields named as snake_case JSON keys.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 页面配置：data 里的 json 是配置本身的 JSON 字符串
 */
public final class TabHomeInfoApi implements IRequestApi {

    private int id;

    /**
     * Returns this so the id can be set inline while the request is being built.
     */
    public TabHomeInfoApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "api/index/tab_home_info";
    }

    public static final class Data {
        private String json;

        /** 配置的 JSON；服务端没给配置（空）时是空配置 "{}"，即默认配置 */
        public String getJson() {
            // Null, empty or whitespace-only json all yield "{}", so "  " becomes "{}" and a
            // parser always gets an object; any other text is returned untrimmed.
            return json == null || json.trim().isEmpty() ? "{}" : json;
        }
    }

    public static final class Bean {
        private boolean show_integral;
        /** 秒 */
        private int integral_time;
        private boolean show_back;
        /**
         * A long, unlike the other ad ids, which are strings.
         */
        private long ks_draw_video_pos_id;
        private int csj_drama_free_set;
        private String nov_reward_ad_id;
        private String nov_line_native_ad_id;
        private String nov_page_native_ad_id;
        private String nov_banner_ad_id;
        /**
         * A boxed Integer, so a missing key stays null and callers can tell it apart from 0; the
         * int and boolean fields fall back to 0 and false.
         */
        private Integer insert_interval;
        private int start_line_number;
        private int page_interval;

        public boolean isShow_integral() {
            return show_integral;
        }

        public int getIntegral_time() {
            return integral_time;
        }

        public boolean isShow_back() {
            return show_back;
        }

        public long getKs_draw_video_pos_id() {
            return ks_draw_video_pos_id;
        }

        public int getCsj_drama_free_set() {
            return csj_drama_free_set;
        }

        public String getNov_reward_ad_id() {
            return nov_reward_ad_id;
        }

        public String getNov_line_native_ad_id() {
            return nov_line_native_ad_id;
        }

        public String getNov_page_native_ad_id() {
            return nov_page_native_ad_id;
        }

        public String getNov_banner_ad_id() {
            return nov_banner_ad_id;
        }

        public Integer getInsert_interval() {
            return insert_interval;
        }

        public int getStart_line_number() {
            return start_line_number;
        }

        public int getPage_interval() {
            return page_interval;
        }
    }
}
