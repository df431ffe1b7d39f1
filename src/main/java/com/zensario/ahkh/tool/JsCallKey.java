/*
 * Groups fixed string values: a few field names such as action, errorCode and errorMsg, plus
 * action names for app control, typed key-value storage, ads, device ids, third-party auth and
 * pay, drama content and step counting. Every field is a public static final String literal, so
 * each is a compile-time constant that the compiler copies into the classes using it. Changing a
 * value therefore means recompiling those callers. Being constants, they can also serve as switch
 * case labels.
 */
package com.zensario.ahkh.tool;

public final class JsCallKey {

    /**
     * Matching is by the value's exact spelling, case included; for example, JS_ACTION stands for
     * "action" and JS_ERROR_CODE for "errorCode".
     */
    public static final String JS_TAG = "jsTag";
    public static final String LOADING_PROGRESS = "loadingProgress";
    public static final String CALL_JS_ERROR = "callJsError";
    public static final String JS_ACTION = "action";
    public static final String JS_ERROR_CODE = "errorCode";
    public static final String JS_ERROR_MSG = "errorMsg";
    public static final String JS_PRIVATE_DIALOG = "privateDialog";
    public static final String JS_EXIT = "exitApp";
    public static final String JS_LOGIN_OUT = "loginOut";


    /**
     * No two constants in this class share a value, which keeps a switch over them free of
     * duplicate case labels; a new action needs a value not already used here.
     */
    public static final String JS_IMAGE_PICKER = "openImagePicker";
    public static final String JS_TO_PERMISSIONS = "toPermissions";

    public static final String JS_UP_APP = "upApp";
    public static final String JS_RE_APP = "reApp";
    public static final String JS_CLEAR_ALL_CACHE = "clearAllCache";
    public static final String JS_CLEAR_ALL_DATA = "clearAllData";
    public static final String JS_DOWNLOAD_APP_ALL = "allDownloadApp";
    public static final String JS_DOWNLOAD_APP = "downloadApp";
    public static final String JS_UNINSTALL_APP = "uninstallApp";
    public static final String JS_APP_DOWNLOAD_COMPLETE = "isAppDownloadComplete";
    public static final String JS_GO_HOME = "goHome";
    public static final String JS_CLOSE_PAGE = "closePage";
    public static final String JS_OPEN_ACTIVITY = "openActivity";
    public static final String JS_OPEN_VIDEO_ACTIVITY = "openVideoActivity";
    public static final String JS_SHOW_ALERT = "showAlert";
    public static final String JS_URL_TO_BROWSER = "openUrlToBrowser";
    public static final String JS_CHECK_APPS_IS_INSTALL = "checkAppsIsInstall";
    public static final String JS_INSTALL_APP_BY_PACKET = "installAppByPacketName";
    public static final String JS_OPEN_APP_TO_PACKET  = "openAppToPacketName";
    public static final String JS_GET_APP_INFO = "getAppInfo";
    public static final String JS_GET_PID = "getPid";
    public static final String JS_OPEN_BOX_APP = "openBoxApp";
    /**
     * Here the value does not follow the constant name: JS_SHOW_TAB carries
     * "addJavascriptInterface" and JS_APP_TAB carries "hangeTabbar", and matching uses these
     * values, not the names.
     */
    public static final String JS_SHOW_TAB = "addJavascriptInterface";
    public static final String JS_APP_TAB = "hangeTabbar";
    public static final String JS_OPEN_APP_PAGE = "openAppPage";
    /**
     * The typed actions come in pairs, a set and a get for each of String, boolean and int,
     * followed by a single delete action.
     */
    public static final String JS_SET_STRING_VALUE = "setStringValue";
    public static final String JS_GET_STRING_VALUE = "getStringValue";
    public static final String JS_SET_BOOLEAN_VALUE = "setBooleanValue";
    public static final String JS_GET_BOOLEAN_VALUE = "getBooleanValue";
    public static final String JS_SET_INT_VALUE = "setIntValue";
    public static final String JS_GET_INT_VALUE = "getIntValue";
    public static final String JS_DEL_VALUE = "delKeyToValue";

