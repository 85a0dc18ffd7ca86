// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members App calls.
// The banner is a plain, empty View.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.load(getContext(), () -> listener, () -> {});
    }
}
