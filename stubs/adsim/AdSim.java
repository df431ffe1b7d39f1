/*
 * Shared behaviour of the ad SDK stand-ins in stubs/ (no SDK of its own): a non-empty placement
 * fills and an empty one fails; what a showing reports is posted to the main looper in order; an
 * ad that renders into a view is a plain placeholder view.
 */
package adsim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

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
}
