/*
 * Stand-in for Luban's listener (top.zibin.luban, its 1.1.8 API; the served compress differs).
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
