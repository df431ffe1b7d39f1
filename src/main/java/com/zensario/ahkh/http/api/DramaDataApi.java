/*
 * Requests api/duanju/duanju_config with no parameters and declares the Bean its reply is read
 * into. Bean holds four ints, three booleans and one string, all readable through getters only.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class DramaDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/duanju/duanju_config";
    }

    public final static class Bean {

        public int getAd_type() {
            return ad_type;
        }

        /**
         * Primitive fields default to 0 or false, so a key missing from the reply reads the same
         * as an explicit zero or false.
         */
        private int ad_type;

        public boolean isIs_banner() {
            return is_banner;
        }

        private boolean is_banner;

        public boolean isIs_cp() {
            return is_cp;
        }

        private boolean is_cp;

        public boolean isIs_tc() {
            return is_tc;
        }

        private boolean is_tc;

        public int getCishu() {
            return cishu;
        }

        private int cishu;
        public int getFree_set() {
            return free_set;
        }

        private int free_set;

        public int getDrama_un_type() {
            return drama_un_type;
        }

        private int drama_un_type;


        public String getAd_id() {
            return ad_id;
        }

        private String ad_id;

    }


}
