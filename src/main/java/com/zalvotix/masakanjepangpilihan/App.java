/*
 * Application-wide helper that keeps an interstitial ad loaded, places banner ads into layouts,
 * checks connectivity and persists favorite recipe titles. onCreate must run before the other
 * methods: it creates and first requests the interstitial that showInterstitial relies on, and
 * fills listFavorite from SharedPreferences. Favorites live as one string under key "map" in the
 * "MyVariables" preferences file. saveFavorite writes that string and loadFavorite reads and
 * splits it. listContent is a fixed array of recipe titles.
 */
package com.zalvotix.masakanjepangpilihan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {

    /**
     * These unit ids are read when an ad is built. The interstitial copies its id once in
     * onCreate, while the banner id is read on every BannerAdmob call, so a later change only
     * reaches banners.
     */
    public static String ADMOB_BANNER_ID="YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_INTERSTITIAL_ID="YOUR_ADMOB_INTERSTITIAL_ID";


    /**
     * The field shares its type's name. In expressions such as InterstitialAd.loadAd, Java
     * resolves the simple name to this field rather than the class.
     */
    public InterstitialAd InterstitialAd;
    public String[] listContent={"ramen kuah daging sapi","yaki udon daging","resep ekkado","katsu don","udang nori",
            "tofu shichimiyaki","tosa tofu jepang","sup salmon bayam jepang","ungkep tofu","laksan udang",
            "kakiage don","sub daging ikan apel","udang goreng tepung jepang","ayam tumis jamur",
            "beef teriyaki","kwetiau kare","kerapu tim teh celup",
            "agedashi tofu","salmon maki","nasi sushi","kuah shrimp bali","roast chiken teriyaki",
            "niku no miso yaki","chiken karage","udang cabe kering","tuna mayo maki","itami bifun",
            "tokoyaki","ifu mie","sapi asam manis","sup perut ikan","sake maki","hot plate",
            "buncis daging cincang","bchicken tebaski","miso sup tofu","gyoza","ayam tsukune",
            "ayam telur soboro","mizutaki","shabu shabu","dashijiri","chawan musi","ayam tatsuta","ngiri set","salmon nigiri","sukiyaki",
            "chicken tempura","california roll","chicken katsu","unagi sushi","salmon sashimi","beef yakiniku",
            "chicken curry","tori zosui","spicy chicken","oyakodon","shrimp ball","tamago","salmon teriyaki","sup miso","nasi tori oyakon",
            "gyoza","sushi roll","kaki age","nikujaga","yoshinoya","takoyaki spesial","mitarashi dango","sukiyaki"};

    /**
     * Starts empty so it is never null before onCreate replaces it with the stored list.
     */
    public List<String> listFavorite = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        InterstitialAd = new InterstitialAd(this);
        InterstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        InterstitialAd.loadAd(new AdRequest.Builder().build());
        // Keeps one ad pending by requesting a new one after each close and each failed load.
        // Failures retry at once, with no delay or limit.
        InterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                InterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        listFavorite = loadFavorite();
    }

    public void BannerAdmob(final LinearLayout layAd){
        // Each call builds a new AdView, so calling twice with the same layout adds two banners to
        // it.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ADMOB_BANNER_ID);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The container is hidden until an ad arrives, so a failed request leaves no empty
                // gap.
                layAd.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                layAd.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        adView.loadAd(adRequest);

        if(adView.getParent()!=null){
            ViewGroup tempVg = (ViewGroup)adView.getParent();
            tempVg.removeView(adView);
        }

        layAd.addView(adView);
    }

    /**
     * When nothing is loaded yet, this call only starts a request and shows nothing; a later call
     * can show the ad once it has loaded.
     */
    public void showInterstitial(){
        if(InterstitialAd.isLoaded()) InterstitialAd.show();
        else InterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isOnline(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null. A network that is
        // still connecting already counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    // Favorites are stored as a single comma-separated string
    public void saveFavorite(String favorite){
        // Logs every saved value at error level.
        Log.e("save", favorite);
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSharedPref.edit();
        // Each call replaces the whole stored value, so the caller must pass the complete
        // comma-joined list, not one added title.
        editor.remove("map").commit();
        editor.putString("map", favorite);
        editor.commit();
    }

    public List<String> loadFavorite(){
        List<String> myList = new ArrayList<>();
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        // The preferences file and key match those used by saveFavorite.
        String favString = pSharedPref.getString("map", null);

        if (favString != null && !favString.isEmpty()) {
            // A never-saved key gives null and a saved "" an empty list; the copy into ArrayList
            // keeps the result resizable. "gyoza,tamago" loads as [gyoza, tamago], and a title
            // containing a comma comes back split in two.
            myList = new ArrayList<String>(Arrays.asList(favString.split(",")));
        }

        // The result is never null, so callers can add to or iterate it directly.
        return myList;
    }
}
