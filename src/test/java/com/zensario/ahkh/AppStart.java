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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import appserver.AppServer;

/**
 * The start (README): boots the app in Robolectric as a phone would, with the server stand-in on
 * this machine, and plays the H5 page's part from a message file (one JSON message a line; -Dmessages).
 * Prints each message, each answer, each screen opened (screens of this app are opened for real),
 * and saves the screen at the end as a PNG (-Dscreenshot). Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(new File("stubs/appserver/data.json"), new File("target/start-files"), 0);
        EasyConfig.getInstance().setServer(server.getBaseUrl());
        PageBridge page = new PageBridge();
        Robolectric.setupContentProvider(PageBridge.Album.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(page.activity.getPackageManager()
                .getPackageInfo(page.activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity screen = page.activity;
        Dialog dialog = null;
        System.out.println("screen: " + screen.getClass().getSimpleName() + " showing " + page.webView.getUrl());
        for (String message : Files.readAllLines(new File(System.getProperty("messages", "tools/start-messages.txt")).toPath())) {
            if (message.trim().isEmpty() || message.startsWith("#")) {
                continue;
            }
            System.out.println("page > " + message);
            int printed = page.replies.size();
            page.send(message);
            for (long quietUntil = System.currentTimeMillis() + 1500; System.currentTimeMillis() < quietUntil; ) {
                int count = page.replies.size();
                if (page.await(list -> list.size() > count, 50)) {
                    quietUntil = System.currentTimeMillis() + 1500;
                }
            }
            page.replies.subList(printed, page.replies.size()).forEach(reply -> System.out.println("app  < " + reply));
            if (ShadowDialog.getLatestDialog() != dialog && (dialog = ShadowDialog.getLatestDialog()) != null) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()) + "(it answers when a button is pressed)");
            }
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("screen: " + intent);
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(screen.getPackageName())) {
                    screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                }
            }
        }
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/start-screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getPath());
        server.stop();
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
