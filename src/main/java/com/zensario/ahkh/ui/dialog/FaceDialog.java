/*
 * Shows the face-recognition notice through PopPrivate's shared confirm popup, using the
 * face_message text.
 */
package com.zensario.ahkh.ui.dialog;

import android.app.Activity;

import com.zensario.ahkh.R;

/**
 * 人脸识别提示弹窗
 */
public final class FaceDialog {

    public void show(Activity activity, onPopListener listener) {
        PopPrivate.showConfirm(activity, R.string.face_message, listener);
    }

    /**
     * Extends PopPrivate's listener, so callers implement confirm(CustomDialog).
     */
    public interface onPopListener extends PopPrivate.onPopListener {
    }
}
