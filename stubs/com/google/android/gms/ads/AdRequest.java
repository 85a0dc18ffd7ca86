// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members App calls.
// A request answers later on the main looper: a blank ad loads while a network is connected,
// else the load fails with a network error.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest {
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    void load(final Context context, final Supplier<AdListener> listener, final Runnable onLoaded) {
        post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.get().onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                return;
            }
            onLoaded.run();
            listener.get().onAdLoaded();
        });
    }
}
