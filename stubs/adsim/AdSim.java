/*
 * Shared behaviour of the ad SDK stand-ins in stubs/ (no SDK of its own): a non-empty placement
 * fills and an empty one fails; what a showing reports is posted to the main looper in order; an
 * ad that renders into a view is a plain placeholder view (a banner's content, or put in a
 * container and taken out again). Also the start of the content SDKs (drama, content, novel):
 * they start once CSJ's ad SDK is ready.
 */
package adsim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class AdSim {

    public static final int NO_FILL_CODE = 4001;
    public static final String NO_FILL_MESSAGE = "no ad: empty placement id";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static boolean fills(String placementId) {
        return placementId != null && !placementId.trim().isEmpty();
    }

    /** Posts each step to the main looper, in order. */
    public static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    /** A transaction (or show) id made from the placement and a counter. */
    public static String nextId(String placementId) {
        return placementId + "-" + COUNTER.incrementAndGet();
    }

    /** The placeholder an ad renders as. */
    public static View adView(Context context, String placementId) {
        TextView view = new TextView(context);
        view.setText("AD " + placementId);
        view.setTextColor(0xFF212121);
        view.setBackgroundColor(0xFFFFF59D);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /** A step that puts the placeholder in place of the container's views (if there is one), then reports. */
    public static Runnable showIn(ViewGroup container, View adView, Runnable report) {
        return () -> {
            if (container != null) {
                container.removeAllViews();
                container.addView(adView);
            }
            report.run();
        };
    }

    /** A step that takes the placeholder out of the container (if there is one), then reports. */
    public static Runnable removeFrom(ViewGroup container, View adView, Runnable report) {
        return () -> {
            if (container != null) {
                container.removeView(adView);
            }
            report.run();
        };
    }

    /** An empty placement fails; a filled banner shows its placeholder, then reports loaded and shown (with an id). */
    public static void loadBanner(ViewGroup banner, String placementId, Runnable failed, Runnable loaded, Consumer<String> shown) {
        if (!fills(placementId)) {
            post(failed);
            return;
        }
        String showId = nextId(placementId);
        post(showIn(banner, adView(banner.getContext(), placementId), loaded), () -> shown.accept(showId));
    }

    /** A content SDK's start: it succeeds once CSJ's ad SDK is ready. */
    public static void startAfterCsj(String sdkName, DJXSdk.StartListener listener) {
        boolean ready = TTAdSdk.isSdkReady();
        post(() -> listener.onStartComplete(ready, ready ? "" : sdkName + " SDK: CSJ ad SDK not initialised"));
    }
}
