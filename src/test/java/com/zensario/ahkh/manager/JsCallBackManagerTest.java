/*
 * Tests the page bridge's app-level messages: app info, cache and data clearing, navigation,
 * logout and restart, key-value storage, device ids, handling other apps, downloads, opening
 * screens and malformed messages. Each test sends JSON through PageBridge and checks either the
 * reply or the side effect in Robolectric's shadows. Started screens are read in order through
 * nextScreen, so each test drains intents it doesn't check. The nested BoxProvider stands in as
 * the box app's content provider for the device-id lookup.
 */
package com.zensario.ahkh.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.other.AppConfig;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.activity.VideoNewActivity;
import com.zensario.ahkh.ui.dialog.DownLoadLifeFileListener;
import com.zensario.ahkh.ui.fragment.SpecificDramaPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The page's app, storage, device-id, other-app, page and error messages, through the launcher's bridge. */
@RunWith(RobolectricTestRunner.class)
public class JsCallBackManagerTest {

    /**
     * The rule's server serves files from test.files, which the download test fills before
     * downloading.
     */
    @Rule
    public TestServer test = new TestServer();

    private final PageBridge page = new PageBridge();

    /**
     * Pops the next started intent from the application shadow. Each call uses up one intent, so
     * the intents are read in the order they were started.
     */
    private Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherAnswersGetAppInfoWithTheAppAndTheMessagesTag() {
        // The reply echoes the action and jsTag, so the page can match it to its request.
        JsonObject info = page.answer("{\"action\":\"getAppInfo\",\"jsTag\":\"t-1\"}");
        assertEquals("getAppInfo", info.get("action").getAsString());
        assertEquals("t-1", info.get("jsTag").getAsString());
        assertEquals("com.zensario.ahkh", info.get("appPackageName").getAsString());
        assertEquals("AHKH", info.get("appName").getAsString());
        assertEquals(AppUtils.getAppVersionName(), info.get("appVersionName").getAsString());
        assertEquals(1, info.get("appVersionCode").getAsInt());
    }

