package com.zensario.ahkh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import appserver.AppServer;

/**
 * The start (README): boots the app in Robolectric as a phone would, with the server stand-in on
 * this machine, and plays the H5 page's part from a message file (one JSON message a line; -Dmessages),
 * where a line "tap TEXT" presses what the user would. Prints each message and tap, each answer,
 * each dialog, toast and screen opened (screens of this app are opened for real), and saves the
 * screen at the end as a PNG (-Dscreenshot). Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final Deque<Activity> screens = new ArrayDeque<>();
    private final Set<Object> dialogs = new HashSet<>();
    private View newestDialog;
    private int toasts;

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(new File("stubs/appserver/data.json"), new File("target/start-files"), 0);
        EasyConfig.getInstance().setServer(server.getBaseUrl());
        PageBridge page = new PageBridge();
        Robolectric.setupContentProvider(PageBridge.Album.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(page.activity.getPackageManager()
                .getPackageInfo(page.activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        screens.push(page.activity);
        System.out.println("screen: " + page.activity.getClass().getSimpleName() + " showing " + page.webView.getUrl());
        for (String line : Files.readAllLines(new File(System.getProperty("messages", "tools/start-messages.txt")).toPath())) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            int printed = page.replies.size();
            if (line.startsWith("tap ")) {
                System.out.println("tap  > " + line.substring(4));
                tap(line.substring(4));
            } else {
                System.out.println("page > " + line);
                page.send(line);
            }
            settle(page);
            boolean opened = false;
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("screen: " + intent);
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(page.activity.getPackageName())) {
                    screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
                    opened = true;
                }
            }
            if (opened) {
                settle(page);
            }
            page.replies.subList(printed, page.replies.size()).forEach(reply -> System.out.println("app  < " + reply));
            printDialogs();
            if (shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts) {
                toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View view = current().getWindow().getDecorView();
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
        for (long quietUntil = System.currentTimeMillis() + 1500; System.currentTimeMillis() < quietUntil; ) {
            int count = page.replies.size();
            if (page.await(list -> list.size() > count, 50)) {
                quietUntil = System.currentTimeMillis() + 1500;
            }
        }
    }

    /** The screen on top: the newest one opened that is not finishing. */
    private Activity current() {
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            screens.pop();
        }
        return screens.peek();
    }

    /** Presses the first shown view with this text in the newest dialog, or else on the current screen. */
    private void tap(String text) {
        TextView found = newestDialog != null && newestDialog.isShown() ? PageBridge.find(newestDialog, text) : null;
        if (found == null) {
            found = PageBridge.find(current().getWindow().getDecorView(), text);
        }
        View pressed = found;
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
        if (dialog != null && dialog.isShowing() && dialogs.add(dialog)) {
            newestDialog = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + texts(newestDialog).trim());
        }
        for (BaseDialog shown : BaseDialog.getRunningDialogList()) {
            if (shown.getDialogView() != null && dialogs.add(shown)) {
                newestDialog = shown.getDialogView();
                System.out.println("dialog: " + texts(newestDialog).trim());
            }
        }
    }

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
