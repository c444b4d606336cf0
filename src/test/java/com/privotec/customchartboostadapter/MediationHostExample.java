/*
 * Plays the mediation host. request builds a Robolectric Activity and hands it to the adapter with
 * this object as listener and null request and extras, then drains the main looper so posted
 * callbacks arrive before it returns. Each listener callback is printed and appended to mCalls in
 * order, and the adapter tests compare that list. run is a manual test that takes its server
 * parameters from the params system property.
 */
package com.privotec.customchartboostadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationHostExample implements CustomEventInterstitialListener {

	/**
	 * Package-private so ChartboostCustomAdapterTest can assert on it; entries such as
	 * "onAdFailedToLoad 3" carry the error code.
	 */
	final List<String> mCalls = new ArrayList<>();

	void request(ChartboostCustomAdapter adapter, String serverParameters) {
		adapter.requestInterstitialAd(Robolectric.buildActivity(Activity.class).get(), this, serverParameters, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() {
		// Sends android.util.Log output to standard out.
		ShadowLog.stream = System.out;
		ChartboostCustomAdapter adapter = new ChartboostCustomAdapter();
		// System.getProperty gives null when params is unset, and that null is passed on as the
		// server parameters.
		request(adapter, System.getProperty("params"));
		adapter.showInterstitial();
		adapter.onDestroy();
	}

	private void call(String name) {
		System.out.println(name);
		mCalls.add(name);
	}

	@Override public void onAdLoaded() { call("onAdLoaded"); }
	@Override public void onAdFailedToLoad(int errorCode) { call("onAdFailedToLoad " + errorCode); }
	@Override public void onAdOpened() { call("onAdOpened"); }
	@Override public void onAdClicked() { call("onAdClicked"); }
	@Override public void onAdLeftApplication() { call("onAdLeftApplication"); }
	@Override public void onAdClosed() { call("onAdClosed"); }
}