    /**
     * The ad group has one general value plus four for the alert, interstitial, reward and splash
     * forms.
     */
    public static final String JS_SHOW_AD = "showAds";
    public static final String JS_SHOW_AD_ALERT = "showAdAlert";
    public static final String JS_SHOW_AD_INT = "showInterstitial";
    public static final String JS_SHOW_AD_REWARD = "showReward";
    public static final String JS_SHOW_AD_SPLASH = "showSplash";


    //接口
    public static final String JS_GET_BOX_UNIQUE_DEVICE_ID = "getBoxUniqueDeviceId";
    public static final String JS_OPEN_BOX_GET_UNIQUE_DEVICE_ID = "openBoxGetUniqueDeviceId";
    /**
     * This differs from JS_OPEN_BOX_GET_UNIQUE_DEVICE_ID only by the Old suffix on its value,
     * which is enough to tell the two actions apart.
     */
    public static final String JS_OPEN_BOX_GET_UNIQUE_DEVICE_ID_OLD = "openBoxGetUniqueDeviceIdOld";
    public static final String JS_GET_UNIQUE_DEVICE_ID = "getUniqueDeviceId";
    public static final String JS_GET_OAID = "getOaid";
    public static final String JS_GET_ANDROID_ID = "getAndroidId";
    public static final String JS_GET_DEVICE_IDS = "getDeviceIds";
    public static final String JS_SEND_MAI_DIAN = "sendMaiDian";
    public static final String JS_SCREEN_SHOT = "saveScreenShot";


    //第三方
    public static final String JS_ALI_AUTH = "aliAuth";
    /**
     * JS_WX_AUTH_PAY is a value of its own, "wxAuthPay", not a combination of wxAuth and wxPay;
     * JS_INIT_SDKS also sits in this group.
     */
    public static final String JS_ALI_APP_PAY = "aliPay";
    public static final String JS_WX_AUTH = "wxAuth";
    public static final String JS_WX_AUTH_PAY = "wxAuthPay";
    public static final String JS_WX_APP_PAY = "wxPay";
    public static final String JS_INIT_SDKS = "initSdks";


    //短剧
    public static final String JS_CSJ_VERIFY_DRAMA_PARAMS = "csjVerifyDramaParams";
    /**
     * Every drama value except this one starts with "csj"; this one is "joinCsjDramaPlay", so a
     * prefix check on values would miss it.
     */
    public static final String JS_TO_CSJ_DRAMA_PLAY = "joinCsjDramaPlay";
    public static final String JS_CSJ_REQUEST_DRAMA_CATEGORY_LIST = "csjRequestDramaCategoryList";
    public static final String JS_CSJ_REQUEST_ALL_DRAMA_BY_RECOMMEND = "csjRequestAllDramaByRecommend";
    public static final String JS_CSJ_REQUEST_ALL_DRAMA = "csjRequestAllDrama";
    public static final String JS_CSJ_REQUEST_DRAMA = "csjRequestDrama";
    public static final String JS_CSJ_REQUEST_DRAMA_BY_CATEGORY = "csjRequestDramaByCategory";
    public static final String JS_CSJ_FLAVOR_DRAMA = "csjFlavorDrama";
    public static final String JS_CSJ_GET_FLAVOR_DRAMA_LIST = "csjGetFlavorDramaList";
    public static final String JS_CSJ_SEARCH_DRAMA = "csjSearchDrama";
    public static final String JS_CSJ_LIKE_EPISODE = "csjLikeEpisode";
    public static final String JS_CSJ_GET_EPISODES_STATUS = "csjGetEpisodesStatus";
    public static final String JS_CSJ_GET_DRAMA_HISTORY = "csjGetDramaHistory";
    public static final String JS_CSJ_CLEAR_DRAMA_HISTORY = "csjClearDramaHistory";
    public static final String JS_CSJ_UPLOAD_DRAMA_HOME_LOG = "csjUploadDramaHomeLog";


    //统计步数
    public static final String JS_SUPPORT_STEP_COUNT_SENSOR = "isSupportStepCountSensor";
    /**
     * The step group has a sensor support check, a count action and an init action.
     */
    public static final String JS_STEP_COUNT = "stepCount";
    public static final String JS_INIT_STEP = "initStep";


}
