/*
 * Callback that receives the step count each time StepService's sensor reports a reading.
 */
package com.zensario.ahkh.step;

/**
 * 步数更新
 */
public interface UpdateUiCallBack {

    void updateUi(int stepCount);
}
