/*
 * Tests the UI-facing messages of the page bridge against a Robolectric activity: dialogs, ad
 * alerts, permissions, the step sensor, sign-in, payment, picking pictures and screenshots.
 * Messages go in through send, tell or answer. Replies are read from page.replies, and the test
 * either waits for them with page.await or drives the screens directly. Permission prompts are
 * answered through the library's request fragment and the shadow's granted set, and sensor
 * readings are injected through the SensorManager shadow. Native graphics mode gives real pixel
 * data, so the picture test can compare encoded file sizes.
 */
package com.zensario.ahkh.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** The page's dialog, permission, step, sign-in, pay and picture messages, through the launcher's bridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JsBridgeUiTest {

    /**
     * The rule supplies a local server and its files directory, which the upload test reads the
     * stored picture from.
     */
    @Rule
    public TestServer test = new TestServer();

    private final PageBridge page = new PageBridge();

    /**
     * Idles the main looper before the lookup, so posted UI work has run before the view is
     * searched for in the activity's window.
     */
    private View find(int id) {
        ShadowLooper.idleMainLooper();
        return page.activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Searches the view tree depth first for a TextView whose text starts with "AD ". A null view
     * or a leaf that is not text gives false.
     */
    private static boolean showsAd(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("AD ")) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsAd(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Grants the permissions in the application shadow, so later permission checks find them
     * granted.
     */
    private void grant(String... permissions) {
        shadowOf(page.activity.getApplication()).grantPermissions(permissions);
    }

    /** The user's answer to the permission request that is showing. */
    private void answerPermissions(boolean allow) {
        // The pending request is the library's fragment, found by its tag. If no request is
        // showing, the lookup yields null and the call at the end throws.
        XXPermissions.PermissionFragment request = (XXPermissions.PermissionFragment)
                page.activity.getSupportFragmentManager().findFragmentByTag(XXPermissions.PermissionFragment.TAG);
        // Answers every permission that was asked for in the same way, reusing the exact array the
        // activity last requested.
        String[] asked = shadowOf(page.activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // On allow, the shadow is granted before the result is delivered, so any re-check made
        // while handling the result sees the permissions granted.
        if (allow) {
            grant(asked);
        }
        request.onRequestPermissionsResult(1024, asked, results);
    }

    @Test
    public void dialogsAnswerTheButtonThatWasPressed() {
        // The alert appears only after posted work runs, so the test waits for a dialog before
        // reading its confirm button.
        page.send("{\"action\":\"showAlert\",\"alertMsg\":\"Go?\",\"alertLeftText\":\"No\",\"alertRightText\":\"Yes\"}");
        page.await(list -> ShadowDialog.getLatestDialog() != null, 2000);
        assertEquals("Yes", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // The reply to the click may already be recorded. If not, the test waits for it.
        JsonObject alert = PageBridge.json(page.replies.isEmpty() ? waitReply() : page.replies.get(0));
        assertEquals("1", alert.get("alertRightClick").getAsString());

        // Confirming the privacy popup answers privateDialog "1".
        page.tell("{\"action\":\"privateDialog\"}");
        find(R.id.tv_pop_confirm).performClick();
        assertEquals("1", PageBridge.json(waitReply()).get("privateDialog").getAsString());

        // Closing the update dialog answers upApp with a left click.
        page.tell("{\"action\":\"upApp\",\"downVersionName\":\"2.0\",\"downEnforce\":false,\"downLog\":\"fixes\",\"downloadUrl\":\"http://localhost/a.apk\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_close).performClick();
        JsonObject closed = PageBridge.json(waitReply());
        assertEquals("upApp", closed.get("action").getAsString());
        assertEquals("1", closed.get("alertLeftClick").getAsString());
    }

    /**
     * Waits up to 5000 ms for a reply beyond those already recorded, then returns the newest one.
     */
    private String waitReply() {
        int before = page.replies.size();
        page.await(list -> list.size() > before, 5000);
        return page.replies.get(page.replies.size() - 1);
    }

    @Test
    public void adAlertShowsTheNativeAdOfEachStyleAndAnswersItsButtons() {
        // The window gets focus before any ad dialog is shown.
        page.controller.windowFocusChanged(true);
        for (int style = 0; style <= 3; style++) {
            // Each style from 0 to 3 is stored in app_id_config before its alert, so each pass
            // shows a different ad style.
            MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":" + style + ",\"nativeAdId\":\"native-1\",\"autoRefreshAd\":60}");
            page.tell("{\"action\":\"showAdAlert\",\"alertMsg\":\"Prize\"}");
            // The ad text is searched for among the siblings of adDialogShow, through its parent.
            assertTrue("style " + style, showsAd(find(R.id.adDialogShow).getParent() instanceof View ? (View) find(R.id.adDialogShow).getParent() : null));
            find(R.id.dialogCancel).performClick();
            JsonObject cancel = PageBridge.json(waitReply());
            // Cancelling replies under the action showAlert, not showAdAlert, with a left click.
            assertEquals("showAlert", cancel.get("action").getAsString());
            assertEquals("1", cancel.get("alertLeftClick").getAsString());
            // The looper runs one second of posted work before the next style is shown.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @Test
    public void permissionsAreReportedAndInitStepRunsOnlyOnceItsPermissionsAreGranted() {
        // A permission that is already granted is answered at once, with no request shown.
        grant(Manifest.permission.CAMERA);
        JsonObject granted = page.answer("{\"action\":\"toPermissions\",\"data\":\"android.permission.CAMERA\"}");
        assertTrue(granted.get("toAllGranted").getAsBoolean());
        // A denied permission is reported in toPermissions as JSON text that lists it.
        page.tell("{\"action\":\"toPermissions\",\"data\":\"android.permission.RECORD_AUDIO\"}");
        answerPermissions(false);
        JsonObject denied = PageBridge.json(waitReply());
        assertFalse(denied.get("toAllGranted").getAsBoolean());
        assertEquals("[\"android.permission.RECORD_AUDIO\"]", denied.get("toPermissions").getAsString());

        // The step-sensor check answers "1" under callJsError.
        assertEquals("1", page.answer("{\"action\":\"isSupportStepCountSensor\"}").get("callJsError").getAsString());
        // When its permission is refused, initStep sends no initStepState and the step count stays
        // at "0".
        page.tell("{\"action\":\"initStep\"}");
        answerPermissions(false);
        assertEquals("0", page.answer("{\"action\":\"stepCount\"}").get("stepCount").getAsString());
        assertTrue(page.replies.stream().noneMatch(reply -> reply.contains("initStepState")));

        // A second message queued behind the pending request does not stop the granted initStep
        // from answering with its own jsTag, step.
        page.tell("{\"action\":\"initStep\",\"jsTag\":\"step\"}");
        page.tell("{\"action\":\"getAppInfo\",\"jsTag\":\"later\"}");
        answerPermissions(true);
        assertTrue(page.await(list -> list.stream().anyMatch(reply -> reply.contains("\"initStepState\":\"1\"") && reply.contains("\"jsTag\":\"step\"")), 5000));
        ShadowSensorManager sensors = shadowOf((SensorManager) page.activity.getSystemService(Context.SENSOR_SERVICE));
        SensorManager manager = (SensorManager) page.activity.getSystemService(Context.SENSOR_SERVICE);
        // Two cumulative counter readings, 1000 and then 1030, give a step count of 30, which is
        // the rise since the first reading.
        for (float total : new float[]{1000, 1030}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{total}).build());
        }
        assertEquals("30", page.answer("{\"action\":\"stepCount\"}").get("stepCount").getAsString());
    }

    @Test
    public void signInNeedsWeChatAndTheSignInServicePaymentsAnswerWhatTheSdksSay() {
        // With the package not installed, sign-in and pay auth both answer "0", and sign-in also
        // gives its not-installed message.
        JsonObject notInstalled = page.answer("{\"action\":\"wxAuth\"}");
        assertEquals("0", notInstalled.get("callJsError").getAsString());
        assertEquals("微信未安装", notInstalled.get("errorMsg").getAsString());
        assertEquals("0", page.answer("{\"action\":\"wxAuthPay\",\"wxAppid\":\"wx1\",\"wxQuery\":\"mchId=1&appId=wx1&package=p\"}").get("callJsError").getAsString());

        // With the package installed but no result set on UMShareAPI, sign-in answers with the
        // not-available message.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(page.activity.getPackageManager()).installPackage(weChat);
        assertEquals("sign-in is not available here", page.answer("{\"action\":\"wxAuth\"}").get("errorMsg").getAsString());
        // A test result holding an openid makes sign-in succeed, with the openid inside auth_code.
        // The result is cleared right after, so it can't affect later answers.
        UMShareAPI.setTestResult(Collections.singletonMap("openid", "open-7"));
        JsonObject signedIn = page.answer("{\"action\":\"wxAuth\"}");
        UMShareAPI.setTestResult(null);
        assertEquals("1", signedIn.get("callJsError").getAsString());
        assertTrue(signedIn.get("auth_code").getAsString().contains("\"openid\":\"open-7\""));

        // Each pay and auth message is checked only for the field its reply carries: payRet,
        // callJsError or resultStatus.
        assertEquals("0", page.answer("{\"action\":\"wxPay\",\"wxAppid\":\"wx1\",\"wxPartnerid\":\"p\",\"wxPrepayid\":\"pp\",\"wxNoncestr\":\"n\",\"wxTimestamp\":\"1\",\"wxPackage\":\"Sign=WXPay\",\"wxSign\":\"s\"}").get("payRet").getAsString());
        assertEquals("0", page.answer("{\"action\":\"aliAuth\",\"aliAuth\":\"app_id=1\"}").get("callJsError").getAsString());
        assertTrue(page.answer("{\"action\":\"aliPay\",\"payInfo\":\"app_id=1\"}").has("resultStatus"));
    }

    @Test
    public void aPickedPictureIsCompressedUploadedAndAScreenShotGoesToTheAlbum() throws Exception {
        // Every third pixel of every third row gets a random colour from a fixed seed. This keeps
        // the PNG repeatable and, as asserted, larger than 100 KiB.
        Bitmap noise = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 900; y += 3) {
            for (int x = 0; x < 1600; x += 3) {
                noise.setPixel(x, y, random.nextInt());
            }
        }
        File picked = new File(page.activity.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picked.length() > 100 * 1024);
        // Pending main-looper work runs for one second before the picker is opened.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        page.tell("{\"action\":\"openImagePicker\"}");
        // The picker intent must resolve to an activity, meaning its screen is declared in the
        // manifest.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the picker's screen is declared", page.activity.getPackageManager().resolveActivity(picker, 0));
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(picked).toString());
        // The pick is delivered by calling the selector's result listener directly with one media
        // item.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        String reply = waitReply();
        assertTrue(reply, reply.contains("pictureResult"));
        JsonObject uploaded = PageBridge.json(reply);
        // The stored file is found in the server's files directory under the last path segment of
        // fullurl.
        String fullUrl = PageBridge.json(uploaded.get("pictureResult").getAsString()).get("fullurl").getAsString();
        byte[] stored = Files.readAllBytes(new File(test.files, fullUrl.substring(fullUrl.lastIndexOf('/') + 1)).toPath());
        // The stored file starts with FF D8, the JPEG start-of-image marker, and is smaller than
        // the PNG, so the picture was re-encoded as JPEG before upload.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        assertTrue(stored.length < picked.length());

        // Saving a screenshot answers "0" until the Album provider is registered under the media
        // authority. After that it answers "1" and the provider has recorded data.
        assertEquals("0", page.answer("{\"action\":\"saveScreenShot\"}").get("callJsError").getAsString());
        Robolectric.setupContentProvider(PageBridge.Album.class, "media");
        assertEquals("1", page.answer("{\"action\":\"saveScreenShot\"}").get("callJsError").getAsString());
        assertTrue(PageBridge.Album.saved.length() > 0);
    }
}
