/*
 * Builds a message dialog with confirm and cancel buttons. Both buttons dismiss the dialog first
 * and then tell an optional OnListener, passing the dialog.
 */
package com.zensario.ahkh.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensario.ahkh.R;
import com.zensario.ahkh.base.BaseDialog;

/**
 * 消息对话框
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancelView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            setOnClickListener(R.id.tv_ui_confirm, (dialog, view) -> {
                // The dialog is dismissed before the callback, so a listener can't keep it open by
                // doing nothing. The dialog passed in is already dismissed.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                }
            });
            setOnClickListener(R.id.tv_ui_cancel, (dialog, view) -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            // Null keeps the confirm text from the layout.
            if (text != null) {
                mConfirmView.setText(text);
            }
            return this;
        }

        /**
         * 为空时隐藏取消按钮
         */
        public Builder setCancel(CharSequence text) {
            // Null hides the cancel button, leaving only confirm; any non-null text shows it
            // again.
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Optional; without a listener, both buttons just close the dialog.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