    @Test
    public void appMessagesClearGoHomeCloseRestartAndLogOut() throws Exception {
        // A file in the cache directory is gone after clearAllCache.
        File cached = new File(page.activity.getCacheDir(), "old.tmp");
        Files.write(cached.toPath(), new byte[]{1});
        page.tell("{\"action\":\"clearAllCache\"}");
        assertFalse(cached.exists());
        // clearAllData is checked through the user-data-cleared flag of the ActivityManager
        // shadow.
        page.tell("{\"action\":\"clearAllData\"}");
        assertTrue(shadowOf((ActivityManager) page.activity.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());

        // After another page is loaded, goHome returns the web view to the h5_url string.
        page.webView.loadUrl("http://localhost:8080/files/other.html");
        page.tell("{\"action\":\"goHome\"}");
        assertEquals(page.activity.getString(R.string.h5_url), page.webView.getUrl());

        MMkvUserManager.setUserId("42");
        MMkvUserManager.setUserToken("tk");
        page.tell("{\"action\":\"loginOut\"}");
        // Both the id and the token must be empty, which is checked by joining them.
        assertEquals("", MMkvUserManager.getUserId() + MMkvUserManager.getUserToken());
        // Logging out and restarting each start an intent with the launcher category.
        assertTrue(nextScreen().hasCategory(Intent.CATEGORY_LAUNCHER));
        page.tell("{\"action\":\"reApp\"}");
        assertTrue(nextScreen().hasCategory(Intent.CATEGORY_LAUNCHER));
        page.tell("{\"action\":\"closePage\"}");
        assertTrue(page.activity.isFinishing());

        // exitApp runs on a second bridge because closePage has already finished the first
        // activity.
        PageBridge other = new PageBridge();
        other.tell("{\"action\":\"exitApp\"}");
        assertTrue(other.activity.isFinishing());
    }

    @Test
    public void storageKeepsEachTypeAndTheTokenHeaderTakesTheNewToken() {
        // Storing user_token also updates the token header in EasyConfig, and the second value
        // replaces the first.
        page.tell("{\"action\":\"setStringValue\",\"key\":\"user_token\",\"valueString\":\"old\"}");
        page.tell("{\"action\":\"setStringValue\",\"key\":\"user_token\",\"valueString\":\"new\"}");
        assertEquals("new", EasyConfig.getInstance().getHeaders().get("token"));
        assertEquals("new", page.answer("{\"action\":\"getStringValue\",\"key\":\"user_token\"}").get("getStringValue").getAsString());
        page.tell("{\"action\":\"setIntValue\",\"key\":\"n\",\"valueInt\":7}");
        // Int and boolean reads also answer under the getStringValue key.
        assertEquals(7, page.answer("{\"action\":\"getIntValue\",\"key\":\"n\"}").get("getStringValue").getAsInt());
        page.tell("{\"action\":\"setBooleanValue\",\"key\":\"b\",\"valueBoolean\":true}");
        assertTrue(page.answer("{\"action\":\"getBooleanValue\",\"key\":\"b\"}").get("getStringValue").getAsBoolean());
        // After the key is deleted, a boolean read gives false.
        page.tell("{\"action\":\"delKeyToValue\",\"key\":\"b\"}");
        assertFalse(page.answer("{\"action\":\"getBooleanValue\",\"key\":\"b\"}").get("getStringValue").getAsBoolean());
    }

    @Test
    public void deviceIdsComeFromThePhoneAndTheBoxAppsProvider() {
        JsonObject ids = page.answer("{\"action\":\"getDeviceIds\"}");
        assertEquals(AppConfig.getUniqueDeviceId(), ids.get("getUniqueDeviceId").getAsString());
        // The Android id is expected verbatim, and the OAID answers empty.
        assertEquals("5e1f0c2a9b7d4e63", ids.get("getAndroidId").getAsString());
        assertEquals("", page.answer("{\"action\":\"getOaid\"}").get("getOaid").getAsString());
        assertEquals(AppConfig.getUniqueDeviceId(), page.answer("{\"action\":\"getUniqueDeviceId\"}").get("getUniqueDeviceId").getAsString());

        // Before the box provider is registered, the box device id answers empty.
        assertEquals("", page.answer("{\"action\":\"getBoxUniqueDeviceId\",\"appPackName\":\"com.box\"}").get("getBoxUniqueDeviceId").getAsString());
        // The provider is registered at com.box.provider and the stored box id is cleared, so the
        // answer must come from the provider's query.
        Robolectric.setupContentProvider(BoxProvider.class, "com.box.provider");
        MMkvUserManager.setBoxUniqueDeviceId("");
        assertEquals("box-device-9", page.answer("{\"action\":\"getBoxUniqueDeviceId\",\"appPackName\":\"com.box\"}").get("getBoxUniqueDeviceId").getAsString());

        // Both open messages build a khzh link to port 8888 on the box package, with this app's
        // package in the query. The new message uses the path getid and the old one uses open.
        page.tell("{\"action\":\"openBoxGetUniqueDeviceId\",\"appPackName\":\"com.box\"}");
        assertEquals("khzh://com.box:8888/getid?appPacketName=com.zensario.ahkh", nextScreen().getDataString());
        page.tell("{\"action\":\"openBoxGetUniqueDeviceIdOld\",\"appPackName\":\"com.box\"}");
        assertEquals("khzh://com.box:8888/open?packetname=com.zensario.ahkh", nextScreen().getDataString());
    }

    /**
     * Installs a package in the shadow package manager with only a name and a version.
     */
    private void install(String packageName, String versionName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.versionName = versionName;
        shadowOf(page.activity.getPackageManager()).installPackage(app);
    }

    @Test
    public void otherAppsAreOpenedCheckedInstalledAndRemoved() throws Exception {
        // An app that is not installed can't be opened.
        JsonObject open = page.answer("{\"action\":\"openAppToPacketName\",\"appPackName\":\"com.other\"}");
        assertEquals("0", open.get("callJsError").getAsString());
        install("com.other", "3.1");
        // Opening needs a launcher activity, so a resolve entry for the package's main launcher
        // intent is added before the app counts as openable.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.other");
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.other";
        main.activityInfo.name = "com.other.Main";
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(launch, main);
        assertEquals("1", page.answer("{\"action\":\"openAppToPacketName\",\"appPackName\":\"com.other\"}").get("callJsError").getAsString());
        // Drains the launch intent so the later checks see their own intents.
        nextScreen();

        // A file at the download path makes the app count as downloaded.
        File downloaded = new File(AppConfig.getDownloadPath("game.apk"));
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[]{'P', 'K'});
        String apps = page.answer("{\"action\":\"checkAppsIsInstall\",\"checkInstallAppList\":\"[{\\\"appName\\\":\\\"game.apk\\\",\\\"appPackName\\\":\\\"com.other\\\"},{\\\"appName\\\":\\\"x.apk\\\",\\\"appPackName\\\":\\\"com.none\\\"}]\"}")
                .get("checkAppsIsInstall").getAsString();
        // For each app, isDownLoad follows the file and isInstall follows the package, and the
        // installed app also reports its version.
        assertTrue(apps, apps.contains("\"appName\":\"game.apk\",\"appPackName\":\"com.other\",\"isDownLoad\":\"1\",\"isInstall\":\"1\",\"appVersionName\":\"3.1\""));
        assertTrue(apps, apps.contains("\"appPackName\":\"com.none\",\"isDownLoad\":\"0\",\"isInstall\":\"0\""));

        // Installing opens the downloaded file as a package archive, and uninstalling targets a
        // package URI.
        page.tell("{\"action\":\"installAppByPacketName\",\"downloadName\":\"game.apk\"}");
        assertEquals("application/vnd.android.package-archive", nextScreen().getType());
        page.tell("{\"action\":\"uninstallApp\",\"appPackName\":\"com.other\"}");
        assertEquals("package:com.other", nextScreen().getDataString());
        // The box app is opened with a login link that carries the box device id, and openAppPage
        // joins scheme, package, port, path and parameter into one link.
        page.tell("{\"action\":\"openBoxApp\",\"appPackName\":\"com.box\"}");
        assertTrue(nextScreen().getDataString().startsWith("khzh://com.box:8888/login?boxdeviceid="));
        page.tell("{\"action\":\"openAppPage\",\"openScheme\":\"shop\",\"appPackName\":\"com.other\",\"openPort\":\"80\",\"openPath\":\"item\",\"openParam\":\"?id=3\"}");
        assertEquals("shop://com.other:80/item?id=3", nextScreen().getDataString());
        page.tell("{\"action\":\"openUrlToBrowser\",\"url\":\"http://localhost/news\"}");
        assertEquals("http://localhost/news", nextScreen().getDataString());
    }

