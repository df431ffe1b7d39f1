/*
 * Stand-in for XTask's data store (com.xuexiang.xtask, not served): the values a chain passes on.
 */
package com.xuexiang.xtask.core.param;

public interface IDataStore {

    <T> T getObject(String key, Class<T> clazz);

    void put(String key, Object value);
}
