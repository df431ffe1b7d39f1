/*
 * Stores the last directory given for each book and returns the one for the book in the public
 * currentBook field, so getCurrentDirectory gives null until currentBook is set.
 */
package app.reader.repository;

import java.util.HashMap;
import java.util.Map;

import app.reader.core.data.BookDirectory;

/**
 * 每本书当前的目录
 */
public class ReaderBookRepository {

    public Book currentBook;
    private final Map<Book, BookDirectory> mDirectories = new HashMap<>();

    public void updateBookDirectory(Book book, BookDirectory directory, String sourceId) {
        // Book does not override equals or hashCode, so keys match by object identity; a new Book
        // with the same chapterId gets its own entry instead of replacing the old one.
        mDirectories.put(book, directory);
    }

    /**
     * 有当前书籍且加载的目录就是其当前目录时有效
     */
    public boolean isValidDirectory(Book book, BookDirectory currentDirectory, BookDirectory directory) {
        // Compares references, not contents, so two distinct directory objects always give false.
        return book != null && currentDirectory == directory;
    }

    public BookDirectory getCurrentDirectory() {
        return currentBook == null ? null : mDirectories.get(currentBook);
    }

    public static class Book {
        private final String chapterId;

        public Book(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterId() {
            return chapterId;
        }
    }
}
