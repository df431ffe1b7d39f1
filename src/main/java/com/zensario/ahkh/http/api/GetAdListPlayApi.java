/*
 * Fetches api/guanggaoxin/getgg2 and models its reply. The request class holds no fields, so its
 * only input is the status=0 query fixed in the path. The reply, BeanAll, carries two lists,
 * guanggaowei and renwu. Entries of both types share several keys by name, among them id,
 * guanggaoweiid, cishu and status, and every value in both is a String.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class GetAdListPlayApi implements IRequestApi {

    @Override
    public String getApi() {
        // Because status=0 is part of the returned path rather than a field, changing it means
        // editing this string.
        return "api/guanggaoxin/getgg2?status=0";
    }
    public final static class BeanAll {

        public List<guanggaowei> getGuanggaowei() {
            return guanggaowei;
        }

        /**
         * Either list is null if the reply leaves its key out.
         */
        private List<guanggaowei> guanggaowei;

        public List<renwu> getRenwu() {
            return renwu;
        }

        private List<renwu> renwu;

    }
    /**
     * No field here is numeric, including score, weigh, cishu and cishu_count, so callers must
     * parse them before any arithmetic or comparison.
     */
    public final static class renwu {
        public String getGuanggaoweiid() {
            return guanggaoweiid;
        }

        private String guanggaoweiid;

        public String getId() {
            return id;
        }

        private String id;

        public String getName() {
            return name;
        }

        private String name;

        public String getScore() {
            return score;
        }

        private String score;

        public String getCishu() {
            return cishu;
        }

        private String cishu;

        public String getJianjie() {
            return jianjie;
        }

        private String jianjie;

        public String getCreatetime() {
            return createtime;
        }

        private String createtime;

        public String getWeigh() {
            return weigh;
        }

        private String weigh;

        public String getCishu_count() {
            return cishu_count;
        }

        private String cishu_count;

        public String getStatus() {
            return status;
        }

        private String status;

    }
    /**
     * Only id has a setter, so it alone can be changed after parsing; app_secret, zid, timer and
     * the rest are read-only.
     */
    public final static class guanggaowei {

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        private String id;

        public String getJianjie() {
            return jianjie;
        }

        private String jianjie;

        public String getApp_secret() {
            return app_secret;
        }

        private String app_secret;

        public String getZid() {
            return zid;
        }

        private String zid;

        public String getTimer() {
            return timer;
        }

        private String timer;

        public String getCishu() {
            return cishu;
        }

        private String cishu;

        public String getCishu_count() {
            return cishu_count;
        }

        private String cishu_count;

        public String getData() {
            return data;
        }

        private String data;

        public String getStatus() {
            return status;
        }

        private String status;

        public String getType() {
            return type;
        }

        private String type;

        public String getAppid() {
            return appid;
        }

        private String appid;

        public String getGuanggaoweiid() {
            return guanggaoweiid;
        }

        private String guanggaoweiid;

    }
}
