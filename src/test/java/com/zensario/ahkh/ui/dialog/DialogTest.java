package com.zensario.ahkh.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.other.AppConfig;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Rule
    public TestServer test = new TestServer();

    private final Activity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
    private final StringBuilder clicks = new StringBuilder();

    @Test
    public void messageDialogButtonsReachTheListenerAndNullCancelIsHidden() {
        MessageDialog.OnListener listener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                clicks.append("confirm;");
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                clicks.append("cancel;");
            }
        };
        new MessageDialog.Builder(activity).setMessage("m").setConfirm("OK").setCancel("No").setListener(listener).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ui_cancel).performClick();
        assertFalse(dialog.isShowing());
        new MessageDialog.Builder(activity).setMessage("m").setConfirm("OK").setCancel(null).setListener(listener).show();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_ui_cancel).getVisibility());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("cancel;confirm;", clicks.toString());
    }

    @Test
    public void downloadAppDialogFetchesIntoTheDownloadPathThenInstallsAndOpens() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 1, 2, 3};
        Files.write(new File(test.files, "game.apk").toPath(), apk);
        new DownLoadAppDialog.Builder(activity, activity)
                .addDownLoadOpenListener(packName -> clicks.append("open ").append(packName))
                .setForceUpdate(true)
                .setDownloadName("game.apk")
                .setDownloadUrl(test.server.getBaseUrl() + "files/game.apk")
                .setAppPackName("com.game")
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_close).getVisibility());
        View action = dialog.findViewById(R.id.tv_update_update);
        action.performClick();
        File file = new File(AppConfig.getDownloadPath("game.apk"));
        TestServer.await(action::isEnabled);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        action.performClick();
        assertEquals("open com.game", clicks.toString());
    }
}
