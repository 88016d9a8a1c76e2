package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad service's full-screen ad: a load always reports that no ad was had.
 */
public abstract class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest request,
			InterstitialAdLoadCallback callback) {
		// Fails at once; real loads answer later.
		callback.onAdFailedToLoad(new LoadAdError());
	}

	public abstract void show(Activity activity);
}
