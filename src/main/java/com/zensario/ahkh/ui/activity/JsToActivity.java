/*
 * Host activity that shows a fragment chosen by simple class name from the ui.fragment package.
 * start packs the class name, title text, page id and title flag into the intent. initView shows
 * the title text when the flag asks for it. initData builds the fragment by reflection and hands
 * it the page id as an argument.
 */
package com.zensario.ahkh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppActivity;

/**
 * 按类名打开 ui.fragment 中的页面（H5 页面的 openActivity）
 */
public final class JsToActivity extends AppActivity {

    private static final String INTENT_KEY_CLASS_NAME = "class_name";
    private static final String INTENT_KEY_SHOW_NAME = "show_name";
    private static final String INTENT_KEY_CLASS_ID = "class_id";
    private static final String INTENT_KEY_SHOW_TITLE = "show_title";

    /**
     * className must be a simple name under com.zensario.ahkh.ui.fragment; for example, "Foo"
     * resolves to com.zensario.ahkh.ui.fragment.Foo.
     */
    public static void start(Context context, String className, String showName, int classId, boolean showTitle) {
        Intent intent = new Intent(context, JsToActivity.class);
        intent.putExtra(INTENT_KEY_CLASS_NAME, className);
        intent.putExtra(INTENT_KEY_SHOW_NAME, showName);
        intent.putExtra(INTENT_KEY_CLASS_ID, classId);
        intent.putExtra(INTENT_KEY_SHOW_TITLE, showTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_js_to;
    }

    @Override
    protected void initView() {
        // Without the flag, the title view keeps the visibility set in its layout.
        if (getIntent().getBooleanExtra(INTENT_KEY_SHOW_TITLE, false)) {
            TextView title = findViewById(R.id.tv_js_title);
            title.setText(getIntent().getStringExtra(INTENT_KEY_SHOW_NAME));
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        Fragment fragment;
        try {
            // Needs an accessible no-arg constructor. A missing class, a null name (looked up as
            // ...fragment.null), a constructor that throws, or a class that is not a Fragment all
            // end in the catch block.
            fragment = (Fragment) Class.forName("com.zensario.ahkh.ui.fragment." + getIntent().getStringExtra(INTENT_KEY_CLASS_NAME))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Toast.makeText(this, R.string.page_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Bundle arguments = new Bundle();
        // The page id travels under page_id_to_info and is 0 when the intent has none.
        arguments.putInt("page_id_to_info", getIntent().getIntExtra(INTENT_KEY_CLASS_ID, 0));
        fragment.setArguments(arguments);
        // replace removes whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_js_container, fragment).commit();
    }
}
