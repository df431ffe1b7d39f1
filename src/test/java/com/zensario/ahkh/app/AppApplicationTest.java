package com.zensario.ahkh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.zensario.ahkh.R;
import com.zensario.ahkh.other.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsFromTheManifestWithItsTheme() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, AppConfig.getApp());
        assertEquals("com.zensario.ahkh", AppConfig.getPackageName());
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());

        app.setTheme(app.getApplicationInfo().theme);
        TypedArray a = app.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        assertEquals(Color.parseColor("#E53935"), a.getColor(0, 0));
        a.recycle();

        File download = new File(AppConfig.getDownloadPath("a.apk"));
        assertEquals("a.apk", download.getName());
        assertTrue(download.getPath().startsWith(app.getExternalFilesDir(null).getParent()));
    }
}
