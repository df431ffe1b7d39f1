/*
 * The drama SDK stand-in's pages (DJX): the home lists the catalogue and opens a drama through the
 * page's listener and enter delegate, with a back button when asked; the detail page names the
 * drama and episode it plays.
 */
package com.bytedance.sdk.djx;

import android.widget.LinearLayout;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.HashMap;

import adsim.WidgetFragment;

public final class DramaPages {

    public static final class Home extends WidgetFragment {

        private final DJXWidgetDramaHomeParams params;

        Home(DJXWidgetDramaHomeParams params) {
            this.params = params;
        }

        @Override
        protected void onCreatePage(LinearLayout page) {
            if (params.showBackBtn) {
                line("Back", view -> requireActivity().onBackPressed());
            }
            line("Dramas", null);
            for (DJXDrama drama : ((DramaService) DJXSdk.service()).catalogue) {
                line(drama.title + " (" + drama.total + " episodes)", view -> {
                    params.listener.onItemClick(drama, new HashMap<>());
                    params.enterDelegate.onEnter(requireContext(), drama, 1);
                });
            }
        }
    }

    public static final class Detail extends WidgetFragment {

        private final DJXWidgetDramaDetailParams params;

        Detail(DJXWidgetDramaDetailParams params) {
            this.params = params;
        }

        @Override
        protected void onCreatePage(LinearLayout page) {
            DJXDrama drama = ((DramaService) DJXSdk.service()).find(params.dramaId);
            line((drama == null ? "Drama " + params.dramaId : drama.title) + ", episode " + Math.max(1, params.index), null);
        }
    }
}
