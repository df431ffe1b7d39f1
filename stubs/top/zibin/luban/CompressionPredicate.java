/*
 * Stand-in for Luban's filter (top.zibin.luban, its 1.1.8 API): false leaves the file as it is.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
