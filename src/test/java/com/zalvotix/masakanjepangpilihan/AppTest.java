/*
 * Tests the App application class under Robolectric: ad loading, banner visibility by
 * connectivity, interstitial reload after close, the online check and favorites kept across
 * onCreate. Each test begins from setUp, which keeps the shadow connectivity manager and the first
 * active network, so a test can go offline with setActiveNetworkInfo(null) and later reconnect. Ad
 * results arrive as tasks on the main looper, so loaded state is asserted only after the looper
 * runs.
 */
package com.zalvotix.masakanjepangpilihan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private App app;
    private ShadowConnectivityManager network;
    private NetworkInfo connected;
    /**
     * idle() runs every queued main-looper task; runOneTask() runs just one.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = shadowOf(cm);
        // Kept so the offline test can restore the same connected network.
        connected = cm.getActiveNetworkInfo();
    }

    @Test
    public void startLoadsAnInterstitial() {
        main.idle();
        assertTrue(app.InterstitialAd.isLoaded());
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() {
        LinearLayout online = new LinearLayout(app);
        // Starts GONE, so the later VISIBLE check proves the banner load made it visible.
        online.setVisibility(View.GONE);
        app.BannerAdmob(online);
        main.idle();
        assertEquals(1, online.getChildCount());
        assertTrue(online.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, online.getVisibility());

        network.setActiveNetworkInfo(null);
        LinearLayout offline = new LinearLayout(app);
        app.BannerAdmob(offline);
        main.idle();
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void interstitialReloadsAfterCloseAndRetriesOffline() {
        main.idle();
        app.showInterstitial();
        // show() clears loaded at once; the close callback and the reload it starts run only on
        // the next idle.
        assertFalse(app.InterstitialAd.isLoaded());
        main.idle();
        assertTrue(app.InterstitialAd.isLoaded());

        network.setActiveNetworkInfo(null);
        app.showInterstitial();
        // Runs exactly five tasks instead of idling, so a few offline load attempts can fail while
        // the ad stays unloaded until the network returns.
        for (int i = 0; i < 5; i++) main.runOneTask();
        assertFalse(app.InterstitialAd.isLoaded());
        network.setActiveNetworkInfo(connected);
        main.idle();
        assertTrue(app.InterstitialAd.isLoaded());
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        assertTrue(app.isOnline());
        network.setActiveNetworkInfo(null);
        assertFalse(app.isOnline());
    }

    @Test
    public void favoritesComeBackOnTheNextStart() {
        app.saveFavorite("gyoza,tamago");
        assertEquals(Arrays.asList("gyoza", "tamago"), app.loadFavorite());
        // Calling onCreate again stands for a fresh start; listFavorite must be refilled from what
        // was saved.
        app.onCreate();
        assertEquals(Arrays.asList("gyoza", "tamago"), app.listFavorite);
        // An empty string must load back as an empty list, not as a list holding "".
        app.saveFavorite("");
        assertEquals(List.of(), app.loadFavorite());
    }
}
