package com.zensario.ahkh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TitleBarFragmentTest {

    @Rule
    public TestServer test = new TestServer();

    @Test
    public void integralCountdownEndsInACoinClaim() {
        MMkvManager.saveStringToJs("add_coin_key", "page-key");
        TabHomeActivity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("page_id_to_info", 3);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "page").commitNow();
        assertEquals(3, fragment.getInt("page_id_to_info", 0));

        TextView countdown = activity.findViewById(android.R.id.content).findViewWithTag("tag-1");
        ShadowLooper.idleMainLooper();
        assertTrue(countdown.getText().toString().startsWith("3"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestServer.await(() -> test.server.getBalance("page-key") == 10);
        TestServer.await(() -> countdown.getText().toString().contains("10"));
    }

    public static class PageFragment extends TitleBarFragment<TabHomeActivity> {
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_fl_banner;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
            initIntegralView(getActivity(), 3000, "tag-1");
        }
    }
}
