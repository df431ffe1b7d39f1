package app.reader.repository;

import java.util.HashMap;
import java.util.Map;

import app.reader.core.data.BookDirectory;

/**
 * Keeps one current directory for each book that has been the current book.
 */
public class ReaderBookRepository {

    public Book currentBook;
    private final Map<Book, BookDirectory> directories = new HashMap<>();

    public void updateBookDirectory(Book book, BookDirectory directory, String sourceId) {
        directories.put(book, directory);
    }

    /**
     * A loaded directory is valid when there is a current book and the loaded one is its current directory.
     */
    public boolean isValidDirectory(Book book, BookDirectory currentDirectory, BookDirectory directory) {
        return book != null && currentDirectory == directory;
    }

    public static BookDirectory getCurrentDirectory(ReaderBookRepository repository) {
        return repository.currentBook == null ? null : repository.directories.get(repository.currentBook);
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
