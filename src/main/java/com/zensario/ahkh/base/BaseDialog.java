/*
 * Builds dialogs step by step: the builder inflates a content view, collects click listeners by
 * view id, and binds them when create builds the dialog. setContentView must come before
 * findViewById and create, because both read the inflated view.
 */
package com.zensario.ahkh.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog 技术基类
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * B is the concrete builder type, so chained setters return the subclass; the unchecked casts
     * rely on each subclass passing itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private boolean mCancelable = true;
        private final SparseArray<OnClickListener<? extends View>> mClickArray = new SparseArray<>();
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int id) {
            // A throwaway FrameLayout acts as the parent so the root layout params are parsed, and
            // attachToRoot false leaves the view free for the dialog.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, OnClickListener<? extends View> listener) {
            // A second listener for the same id replaces the first.
            mClickArray.put(id, listener);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Listeners are bound only here, so ones added after create do not reach an existing
            // dialog; each id must name a view inside the content view.
            for (int i = 0; i < mClickArray.size(); i++) {
                OnClickListener<View> listener = (OnClickListener<View>) mClickArray.valueAt(i);
                // The lambda reads mDialog at click time, so after a second create it passes the
                // newest dialog.
                mContentView.findViewById(mClickArray.keyAt(i)).setOnClickListener(view -> listener.onClick(mDialog, view));
            }
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        /**
         * Does nothing until create has run.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {

        void onClick(BaseDialog dialog, V view);
    }
}
