package com.pritatec.sdk.open.control;

/**
 * The kind of an option: pay, or the kind of ad it shows.
 */
public enum OptionType {
    pay, splash, ingameSplash, banner, insert, video, nativeBanner, nativeInsert
}
