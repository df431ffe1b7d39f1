/*
 * Stand-in for the content SDK's (DP) quiz handler: takes the picked option.
 */
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {

    void reportResult(int optionIndex);
}
