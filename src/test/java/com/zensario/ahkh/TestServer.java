package com.zensario.ahkh;

import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyConfig;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The server stand-in on a free port of this machine, with EasyConfig pointed at it. */
public class TestServer extends TemporaryFolder {

    public AppServer server;
    public File files;

    @Override
    protected void before() throws Throwable {
        // Creates the temporary folder, which newFolder needs.
        super.before();
        files = newFolder("files");
        // Port 0 takes a free port; each test gets its own files folder, deleted after it.
        server = AppServer.start(new File("stubs/appserver/data.json"), files, 0);
        EasyConfig.getInstance().setServer(server.getBaseUrl());
    }

    @Override
    protected void after() {
        // The server stops before its folder is deleted.
        server.stop();
        super.after();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs what is due now without moving the clock; the yield lets network threads post
            // their replies.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
