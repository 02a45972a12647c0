package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK. */
public class ATNetworkConfirmInfo {
}
