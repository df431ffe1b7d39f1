package app.reader.core.data.callback;

public interface LoadCallback {

    void onSuccess(Object obj);

    void onError(int code, String msg);
}
