/*
 * Persists per-user identifiers, tokens and login credentials as strings in the default MMKV
 * store, using static setter and getter pairs that are each bound to one key constant. No instance
 * state is kept. Every call fetches MMKV.defaultMMKV(), so MMKV must already be initialized before
 * any method here runs. Getters return an empty string when a key was never written or has been
 * removed, and clearUser drops only the id and token entries.
 */
package com.zensario.ahkh.manager;

import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public final class MMkvUserManager {

    /**
     * These are the key names under which values are stored in MMKV; renaming one leaves values
     * saved under the old name unreachable through these getters.
     */
    private static final String USER_PID="user_pid";
    private static final String USER_BOX_ID="user_box_id";
    private static final String USER_BOX_TOKEN="user_box_token";
    private static final String USER_OTHER_ID="user_other_id";
    private static final String USER_OTHER_CID="user_other_cid";
    private static final String USER_BAIDU_OUTER_ID="user_baidu_outer_id";
    private static final String USER_BOX_UNIQUEDEVICEID="user_box_uniquedeviceid";
    private static final String USER_UNIQUEDEVICEID="user_uniquedeviceid";
    private static final String USER_OAID="user_oaid";
    private static final String USER_ID="user_id";
    private static final String USER_TOKEN="user_token";
    private static final String USER_ACCOUNT="user_account";
    private static final String USER_PASSWORD="user_password";

    public static void setUserPid(String pid){
        MMKV.defaultMMKV().encode(USER_PID, pid);
    }

    /**
     * Returns "" rather than null for a missing key, so callers should test isEmpty() rather than
     * null; every getter in this class uses the same "" default.
     */
    public static String getUserPid(){
        return MMKV.defaultMMKV().decodeString(USER_PID, "");
    }

    public static void setUserBoxId(String userBoxId){
        MMKV.defaultMMKV().encode(USER_BOX_ID, userBoxId);
    }

    public static String getUserBoxId(){
        return MMKV.defaultMMKV().decodeString(USER_BOX_ID, "");
    }

    public static void setUserBoxToken(String userBoxToken){
        MMKV.defaultMMKV().encode(USER_BOX_TOKEN, userBoxToken);
    }

    public static String getUserBoxToken(){
        return MMKV.defaultMMKV().decodeString(USER_BOX_TOKEN, "");
    }

    public static void setUserOtherId(String userOtherId){
        MMKV.defaultMMKV().encode(USER_OTHER_ID, userOtherId);
    }

    public static String getUserOtherId(){
        return MMKV.defaultMMKV().decodeString(USER_OTHER_ID, "");
    }

    public static void setUserOtherCid(String userOtherCid){
        MMKV.defaultMMKV().encode(USER_OTHER_CID, userOtherCid);
    }

    public static String getUserOtherCid(){
        return MMKV.defaultMMKV().decodeString(USER_OTHER_CID, "");
    }

    public static void setUserBaiduOuterId(String userBaiduOuterId){
        MMKV.defaultMMKV().encode(USER_BAIDU_OUTER_ID, userBaiduOuterId);
    }

    public static String getUserBaiduOuterId(){
        return MMKV.defaultMMKV().decodeString(USER_BAIDU_OUTER_ID, "");
    }

    public static void setBoxUniqueDeviceId(String boxUniqueDeviceId){
        MMKV.defaultMMKV().encode(USER_BOX_UNIQUEDEVICEID, boxUniqueDeviceId);
    }

    public static String getBoxUniqueDeviceId(){
        return MMKV.defaultMMKV().decodeString(USER_BOX_UNIQUEDEVICEID, "");
    }

    public static void setUserOAID(String userOAID){
        MMKV.defaultMMKV().encode(USER_OAID, userOAID);
    }

    public static String getUserOAID(){
        return MMKV.defaultMMKV().decodeString(USER_OAID, "");
    }

    public static void setUserId(String userId){
        // Timber emits this line only when a tree is planted, so the id reaches the log only in
        // builds that plant one.
        Timber.d("setUserId :"+userId);
        MMKV.defaultMMKV().encode(USER_ID, userId);
    }

    public static String getUserId(){
        // The key is read twice, once for the log line and once for the return, and both reads use
        // the same "" default.
        Timber.d("getUserId :"+MMKV.defaultMMKV().decodeString(USER_ID, ""));
        return MMKV.defaultMMKV().decodeString(USER_ID, "");
    }

    public static void setUserToken(String userToken){
        MMKV.defaultMMKV().encode(USER_TOKEN, userToken);
    }

    public static String getUserToken(){
        return MMKV.defaultMMKV().decodeString(USER_TOKEN, "");
    }

    public static void setUserAccount(String userAccount){
        MMKV.defaultMMKV().encode(USER_ACCOUNT, userAccount);
    }

    public static String getUserAccount(){
        return MMKV.defaultMMKV().decodeString(USER_ACCOUNT, "");
    }

    public static void setUserPassword(String userPassword){
        MMKV.defaultMMKV().encode(USER_PASSWORD, userPassword);
    }

    public static String getUserPassword(){
        return MMKV.defaultMMKV().decodeString(USER_PASSWORD, "");
    }

    /**
     * Removes only USER_ID and USER_TOKEN; the account, password, pid, box and device entries stay
     * stored, so their getters keep returning the old values after this call.
     */
    public static void clearUser(){
        MMKV.defaultMMKV().remove(USER_ID);
        MMKV.defaultMMKV().remove(USER_TOKEN);
    }



}
