package com.zensario.ahkh.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.http.model.HttpData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Rule
    public TestServer test = new TestServer();

    /**
     * The registry is set to RESUMED on every read, so EasyHttp finds the owner resumed whenever
     * it checks.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
            return registry;
        }
    };

    @Test
    public void formFieldsFindTheSlotOfShowIdAndType() {
        GetOvvApi.Bean slot = slot("home_reward", "2");
        assertEquals("insert-1002", slot.getGuanggaoweiid());
        assertEquals("k-1002", slot.getKey());
        assertNull(slot("nowhere", "1"));
    }

    /**
     * onHttpFail does nothing, so a failed request ends with the await timing out, not with a null
     * result.
     */
    private GetOvvApi.Bean slot(String showId, String type) {
        AtomicReference<HttpData<GetOvvApi.Bean>> reply = new AtomicReference<>();
        EasyHttp.post(owner).api(new GetOvvApi().setShowid(showId, type)).request(new OnHttpListener<HttpData<GetOvvApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<GetOvvApi.Bean> result) {
                reply.set(result);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
            }
        });
        TestServer.await(() -> reply.get() != null);
        return reply.get().getData();
    }
}
