/*
 * Pages through api/redbagmxd.redbag/getRedbagMessage by an int page and models the reply as
 * BeanList, a Serializable list of Bean items. BeanList can be replaced wholesale through setData,
 * or extended in place through setItems and setItem. Each Bean's image getter prefixes the stored
 * path with MMkvManager.getHost(). isGet is a local flag that starts false and that callers toggle
 * with setGet.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;
import com.zensario.ahkh.manager.MMkvManager;

import java.io.Serializable;
import java.util.List;

public class MessageListApi implements IRequestApi {
    private int page;
    public MessageListApi setPage(int page) {
        this.page = page;
        return this;
    }
    @Override
    public String getApi() {
        return "api/redbagmxd.redbag/getRedbagMessage";
    }
    public static final class BeanList implements Serializable {
        private List<Bean> data;
        public List<Bean> getData() {
            return data;
        }
        public void setData(List<Bean> data) {
            this.data = data;
        }
        /**
         * Appends to the existing list rather than replacing it, so data must already be non-null
         * or this throws NullPointerException.
         */
        public void setItems(List<Bean> data) {
            this.data.addAll(data);
        }
        public void setItem(Bean data) {
            this.data.add(data);
        }
    }
    public static final class Bean implements Serializable {
        private int id;
        private int type;
        private String image;
        private String name;
        private String memo;
        private String redbag_name;
        private boolean isGet = false;
        private int ad_index;
        public int getId() {
            return id;
        }
        public int getType() {
            return type;
        }
        public String getImage() {
            // Concatenates host and path with no separator or null check; a null image yields the
            // host followed by "null".
            return MMkvManager.getHost()+image;
        }
        public String getName() {
            return name;
        }
        public String getMemo() {
            return memo;
        }
        public String getRedbag_name() {
            return redbag_name;
        }
        public boolean isGet() {
            return isGet;
        }

        public void setGet(boolean get) {
            this.isGet = get;
        }
        public Bean(int type,int ad_index) {
            this.type = type;
            this.ad_index = ad_index;
        }
        public int getAd_index() {
            return ad_index;
        }
    }
}
