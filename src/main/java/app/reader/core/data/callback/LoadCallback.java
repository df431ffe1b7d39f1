/*
 * Reports the outcome of a load: an untyped result object, or an error code with a message.
 */
package app.reader.core.data.callback;

/**
 * 加载结果回调
 */
public interface LoadCallback {

    void onSuccess(Object obj);

    void onError(int code, String msg);
}
