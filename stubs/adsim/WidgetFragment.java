/*
 * What the content SDK stand-ins (drama, novel, draw/grid, Kuaishou pages) hand back as their
 * widget's page: a plain Fragment that keeps the params it was built from, so a caller can reach
 * the listeners and config as the SDK would.
 */
package adsim;

import androidx.fragment.app.Fragment;

public class WidgetFragment extends Fragment {

    private final Object params;

    public WidgetFragment() {
        this(null);
    }

    public WidgetFragment(Object params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParams() {
        return (T) params;
    }
}
