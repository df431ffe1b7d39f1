/*
 * Wraps a directory-load callback so that a loaded BookDirectory may first be saved onto the
 * repository's current book and is then validated before reaching the wrapped callback. Invalid
 * results become error code 2, and errors are logged and passed on unchanged. The wrapped callback
 * may be null.
 */
package app.reader.repository;

import android.text.TextUtils;

import app.reader.core.data.BookDirectory;
import app.reader.core.data.callback.LoadCallback;
import app.reader.core.data.util.LogUtil;

public class DirectoryLoadCallback implements LoadCallback {
    public final String sourceId;
    public final LoadCallback callback;
    public final ReaderBookRepository repository;

    public DirectoryLoadCallback(ReaderBookRepository readerBookRepository, String sourceId, LoadCallback loadCallback) {
        this.repository = readerBookRepository;
        this.sourceId = sourceId;
        this.callback = loadCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        // Any result that is not a BookDirectory throws ClassCastException here.
        BookDirectory directory = (BookDirectory) obj;
        // Saves only when there is a current book that has no chapter id yet, or when a sourceId
        // was given.
        if (this.repository.currentBook != null && (TextUtils.isEmpty(this.repository.currentBook.getChapterId()) || !TextUtils.isEmpty(this.sourceId))) {
            this.repository.updateBookDirectory(this.repository.currentBook, directory, this.sourceId);
        }
        // Runs after the optional save above, so it checks against the repository's state at that
        // point.
        if (this.repository.isValidDirectory(this.repository.currentBook, this.repository.getCurrentDirectory(), directory)) {
            if (this.callback != null) {
                this.callback.onSuccess(directory);
            }
            return;
        }
        LogUtil.log("ReaderBookRepository", "loadPiratedDirectory onError code:2-msg:result data is invalid");
        if (this.callback != null) {
            this.callback.onError(2, "result data is invalid");
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Errors are forwarded with their original code and message.
        LogUtil.log("ReaderBookRepository", "loadPiratedDirectory onError code:" + code + "-msg:" + msg);
        if (this.callback != null) {
            this.callback.onError(code, msg);
        }
    }
}
