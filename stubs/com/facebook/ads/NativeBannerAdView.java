// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only what VideoList calls.
// render() returns a plain view, 100dp high, in the attributes' background colour.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * The ad and type are ignored here.
     */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        View view = new View(context);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(100 * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
