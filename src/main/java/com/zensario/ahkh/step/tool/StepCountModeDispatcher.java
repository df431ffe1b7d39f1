/*
 * Checks whether the device offers a step counter sensor, which decides if StepService can count
 * anything.
 */
package com.zensario.ahkh.step.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * 计步方式
 */
public final class StepCountModeDispatcher {

    /**
     * 设备是否有计步传感器
     */
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null SensorManager counts as no sensor, so the check returns false instead of
        // throwing.
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }
}
