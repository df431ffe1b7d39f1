/*
 * Stand-in for XTask's ITaskChainEngine (com.xuexiang.xtask, not served): the type a chain's
 * callback names the chain by.
 */
package com.xuexiang.xtask.core;

public interface ITaskChainEngine {
}
