/*
 * Stand-in for the drama SDK's (DJX) lock settings of a drama.
 */
package com.bytedance.sdk.djx.model;

public class DJXLock {

    public int total;
    public int freeSet;
    public int lockSet;

    public DJXLock(int total, int freeSet, int lockSet) {
        this.total = total;
        this.freeSet = freeSet;
        this.lockSet = lockSet;
    }
}
