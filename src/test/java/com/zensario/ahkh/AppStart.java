package com.zensario.ahkh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.http.EasyConfig;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;

/**
 * The start (README): boots the app in Robolectric as a phone would, with the server stand-in on
 * this machine, and plays the H5 page's part from a message file (one JSON message a line; -Dmessages;
 * ${server} stands for the server's base URL), where a line "tap TEXT" presses what the user would,
 * "wait SECONDS" lets the phone's clock run, "install PACKAGE" has the system installer install the
 * package and close, and "walk STEPS" has the step counter count more steps. Prints each line, each
 * answer, each dialog, toast and screen opened (screens of this app are opened for real, and cover
 * the one below as on a phone), and saves the screen at the end as a PNG (-Dscreenshot). Not one of
 * the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Screens opened so far, newest on top; current() never pops the bottom one, the launcher.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Dialogs already printed, Android ones and DialogX ones alike, so each is printed only once.
     */
    private final Set<Object> dialogs = new HashSet<>();
    private View newestDialog;
    private int toasts;
    private int steps;

    @Test
    public void start() throws Exception {
        File files = new File("target/start-files");
        // Port 0 lets the server take a free port; its base URL goes to EasyConfig and replaces
        // ${server} in messages.
        AppServer server = AppServer.start(new File("stubs/appserver/data.json"), files, 0);
        // Put into the folder handed to the server on every run, replacing an earlier copy.
        Files.copy(new File("tools/game.apk").toPath(), new File(files, "game.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
        EasyConfig.getInstance().setServer(server.getBaseUrl());
        PageBridge page = new PageBridge();
        // the step counter reports its total since boot as its listener registers, then at each walk
        reportSteps();
        // Registered under the authority "media" before any message can save a picture.
        Robolectric.setupContentProvider(PageBridge.Album.class, "media");
        // Every permission the manifest requests is granted up front, so no permission prompt
        // stops a message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(page.activity.getPackageManager()
                .getPackageInfo(page.activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        screens.push(page.controller);
        System.out.println("screen: " + page.activity.getClass().getSimpleName() + " showing " + page.webView.getUrl());
        for (String text : Files.readAllLines(new File(System.getProperty("messages", "tools/start-messages.txt")).toPath())) {
            if (text.trim().isEmpty() || text.startsWith("#")) {
                continue;
            }
            String line = text.replace("${server}", server.getBaseUrl());
            // Replies before this index were printed already; only the ones this line brought are
            // printed below.
            int printed = page.replies.size();
            // With no space in the line, indexOf gives -1 and the argument is the whole line; only
            // the commands with a space use it.
            String argument = line.substring(line.indexOf(' ') + 1);
            if (line.startsWith("tap ")) {
                System.out.println("tap  > " + argument);
                tap(argument);
            } else if (line.startsWith("wait ")) {
                System.out.println("wait > " + argument + " s");
                // Moves the main looper's clock on and runs what falls due; an argument that is
                // not a number throws and ends the run.
                ShadowLooper.idleMainLooper(Long.parseLong(argument.trim()), TimeUnit.SECONDS);
            } else if (line.startsWith("install ")) {
                System.out.println("install > " + argument);
                PackageInfo installed = new PackageInfo();
                installed.packageName = argument.trim();
                shadowOf(page.activity.getPackageManager()).installPackage(installed);
                // A pause and resume of the top screen is what returning from the installer looks
                // like to it.
                current().pause().resume();
            } else if (line.startsWith("walk ")) {
                System.out.println("walk > " + argument + " steps");
                // The counter reports a total, not a difference: "walk 100" then "walk 50" reports
                // 100, then 150.
                steps += Integer.parseInt(argument.trim());
                reportSteps();
            } else {
                System.out.println("page > " + line);
                page.send(line);
            }
            // Runs before screens are popped or pushed, so what this line started has taken
            // effect.
            settle(page);
            current(); // a screen that finished is gone, and the one it covered comes back
            boolean opened = false;
            // Drains every start; screens of other packages, such as the installer's, are only
            // printed.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("screen: " + intent);
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(page.activity.getPackageName())) {
                    // A screen that finished while starting the next one is not paused or stopped.
                    if (!current().get().isFinishing()) {
                        current().pause().stop();
                    }
                    // Built from the same intent, so its extras reach it; setup() takes it from
                    // create through resume.
                    screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                    opened = true;
                }
            }
            // A second settle, for the requests a new screen makes as it starts.
            if (opened) {
                settle(page);
            }
            page.replies.subList(printed, page.replies.size()).forEach(reply -> System.out.println("app  < " + reply));
            printDialogs();
            // Only the latest toast's text is printed; if several came from one line, the earlier
            // ones are counted but not printed.
            if (shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts) {
                toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View view = current().get().getWindow().getDecorView();
        // A window never laid out is 0 by 0, and createBitmap rejects 0, so the size is at least 1
        // by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/start-screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getPath());
        server.stop();
    }

    /** Runs the main looper until no answer has come for 1.5 s (server answers arrive from other threads). */
    private static void settle(PageBridge page) {
        // Each new reply restarts the 1.5 s quiet window: replies at 0.4 s and 1.2 s end the wait
        // at about 2.7 s.
        for (long quietUntil = System.currentTimeMillis() + 1500; System.currentTimeMillis() < quietUntil; ) {
            int count = page.replies.size();
            if (page.await(list -> list.size() > count, 50)) {
                quietUntil = System.currentTimeMillis() + 1500;
            }
        }
    }

    /** The screen on top: the newest one opened that is not finishing; a screen it uncovers comes back. */
    private ActivityController<? extends Activity> current() {
        // Finishing screens are dropped; the bottom one stays even if finishing.
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop();
            if (!screens.peek().get().isFinishing()) {
                // An uncovered screen goes through restart and resume, as on a phone.
                screens.peek().restart().resume();
            }
        }
        return screens.peek();
    }

    /** The phone's step counter reports its total since boot to the listeners registered. */
    private void reportSteps() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Only listeners registered at this moment get the event.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{steps}).build());
    }

    /** Presses the first shown view with this text in the newest dialog, or else on the current screen. */
    private void tap(String text) {
        // The newest dialog is searched only while it is still shown; otherwise the current screen
        // is.
        TextView found = newestDialog != null && newestDialog.isShown() ? PageBridge.find(newestDialog, text) : null;
        if (found == null) {
            found = PageBridge.find(current().get().getWindow().getDecorView(), text);
        }
        View pressed = found;
        // The text view is often not clickable itself; its nearest clickable ancestor gets the
        // click, as a touch on it would.
        while (pressed != null && !pressed.isClickable()) {
            pressed = pressed.getParent() instanceof View ? (View) pressed.getParent() : null;
        }
        if (pressed == null) {
            System.out.println("tap: nothing shown to press with the text " + text);
        } else {
            pressed.performClick();
        }
    }

    /** Prints each dialog that has come up (this app's own and DialogX's), the newest last. */
    private void printDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives only the newest Android dialog, so of two opened by one line only
        // the last is printed.
        if (dialog != null && dialog.isShowing() && dialogs.add(dialog)) {
            newestDialog = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + texts(newestDialog).trim());
        }
        for (BaseDialog shown : BaseDialog.getRunningDialogList()) {
            // A DialogX dialog with no view yet is left for a later line.
            if (shown.getDialogView() != null && dialogs.add(shown)) {
                newestDialog = shown.getDialogView();
                System.out.println("dialog: " + texts(newestDialog).trim());
            }
        }
    }

    /**
     * Texts of all text views under view, depth first, each as "[text] "; the children of a
     * TextView are not read.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
