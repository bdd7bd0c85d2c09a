/*
 * Keeps one interstitial in a lazily made singleton. Each call either shows a loaded ad and defers
 * the callback to its close, or runs the callback at once and starts a load when no ad exists. A
 * freshly loaded ad is therefore only shown at a later call.
 */
package valbevio.com.myapplication.Data;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import valbevio.com.myapplication.R;

/**
 * Interstitial gate: shows a loaded interstitial and goes on when it closes; with none loaded it
 * goes on at once and loads one for next time. The callback comes once per call.
 */
public class loadintertialads {
    private static loadintertialads instance;
    InterstitialAd interstitialAd;

    public static loadintertialads getInstance() {
        if (instance == null) {
            instance = new loadintertialads();
        }
        return instance;
    }

    public void loadintertialads(Activity ctx, final MyCallback callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Cleared on close, so the next call builds and loads a new ad.
                    interstitialAd = null;
                    callback.callbackCall();
                }
            });
            interstitialAd.show();
            return;
        }
        callback.callbackCall();
        // An ad that is still loading is left alone; a new one is made only when none exists.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(ctx);
            interstitialAd.setAdUnitId(ctx.getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load is dropped, so the next call tries again.
                    interstitialAd = null;
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public interface MyCallback {
        void callbackCall();
    }
}
