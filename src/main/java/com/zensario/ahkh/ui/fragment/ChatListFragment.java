/*
 * Loads chat messages page by page into ChatListAdapter. A scroll listener and initData both call
 * loadPage, which mLoading and mNoMore guard. Each successful page adds a marker row Bean(3, page)
 * after its messages, and the first page also starts with Bean(4, 0). Tapping a type-2 message not
 * yet marked sets its get flag. The adapter reports ad displays back through onAdShow.
 */
package com.zensario.ahkh.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.http.api.MessageListApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.adapter.ChatListAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 红包群聊：逐页加载消息，页首一个横幅广告，每页之后一个信息流广告；点开红包即领取
 */
public final class ChatListFragment extends TitleBarFragment<JsToActivity> implements ChatListAdapter.NativeAdListener {

    private ChatListAdapter mAdapter;
    /**
     * The number of pages loaded so far. It rises only on a successful non-empty page.
     */
    private int mPage;
    /**
     * Blocks overlapping requests; it is cleared in both callbacks.
     */
    private boolean mLoading;
    /**
     * Once set, no more pages are requested for the life of this fragment.
     */
    private boolean mNoMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        mAdapter = new ChatListAdapter(getContext(), this);
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            MessageListApi.Bean message = mAdapter.getItem(position);
            // Repeat taps on a message already marked change nothing; only that one row is
            // redrawn.
            if (message.getType() == 2 && !message.isGet()) {
                message.setGet(true);
                mAdapter.notifyItemChanged(position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires when the list can't scroll further down, i.e. the bottom is reached.
                // Repeated scroll events are harmless thanks to the guards in loadPage.
                if (!view.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadPage();
    }

    /**
     * 加载下一页，没有更多消息时不再加载
     */
    private void loadPage() {
        if (mLoading || mNoMore) {
            return;
        }
        mLoading = true;
        EasyHttp.post(this)
                .api(new MessageListApi().setPage(mPage + 1))
                .request(new OnHttpListener<HttpData<MessageListApi.BeanList>>() {
                    @Override
                    public void onHttpSuccess(HttpData<MessageListApi.BeanList> result) {
                        mLoading = false;
                        if (result == null || result.getData() == null || result.getData().getData() == null
                                || result.getData().getData().isEmpty()) {
                            // A null or empty page is taken as the end of the list.
                            mNoMore = true;
                            return;
                        }
                        mPage++;
                        List<MessageListApi.Bean> rows = new ArrayList<>();
                        // Example: the first success moves mPage from 0 to 1 and adds [Bean(4,0),
                        // messages…, Bean(3,1)]; the second adds [messages…, Bean(3,2)].
                        if (mPage == 1) {
                            rows.add(new MessageListApi.Bean(4, 0));
                        }
                        rows.addAll(result.getData().getData());
                        rows.add(new MessageListApi.Bean(3, mPage));
                        // Rows are appended after the ones already loaded.
                        mAdapter.addData(rows);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        mLoading = false;
                        toast("获取消息失败" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onAdShow(String msg) {
        // Logs the ad-show event only.
        Timber.d("chat ad show " + msg);
    }
}
