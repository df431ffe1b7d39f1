/*
 * Types for third-party login: the listener that UmClient reports success, error or cancel to, and
 * an immutable holder for the returned profile.
 */
package com.zensario.ahkh.tool.um;

/**
 * 第三方登录的回调与用户资料
 */
public final class UmengLogin {

    public interface OnLoginListener {

        void onSucceed(Platform platform, LoginData data);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    public static final class LoginData {

        private final String name;
        /**
         * Holds the platform's gender value as given, without normalising it.
         */
        private final String sex;
        private final String id;
        private final String avatar;
        /**
         * Access token returned by the third-party platform.
         */
        private final String token;
        private final String unionid;
        private final String openid;

        /**
         * Package-private, so LoginData is created only inside this package, as UmClient does from
         * the profile map.
         */
        LoginData(String name, String sex, String id, String avatar, String token, String unionid, String openid) {
            this.name = name;
            this.sex = sex;
            this.id = id;
            this.avatar = avatar;
            this.token = token;
            this.unionid = unionid;
            this.openid = openid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
