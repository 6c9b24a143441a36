package com.pritatec.sdk;

/**
 * What an ad reports to its caller, in the order it happens.
 */
public enum AdResult {
    create, loaded, open, complete, click, close, error
}
