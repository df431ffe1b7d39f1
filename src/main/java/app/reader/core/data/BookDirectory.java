package app.reader.core.data;

/**
 * 一本书的目录
 */
public class BookDirectory {
}