    @Test
    public void downloadsAnswerOnceTheirAppIsInstalledAndNotOnceTheDialogIsClosed() throws Exception {
        // The file is placed in the server's files so the download URL below can fetch it.
        Files.write(new File(test.files, "game.apk").toPath(), new byte[]{'P', 'K'});
        // Before the download, isAppDownloadComplete answers "0".
        assertEquals("0", page.answer("{\"action\":\"isAppDownloadComplete\",\"downloadName\":\"game.apk\"}").get("callJsError").getAsString());
        page.tell("{\"action\":\"downloadApp\",\"downloadName\":\"game.apk\",\"downloadUrl\":\"" + test.server.getBaseUrl() + "files/game.apk\",\"appPackName\":\"com.game\"}");
        // Pressing update starts the download, and the test waits until the file appears at the
        // download path.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_update).performClick();
        TestServer.await(() -> new File(AppConfig.getDownloadPath("game.apk")).exists());
        assertEquals("1", page.answer("{\"action\":\"isAppDownloadComplete\",\"downloadName\":\"game.apk\"}").get("callJsError").getAsString());
        // A resume while the app is still missing brings no reply within 500 ms.
        int before = page.replies.size();
        page.controller.pause().resume();
        assertFalse("no answer before the app is installed", page.await(list -> list.size() > before, 500));
        // After the install, two resume cycles still give exactly one downloadApp reply. The await
        // whose predicate is always false only lets 500 ms pass.
        install("com.game", "1.0");
        page.controller.pause().resume();
        page.controller.pause().resume();
        page.await(list -> false, 500);
        assertEquals("one answer once it is installed", 1, page.replies.subList(before, page.replies.size()).stream().filter(reply -> reply.contains("\"downloadApp\"")).count());
        // The installer was started, and pressing update again opens the app with its login link.
        assertEquals("the download was installed", "application/vnd.android.package-archive", nextScreen().getType());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_update).performClick();
        assertTrue("then opened", nextScreen().getDataString().startsWith("khzh://com.game:8888/login?"));

