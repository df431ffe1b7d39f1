/*
 * What the content SDK stand-ins (drama, novel, draw/grid, Kuaishou pages) hand back as their
 * widget's page (no SDK of its own): a plain page that says in words what it holds. It reports
 * being shown and hidden once each, also when its host forwards onResume/onPause to it by hand.
 */
package adsim;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class WidgetFragment extends Fragment {

    private LinearLayout mPage;
    private boolean mShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPage = new LinearLayout(inflater.getContext());
        mPage.setOrientation(LinearLayout.VERTICAL);
        mPage.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(Color.WHITE);
        scroll.setFillViewport(true);
        scroll.addView(mPage);
        onCreatePage(mPage);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mShown && getView() != null) {
            mShown = true;
            onShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShown) {
            mShown = false;
            onHidden();
        }
    }

    /** Fills the page with what it holds. */
    protected abstract void onCreatePage(LinearLayout page);

    protected void onShown() {
    }

    protected void onHidden() {
    }

    protected boolean isShown() {
        return mShown;
    }

    /** Builds the page again, after what it holds has changed (while it has a view). */
    protected void rebuild() {
        if (getView() != null) {
            mPage.removeAllViews();
            onCreatePage(mPage);
        }
    }

    /** A line of text on the page; a tap runs click, where one is given. */
    protected TextView line(CharSequence text, View.OnClickListener click) {
        TextView line = new TextView(mPage.getContext());
        line.setText(text);
        line.setTextSize(16);
        line.setTextColor(click == null ? 0xFF212121 : 0xFF1565C0);
        line.setPadding(0, 16, 0, 16);
        if (click != null) {
            line.setOnClickListener(click);
        }
        mPage.addView(line);
        return line;
    }
}
