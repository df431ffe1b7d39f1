package com.zensario.ahkh.http.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.manager.MMkvManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Rule
    public TestServer test = new TestServer();

    private final AtomicReference<Object> reply = new AtomicReference<>();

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
        send(new GetOvvApi().setShowid("home_reward", "2"), new Listener<HttpData<GetOvvApi.Bean>>() {});
        HttpData<GetOvvApi.Bean> slot = await();
        assertEquals("insert-1002", slot.getData().getGuanggaoweiid());
        assertEquals("k-1002", slot.getData().getKey());

        send(new GetOvvApi().setShowid("nowhere", "1"), new Listener<HttpData<GetOvvApi.Bean>>() {});
        assertNull(this.<HttpData<GetOvvApi.Bean>>await().getData());
    }

    @Test
    public void headerFieldCarriesTheStoredCoinKey() {
        MMkvManager.saveStringToJs("add_coin_key", "user-7");
        for (int i = 0; i < 2; i++) {
            send(new AddCoinDrawApi().setKey(), new Listener<HttpData<AddCoinDrawApi.Bean>>() {});
            AddCoinDrawApi.Bean coins = this.<HttpData<AddCoinDrawApi.Bean>>await().getData();
            assertEquals("10", coins.getJinbi());
            assertEquals("user-7", coins.getKey());
        }
        assertEquals(20, test.server.getBalance("user-7"));
    }

    @Test
    public void queryInThePathFiltersTheSlots() {
        send(new GetAdListPlayApi(), new Listener<HttpData<GetAdListPlayApi.BeanAll>>() {});
        GetAdListPlayApi.BeanAll lists = this.<HttpData<GetAdListPlayApi.BeanAll>>await().getData();
        assertEquals(2, lists.getGuanggaowei().size());
        assertEquals("reward-2001", lists.getGuanggaowei().get(1).getGuanggaoweiid());
        assertEquals(3, lists.getRenwu().size());
        assertEquals("Ten videos", lists.getRenwu().get(2).getName());
    }

    @Test
    public void multipartUploadIsServedBackAsTheSameBytes() throws IOException {
        File image = test.newFile("shot.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1, 2, '%', 'z', 'z'};
        Files.write(image.toPath(), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/png"), image));
        send(new UpLoadApi().setBody(part), new Listener<HttpData<UpLoadApi.Bean>>() {});
        String fullUrl = this.<HttpData<UpLoadApi.Bean>>await().getData().getFullurl();
        assertEquals(test.server.getBaseUrl() + "files/shot.png", fullUrl);
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(fullUrl).build()).execute().body().bytes());
    }

    @Test
    public void pageConfigArrivesAsAJsonString() {
        send(new TabHomeInfoApi().setId(47), new Listener<HttpData<TabHomeInfoApi.Data>>() {});
        TabHomeInfoApi.Data data = this.<HttpData<TabHomeInfoApi.Data>>await().getData();
        TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(data.getJson(), TabHomeInfoApi.Bean.class);
        assertTrue(bean.isShow_integral());
        assertEquals(30, bean.getIntegral_time());
        assertEquals(20354001131L, bean.getKs_draw_video_pos_id());
        assertEquals(Integer.valueOf(20), bean.getInsert_interval());
        assertEquals("nov-banner-1", bean.getNov_banner_ad_id());
    }

    @Test
    public void unservedPathAndUnreachableServerFail() {
        send(new GetFaceApi(), new Listener<HttpData<Object>>() {});
        assertTrue(this.<Throwable>await().getMessage().contains("404"));

        test.server.stop();
        send(new GetOvvApi().setShowid("home_reward", "1"), new Listener<HttpData<GetOvvApi.Bean>>() {});
        assertTrue(await() instanceof IOException);
    }

    private void send(IRequestApi api, Listener<?> listener) {
        reply.set(null);
        EasyHttp.post(owner).api(api).request(listener);
    }

    @SuppressWarnings("unchecked")
    private <T> T await() {
        TestServer.await(() -> reply.get() != null);
        return (T) reply.get();
    }

    /** Records the reply; subclassed anonymously so that the reply's type stays declared. */
    private abstract class Listener<T> implements OnHttpListener<T> {
        @Override
        public void onHttpSuccess(T result) {
            reply.set(result);
        }

        @Override
        public void onHttpFail(Throwable throwable) {
            reply.set(throwable);
        }
    }
}