        // The batch download saves each entry under its downloadName and closes its dialog once it
        // is done.
        page.tell("{\"action\":\"allDownloadApp\",\"appPackName\":\"com.copy\",\"downLoadList\":[{\"apk\":\"" + test.server.getBaseUrl() + "files/game.apk\",\"downloadName\":\"copy.apk\"}]}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_update).performClick();
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(AppConfig.getDownloadPath("copy.apk")).exists());
        install("com.copy", "1.0");
        // Once the dialog is dismissed, installing the package and resuming gives no reply.
        int dismissed = page.replies.size();
        page.controller.pause().resume();
        assertFalse("the dismissed dialog listens no more", page.await(list -> list.size() > dismissed, 500));
    }

    @Test
    public void pagesOpenByNameTheBoxListOnTheBoxAppTheVideoPageAndTheDramaPlayer() {
        // openActivity starts JsToActivity with the class_name and class_id extras.
        page.tell("{\"action\":\"openActivity\",\"className\":\"AdPageFragment\",\"showName\":\"Tasks\",\"classId\":5,\"showTitle\":true}");
        Intent intent = nextScreen();
        assertEquals(JsToActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AdPageFragment", intent.getStringExtra("class_name"));
        assertEquals(5, intent.getIntExtra("class_id", 0));
        // With box_app_packet_name stored, AdPageFragment is swapped for AdPageBoxFragment, while
        // ChatListFragment passes through unchanged.
        MMkvManager.saveStringToJs("box_app_packet_name", "com.huiyun.baohe");
        page.tell("{\"action\":\"openActivity\",\"className\":\"AdPageFragment\"}");
        assertEquals("AdPageBoxFragment", nextScreen().getStringExtra("class_name"));
        page.tell("{\"action\":\"openActivity\",\"className\":\"ChatListFragment\"}");
        assertEquals("ChatListFragment", nextScreen().getStringExtra("class_name"));

        // The drama JSON reaches the player unchanged in the drama extra.
        page.tell("{\"action\":\"openVideoActivity\"}");
        assertEquals(VideoNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        page.tell("{\"action\":\"joinCsjDramaPlay\",\"csjDramaJson\":\"{\\\"id\\\":1001}\"}");
        Intent play = nextScreen();
        assertEquals(SpecificDramaPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("{\"id\":1001}", play.getStringExtra("drama"));
    }

    @Test
    public void aMessageOfNothingAnswers10001AndOneWithoutActionAnswers10002() {
        // Both bad messages are sent before the test waits for two replies.
        page.send("null");
        page.send("{\"jsTag\":\"e2\"}");
        assertTrue(page.await(list -> list.size() == 2, 5000));
        // A null message answers 10001 in data, in a reply recorded with a "push " prefix.
        assertEquals("10001", PageBridge.json(page.replies.get(0)).get("data").getAsString());
        assertTrue(page.replies.get(0).startsWith("push "));
        // A message without an action answers 10002 and still echoes its jsTag.
        JsonObject second = PageBridge.json(page.replies.get(1));
        assertEquals("10002", second.get("data").getAsString());
        assertEquals("e2", second.get("jsTag").getAsString());
    }

    /** The box app's shared device id, as its provider serves it. */
    public static class BoxProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"shared_string"});
            cursor.addRow(new Object[]{"box-device-9"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes do nothing: insert returns null, and delete and update report no rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
