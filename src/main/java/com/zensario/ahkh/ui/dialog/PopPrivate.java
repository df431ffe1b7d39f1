/*
 * Shows the privacy notice. showConfirm is shared with FaceDialog and builds a DialogX
 * CustomDialog from pop_confirm with one message and one confirm button.
 */
package com.zensario.ahkh.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.zensario.ahkh.R;

/**
 * 隐私协议弹窗
 */
public final class PopPrivate {

    public void show(Activity activity, onPopListener listener) {
        showConfirm(activity, R.string.private_message, listener);
    }

    /**
     * 一段说明文字和一个确认按钮
     */
    static void showConfirm(Activity activity, @StringRes int message, onPopListener listener) {
        CustomDialog.build(new OnBindView<CustomDialog>(R.layout.pop_confirm) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.tv_pop_message)).setText(message);
                // The confirm click doesn't dismiss anything itself; the listener gets the
                // CustomDialog and must close it. Because the dialog is non-cancelable, the
                // confirm button and that listener are the way out.
                v.findViewById(R.id.tv_pop_confirm).setOnClickListener(view -> listener.confirm(dialog));
            }
        }).setCancelable(false).show(activity);
    }

    public interface onPopListener {

        void confirm(CustomDialog dialog);
    }
}
