/*
 * Requests api/redbagmxd.redbag/getRedbagAdvert with an int type and reads the reply into Bean,
 * whose detail field nests a BeanDetail. Both reply types implement Serializable. Some fields have
 * no getter, such as Bean's name and type and BeanDetail's id and name, so callers cannot read
 * them.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

public class RedbagAdvertApi implements IRequestApi {
    /**
     * Defaults to 1, so a request built without setType still carries type 1.
     */
    private int type = 1;
    public RedbagAdvertApi setType(int type) {
        this.type = type;
        return this;
    }
    @Override
    public String getApi() {
        return "api/redbagmxd.redbag/getRedbagAdvert";
    }

    public static final class Bean implements Serializable {
        public int getId() {
            return id;
        }
        private int id;

        private String name;

        public String getSss_guanggaowei_id() {
            return sss_guanggaowei_id;
        }
        private String sss_guanggaowei_id;

        private String type;

        public BeanDetail getDetail() {
            return detail;
        }

        private BeanDetail detail;


    }
    public static final class BeanDetail implements Serializable {

        public String getData() {
            return data;
        }

        private String data;

        public String getGuanggaoweiid() {
            return guanggaoweiid;
        }

        private String guanggaoweiid;

        private int id;

        private String name;
    }
}
