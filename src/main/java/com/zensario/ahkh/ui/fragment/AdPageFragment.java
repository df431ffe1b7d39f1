/*
 * Lists ads and tasks. The static loadList posts GetAdListPlayApi through EasyHttp, converts the
 * response with AdAndTaskListBean.fromLists, and passes the result to the adapter's setData. The
 * method is static and takes the fragment and adapter as arguments, so AdPageBoxFragment can reuse
 * it.
 */
package com.zensario.ahkh.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppAdapter;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.bean.AdAndTaskListBean;
import com.zensario.ahkh.http.api.GetAdListPlayApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.adapter.AdAndTaskList717Adapter;

/**
 * 广告与任务列表
 */
public final class AdPageFragment extends TitleBarFragment<JsToActivity> {

    private AdAndTaskList717Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        mAdapter = new AdAndTaskList717Adapter(getContext());
        this.<RecyclerView>findViewById(R.id.rv_list).setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadList(this, mAdapter);
    }

    /**
     * 从服务器加载广告位与任务列表
     */
    static void loadList(TitleBarFragment<?> fragment, AppAdapter<AdAndTaskListBean> adapter) {
        // EasyHttp.post is given the fragment, and that fragment's toast reports errors.
        EasyHttp.post(fragment)
                .api(new GetAdListPlayApi())
                .request(new OnHttpListener<HttpData<GetAdListPlayApi.BeanAll>>() {
                    @Override
                    public void onHttpSuccess(HttpData<GetAdListPlayApi.BeanAll> result) {
                        // A null result or payload is reported with a toast, and the adapter keeps
                        // its current rows.
                        if (result == null || result.getData() == null) {
                            fragment.toast("获取列表失败 null");
                            return;
                        }
                        // The list is rebuilt from the whole response on each load, not appended.
                        adapter.setData(AdAndTaskListBean.fromLists(result.getData()));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failure shows a toast with the exception message and leaves the list
                        // unchanged.
                        fragment.toast("获取列表失败" + throwable.getMessage());
                    }
                });
    }
}
