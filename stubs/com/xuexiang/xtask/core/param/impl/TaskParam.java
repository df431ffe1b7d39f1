/*
 * Stand-in for XTask's TaskParam (com.xuexiang.xtask, not served): one store shared by a chain's
 * steps and handed to its callback as the result.
 */
package com.xuexiang.xtask.core.param.impl;

import com.xuexiang.xtask.core.param.IDataStore;
import com.xuexiang.xtask.core.param.ITaskParam;
import com.xuexiang.xtask.core.param.ITaskResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskParam implements ITaskParam, ITaskResult {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static TaskParam get(String key, Object value) {
        TaskParam param = new TaskParam();
        param.put(key, value);
        return param;
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz) {
        return clazz.cast(values.get(key));
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public IDataStore getDataStore() {
        return this;
    }
}
