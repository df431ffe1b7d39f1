/*
 * Checks how DirectoryLoadCallback treats results for the repository's currentBook. It tests when
 * a directory is stored and forwarded, when an error 2 is raised instead, how errors pass through,
 * and what happens when the callback is null. Recorder keeps the last success object and the last
 * error as "code:msg". Under Robolectric, android.util.Log output can be read back from ShadowLog.
 */
package app.reader.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.reader.core.data.BookDirectory;
import app.reader.core.data.callback.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class DirectoryLoadCallbackTest {

    private final ReaderBookRepository repository = new ReaderBookRepository();
    private final Recorder recorder = new Recorder();

    @Test
    public void storesAndForwardsForABookWithoutChapterOrWithASource() {
        // The book is built with "" and an empty source string is passed; the directory is both
        // stored and forwarded.
        repository.currentBook = new ReaderBookRepository.Book("");
        BookDirectory directory = new BookDirectory();
        new DirectoryLoadCallback(repository, "", recorder).onSuccess(directory);
        assertSame(directory, repository.getCurrentDirectory());
        assertSame(directory, recorder.success);

        // A "c7" book with a non-empty source is still forwarded; storage isn't asserted here.
        repository.currentBook = new ReaderBookRepository.Book("c7");
        BookDirectory fromSource = new BookDirectory();
        new DirectoryLoadCallback(repository, "source-1", recorder).onSuccess(fromSource);
        assertSame(fromSource, recorder.success);
    }

    @Test
    public void notStoredDirectoryIsInvalidAndGivesErrorTwo() {
        repository.currentBook = new ReaderBookRepository.Book("c7");
        // A "c7" book with an empty source is neither stored nor forwarded, and is reported as
        // error 2.
        new DirectoryLoadCallback(repository, "", recorder).onSuccess(new BookDirectory());
        assertNull(repository.getCurrentDirectory());
        assertNull(recorder.success);
        assertEquals("2:result data is invalid", recorder.error);

        // With no current book and a source, nothing is forwarded. Recorder.success was already
        // null from the call above.
        repository.currentBook = null;
        new DirectoryLoadCallback(repository, "source-1", recorder).onSuccess(new BookDirectory());
        assertNull(recorder.success);
    }

    @Test
    public void errorIsPassedThroughAndWithoutACallbackTheDirectoryIsStillStoredAndErrorsLogged() {
        // The error passes through unchanged as "5:timeout", with no current book set.
        new DirectoryLoadCallback(repository, "", recorder).onError(5, "timeout");
        assertEquals("5:timeout", recorder.error);

        repository.currentBook = new ReaderBookRepository.Book("");
        BookDirectory directory = new BookDirectory();
        // A null callback: success still stores the directory, and the error is logged instead of
        // forwarded.
        DirectoryLoadCallback unwrapped = new DirectoryLoadCallback(repository, "", null);
        unwrapped.onSuccess(directory);
        assertSame(directory, repository.getCurrentDirectory());
        unwrapped.onError(1, "x");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReaderBookRepository");
        // Reads the last entry under the ReaderBookRepository tag, so earlier logs don't matter.
        assertEquals("loadPiratedDirectory onError code:1-msg:x", logs.get(logs.size() - 1).msg);
    }

    /**
     * Overwrites on each call, so the assertions see only the most recent result.
     */
    private static class Recorder implements LoadCallback {
        Object success;
        String error;

        @Override
        public void onSuccess(Object obj) {
            success = obj;
        }

        @Override
        public void onError(int code, String msg) {
            error = code + ":" + msg;
        }
    }
}
