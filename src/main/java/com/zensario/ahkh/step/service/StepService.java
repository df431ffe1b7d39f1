/*
 * Bound service that counts steps from the step counter sensor since the service was created. It
 * takes the sensor's first reading as a baseline and reports each later reading minus that
 * baseline to one registered callback. Clients reach the service through StepBinder.
 */
package com.zensario.ahkh.step.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.zensario.ahkh.step.UpdateUiCallBack;

/**
 * 计步服务：统计服务启动以来计步传感器记录的步数
 */
public final class StepService extends Service implements SensorEventListener {

    private final StepBinder mBinder = new StepBinder();
    private SensorManager mSensorManager;
    private UpdateUiCallBack mCallback;
    /** 服务启动后传感器的第一个读数（开机以来的总步数） */
    private float mBaseSteps = -1;
    private int mStepCount;

    @Override
    public void onCreate() {
        super.onCreate();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On devices without a step counter nothing is registered, so the count stays 0.
        if (counter != null) {
            mSensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; the new instance
        // starts with a fresh baseline.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mBaseSteps < 0) {
            mBaseSteps = event.values[0];
        }
        // For example, a first reading of 5230 sets the baseline and gives 0, and a later reading
        // of 5250 gives 20. The cast truncates the float total.
        mStepCount = (int) (event.values[0] - mBaseSteps);
        if (mCallback != null) {
            mCallback.updateUi(mStepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void registerCallback(UpdateUiCallBack callback) {
        // Only one callback is kept: a new registration replaces the previous one, and null stops
        // updates.
        mCallback = callback;
    }

    public int getStepCount() {
        return mStepCount;
    }

    @Override
    public void onDestroy() {
        // Unregisters so that the sensor stops delivering readings to a destroyed service.
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    public final class StepBinder extends Binder {

        public StepService getService() {
            return StepService.this;
        }
    }
}
