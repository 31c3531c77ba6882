// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only what VideoList calls.
// loadAd() reports the ad loaded at once, so that VideoList's banner code runs.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    /**
     * The placement id is ignored here.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void destroy() {
        listener = null;
    }
}
