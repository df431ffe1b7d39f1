/*
 * Opens list pages in JsToActivity the way TabHomeActivity does: it captures the intent
 * JsToActivity.start records and builds the activity from that intent. It then checks the rows
 * each adapter binds from the server's answers. adapter() waits until the list holds at least the
 * expected number of rows, and row() binds one position into a new holder. recycled() binds a
 * single holder to two positions back to back, so a test can check that a late ad result does not
 * land in the second row. Taps, refresh cooldowns and paging are checked through the bound views
 * and looper time.
 */
package com.zensario.ahkh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {

    @Rule
    public TestServer test = new TestServer();

    private JsToActivity open(String className, int classId, boolean showTitle) {
        // A built TabHomeActivity serves as the context JsToActivity.start launches from;
        // Robolectric records the started intent instead of running it.
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        JsToActivity.start(home, className, "Title " + className, classId, showTitle);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(JsToActivity.class, intent).setup().get();
    }

    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(JsToActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Rows arrive after a server request, so this polls until the adapter has at least the
        // given number of items.
        TestServer.await(() -> list.getAdapter().getItemCount() >= rows);
        // The cast is unchecked because getAdapter is typed with a wildcard holder.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        return adapter;
    }

    /** Binds one row as the list would, into a fresh holder. */
    private static View row(JsToActivity activity, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        // View type 0 is passed for every position, and the holder's itemView is created for
        // rv_list but never attached to it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.rv_list), 0);
        adapter.bindViewHolder(holder, position);
        // Idling runs whatever the bind posted, such as ad results, so the caller sees the row's
        // final views.
        ShadowLooper.idleMainLooper();
        return holder.itemView;
    }

    /** Binds one holder to row from, then, before that row's ad answers, to row to (as scrolling recycles it). */
    private static View recycled(JsToActivity activity, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int from, int to) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.rv_list), 0);
        adapter.bindViewHolder(holder, from);
        // The second bind happens before the looper runs, so any result posted for row from
        // arrives while the holder already shows row to.
        adapter.bindViewHolder(holder, to);
        ShadowLooper.idleMainLooper();
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAFragmentByNameWithItsPageIdAndTitleOrClosesForAnUnknownName() {
        // 10086 checks that the page id reaches the fragment as its page_id_to_info argument;
        // showTitle true should show the given title.
        JsToActivity activity = open("CsjGridFullFragment", 10086, true);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_js_container);
        assertTrue(page instanceof CsjGridFullFragment);
        assertEquals(10086, page.getArguments().getInt("page_id_to_info"));
        assertEquals("Title CsjGridFullFragment", text(activity.getWindow().getDecorView(), R.id.tv_js_title));

        // showTitle false should hide tv_js_title; an unknown class name should finish the
        // activity with a toast.
        assertEquals(View.GONE, open("ChatListFragment", 0, false).findViewById(R.id.tv_js_title).getVisibility());
        assertTrue(open("NoSuchFragment", 1, true).isFinishing());
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adPageBindsSlotAndTaskRowsFromTheServerThenTheAdSlots() {
        JsToActivity activity = open("AdPageFragment", 0, false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(activity, 7);
        // Expected layout: row 0 is a slot row, rows 2 to 4 are task rows in three button states,
        // and rows 5 and 6 show an ad in show_ad.
        assertEquals(7, adapter.getItemCount());
        View slot = row(activity, adapter, 0);
        assertEquals("Video reward", text(slot, R.id.ad_ad_title));
        assertEquals("Watch a video", text(slot, R.id.ad_ad_hint));
        assertEquals("2/5", text(slot, R.id.ad_tx_state_number));
        assertEquals(View.GONE, slot.findViewById(R.id.task_show_list).getVisibility());
        assertEquals("领取", text(row(activity, adapter, 2), R.id.task_ad_ck));
        assertEquals("已完成", text(row(activity, adapter, 3), R.id.task_ad_ck));
        View unfinished = row(activity, adapter, 4);
        assertEquals("未完成", text(unfinished, R.id.task_ad_ck));
        assertEquals("4/10", text(unfinished, R.id.task_tx_state_number));
        assertEquals(View.VISIBLE, row(activity, adapter, 5).findViewById(R.id.show_ad).getVisibility());
        assertEquals(View.VISIBLE, row(activity, adapter, 6).findViewById(R.id.show_ad).getVisibility());

        // With a banner config saved, one holder is bound to ad row 5 and at once to slot row 0.
        // The banner meant for row 5 must not show in row 0.
        MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":1,\"bannerAdId\":\"banner-1\"}");
        assertEquals("a late banner stays out of the slot row", View.GONE, recycled(activity, adapter, 5, 0).findViewById(R.id.show_ad).getVisibility());
    }

    @Test
    public void boxRefreshDisablesTheButtonReloadsAndCountsDown() {
        JsToActivity activity = open("AdPageBoxFragment", 0, false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(activity, 7);
        View slot = row(activity, adapter, 0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.zys).getVisibility());
        ((com.zensario.ahkh.app.AppAdapter<?>) (Object) adapter).getData().remove(6);
        View refresh = slot.findViewById(R.id.reAd);
        TextView label = (TextView) ((ViewGroup) refresh).getChildAt(0);
        // The label's enabled colour is kept to check that the cooldown changes it and that it
        // comes back once the cooldown ends.
        int enabledColour = label.getCurrentTextColor();
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        assertNotEquals("the label shows the cooldown", enabledColour, label.getCurrentTextColor());
        TestServer.await(() -> adapter.getItemCount() == 7);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // One second after the refresh the wait text should show 110 to 119 seconds, as the regex
        // 11\d requires; the text itself is the failure message.
        assertTrue(text(slot, R.id.tv_time_sss), text(slot, R.id.tv_time_sss).matches("请等待 : 11\\d秒"));
        // 120 more seconds outlast the cooldown, so the button is enabled again and the label has
        // its original colour.
        ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(refresh.isEnabled());
        assertEquals(enabledColour, label.getCurrentTextColor());
    }

    @Test
    public void chatListBindsTextPacketAndAdRowsOpensAPacketAndAppendsTheNextPage() {
        // Both packet ad ids are saved before opening so the banner and feed ad rows have
        // placements.
        MMkvManager.saveStringToJs("packet_native_id", "pn-1");
        MMkvManager.saveStringToJs("packet_banner_id", "pb-1");
        JsToActivity activity = open("ChatListFragment", 0, false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(activity, 12);
        View banner = row(activity, adapter, 0);
        // Row 0 is expected to be the banner row, with no sender name and one ad child in ad_view.
        assertEquals(View.GONE, banner.findViewById(R.id.tv_chat_name).getVisibility());
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.ad_view)).getChildCount());
        assertEquals("Hello there", text(row(activity, adapter, 1), R.id.tv_chat_content));
        View packet = row(activity, adapter, 2);
        assertEquals("Lucky packet", text(packet, R.id.packet_title));
        // Clicking the packet should switch its icon; row 2 is then bound afresh to read the
        // adapter's updated state.
        packet.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.packet_title_open, shadowOf(((ImageView) row(activity, adapter, 2).findViewById(R.id.packet_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(1, ((ViewGroup) row(activity, adapter, 11).findViewById(R.id.ad_view)).getChildCount());
        assertEquals("a late feed ad stays out of the text row", View.GONE, recycled(activity, adapter, 11, 1).findViewById(R.id.ad_view).getVisibility());

        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Scrolling past the last row should load the next page of messages, taking the count from
        // 12 to 15.
        list.scrollToPosition(11);
        list.scrollBy(0, 10000);
        TestServer.await(() -> adapter.getItemCount() == 15);
        // Row 12 is the first row of the appended page.
        assertEquals("Kim", text(row(activity, adapter, 12), R.id.tv_chat_name));
    }
}
