// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only what VideoList calls.
package com.facebook.ads;

public class NativeAdViewAttributes {
    int backgroundColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * Here only the background colour is kept.
     */
    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
