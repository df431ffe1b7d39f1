/*
 * Plays one short drama. start passes the drama as a JSON string. initData parses it into DJXDrama
 * and builds the SDK's drama-detail widget from the drama's id and index. That widget's fragment
 * is placed in the container, and the widget is destroyed with the activity.
 */
package com.zensario.ahkh.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.hjq.gson.factory.GsonFactory;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppActivity;

/**
 * 短剧播放页：展示一部短剧的详情（播放）组件
 */
public final class SpecificDramaPlayActivity extends AppActivity {

    private static final String INTENT_KEY_DRAMA = "drama";

    private IDJXWidget mDramaWidget;

    /**
     * dramaJson must be JSON that Gson can map to DJXDrama; it is parsed only when initData runs.
     */
    public static void start(Context context, String dramaJson) {
        Intent intent = new Intent(context, SpecificDramaPlayActivity.class);
        intent.putExtra(INTENT_KEY_DRAMA, dramaJson);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // Shows the layout's back view, which closes the activity.
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Needs the extra set by start: Gson returns null for a null string, and drama.id would
        // then fail.
        DJXDrama drama = GsonFactory.getSingletonGson().fromJson(getIntent().getStringExtra(INTENT_KEY_DRAMA), DJXDrama.class);
        mDramaWidget = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(drama.id, drama.index,
                DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 0, null)));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mDramaWidget.getFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The widget is created only in initData, and it is released after super.onDestroy.
        mDramaWidget.destroy();
    }
}
