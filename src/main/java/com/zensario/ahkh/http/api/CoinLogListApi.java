/*
 * Builds a paged request to api/index/jinbiLog and models its reply. The request carries page,
 * limit and time as strings, each set by a chaining setter. The reply nests three levels: Bean
 * holds zong_money and a Data wrapper, and that wrapper's data list holds one DataInfo per entry.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CoinLogListApi implements IRequestApi {
    /**
     * Held as a string, so page and limit go out exactly as the caller formats them; nothing here
     * checks their range or that they are numeric.
     */
    private String page;
    private String limit;
    private String time;

    public CoinLogListApi setTime(String time) {
        this.time = time;
        return this;
    }
    public CoinLogListApi setPage(String page) {
        this.page = page;
        return this;
    }
    public CoinLogListApi setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public String getApi() {
        return "api/index/jinbiLog";
    }

    public final static class Bean {
        public String getZong_money() {
            return zong_money;
        }

        private String zong_money;

        public Data getData() {
            return data;
        }

        private Data data;
    }

    /**
     * Wraps the list one level deeper, so callers reach entries through getData().getData();
     * either level is null when the reply omits it.
     */
    public final static class Data {
        public List<DataInfo> getData() {
            return data;
        }

        private List<DataInfo> data;
    }

    public final static class DataInfo {
        public String getId() {
            return id;
        }

        private String id;

        public String getUser_id() {
            return user_id;
        }

        private String user_id;

        public String getScore() {
            return score;
        }

        private String score;

        public String getBefore() {
            return before;
        }

        private String before;

        public String getAfter() {
            return after;
        }

        private String after;

        public String getMemo() {
            return memo;
        }

        private String memo;

        public String getCreatetime() {
            return createtime;
        }

        private String createtime;

        public String getStatus() {
            return status;
        }

        private String status;
    }
}
