/*
 * Stand-in for Taku's (AnyThink) ATNetworkConfirmInfo (a callback parameter type only).
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
