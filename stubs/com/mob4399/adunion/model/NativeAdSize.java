package com.mob4399.adunion.model;

/**
 * Stand-in for the 4399 ad union SDK's native ad size, in pixels or ViewGroup.LayoutParams values.
 */
public class NativeAdSize {
    public final int width;
    public final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
