// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members App calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClosed() {}
}
