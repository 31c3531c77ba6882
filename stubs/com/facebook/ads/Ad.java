// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only what VideoList calls.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares loadAd and destroy.
 */
public interface Ad {
}
