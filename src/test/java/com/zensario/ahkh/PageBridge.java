package com.zensario.ahkh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensario.ahkh.step.service.StepService;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The H5 page's part on the launcher: sends messages to the bridge handler "diagnosisAction" as the
 * page's script would, and reads what the app evaluates back in the page: replies, and pushes to
 * the page's "getResult" handler (marked "push ").
 */
public class PageBridge {

    /* The phone: a step counter, an Android id, and the step service that binding reaches. */
    {
        // This block comes before the controller field, so the sensor, the id and the service
        // exist before TabHomeActivity is created.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
        // Binding to StepService reaches the binder of a service built here, not a running one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                Robolectric.buildService(StepService.class).create().get().onBind(null));
    }

    public final ActivityController<TabHomeActivity> controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
    public final TabHomeActivity activity = controller.get();
    public final WebView webView = activity.findViewById(R.id.web_view);
    public final List<String> replies = new ArrayList<>();
    private String lastScript;
    private int callbackId;

    /**
     * Each message gets a new callback id: js_1, js_2, and so on.
     */
    public void send(String message) {
        ((BridgeWebView) shadowOf(webView).getJavascriptInterface("AndroidBridge")).send("diagnosisAction", message, "js_" + (++callbackId));
    }

    /** Runs the main looper's due tasks one at a time (waiting for other threads) until done holds. */
    public boolean await(Predicate<List<String>> done, long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        // One task at a time, because only the last evaluated script can be read: running several
        // would lose the replies between.
        while (!done.test(replies) && System.currentTimeMillis() < end) {
            // While idle, yields so OkHttp's threads can post their answers.
            if (looper.isIdle()) {
                Thread.yield();
            } else {
                looper.runOneTask();
                record();
            }
        }
        // Checked once more, so a condition met at the deadline still counts.
        return done.test(replies);
    }

    /** Sends one message and waits for its first answer. */
    public String ask(String message) {
        int before = replies.size();
        send(message);
        if (!await(list -> list.size() > before, 10_000)) {
            throw new AssertionError("no answer to " + message);
        }
        return replies.get(before);
    }

    /** Sends one message and reads its first answer as JSON. */
    public JsonObject answer(String message) {
        return json(ask(message));
    }

    public static JsonObject json(String reply) {
        // Strips the "push " mark that record() puts on pushes.
        return JsonParser.parseString(reply.startsWith("push ") ? reply.substring(5) : reply).getAsJsonObject();
    }

    /** Sends one message, then runs what is due for a while: for messages that answer nothing yet. */
    public void tell(String message) {
        send(message);
        // The condition never holds, so this always runs the full 300 ms.
        await(list -> false, 300);
    }

    /** Opens a page by class name as the H5 page does (openActivity), with the given page config. */
    public ActivityController<JsToActivity> open(String className, int classId) {
        tell("{\"action\":\"openActivity\",\"className\":\"" + className + "\",\"classId\":" + classId + "}");
        return Robolectric.buildActivity(JsToActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The first shown text view under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        TextView found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Waits until the screen shows text (page configs and SDK starts arrive on the main looper). */
    public static TextView shown(Activity screen, String text) {
        TextView[] found = new TextView[1];
        // TestServer.await fails with "timed out" after 10 s.
        TestServer.await(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private void record() {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Compared by identity: the same script object is recorded only once, and only bridge
        // calls are recorded.
        if (script == null || script == lastScript || !script.startsWith("WebViewJavascriptBridge._handle")) {
            return;
        }
        lastScript = script;
        // The call's arguments, taken from the outermost parentheses, are read as a JSON array;
        // the second one is the reply text.
        JsonArray args = JsonParser.parseString("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]").getAsJsonArray();
        // Calls of _handleMessage... are pushes to the page; the others are replies.
        replies.add((script.startsWith("WebViewJavascriptBridge._handleMessage") ? "push " : "") + args.get(1).getAsString());
    }

    /** The phone's media store: keeps what is saved to the album in one file. */
    public static class Album extends ContentProvider {
        /**
         * Static: the file last opened for writing, shared by every instance.
         */
        public static File saved;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert answers the same row ".../1", so every save goes to one file.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each open overwrites album.jpg in the cache folder.
            saved = new File(getContext().getCacheDir(), "album.jpg");
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }
    }
}
