/*
 * Bridges a Google Mobile Ads custom-event interstitial to the TTChartboost wrapper.
 * requestInterstitialAd parses the server parameter string, initializes the wrapper, registers
 * this object as a delegate, and then either reports an ad that is already cached or asks for one
 * to be cached. Wrapper callbacks whose location matches the stored location are passed to the
 * listener on the UI thread. onDestroy unregisters the delegate.
 */
package com.privotec.customchartboostadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.privotec.publishingsdk.monetization.chartboost.TTChartboost;
import com.privotec.publishingsdk.monetization.chartboost.TTChartboostDelegate;

import java.util.Timer;
import java.util.TimerTask;

public class ChartboostCustomAdapter implements CustomEventInterstitial, TTChartboostDelegate {

	private final static String TAG = ChartboostCustomAdapter.class.getSimpleName();

	private CustomEventInterstitialListener mListener;
	private String mLocation;
	private Activity mActivity;
	private Timer mTimer;
	
	@Override
	public void requestInterstitialAd(final Context context, final CustomEventInterstitialListener listener, String serverParameters,
			MediationAdRequest mediationAdRequest, Bundle extras) {
		
		Log.v(TAG, "requestInterstitialAd : called. Server params - "+serverParameters);
		
		mListener = listener;
		// The cast requires the caller to pass an Activity; any other Context throws
		// ClassCastException here.
		mActivity = (Activity) context;
		
		// Expected format: "<appId>;<appSignature>[;<location>]"
		String[] params = serverParameters.split(";");
		
		// "id;sig" gives two parts and the location "default", while "id;sig;main" gives the
		// location "main". Any other count only logs an error, so the listener never hears back.
		if (null != params && (2 == params.length || 3 == params.length)) {
			TTChartboost.init(params[0], params[1], mActivity);

			// Registering before caching lets didCacheInterstitial and didInitialize reach this
			// object.
			TTChartboost.addDelegate(this);
			if (2 == params.length) {
				mLocation = "default";
			} 
			
			if (3 == params.length) {
				mLocation = params[2];
			} 

			if (TTChartboost.hasInterstitial(mLocation)) {
				// Already cached: report the load asynchronously on the UI thread
				mTimer = new Timer();
				// The 1 ms timer makes onAdLoaded fire after requestInterstitialAd has returned,
				// never inside it.
				mTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mListener.onAdLoaded();
							}
						});
					}
				}, 1);
				
			} else if (TTChartboost.isCharboostInitialized()) {
				// If the wrapper is not initialized yet, didInitialize starts the caching later.
				TTChartboost.cacheInterstitial(mLocation);
			}
		} else {
			Log.e(TAG, "requestInterstitialAd : failed to parse server response that should contain keys and location. Will not init.");
		}
	}
	
	@Override
	public void showInterstitial() {
		TTChartboost.showInterstitial(mLocation, this);
	}
	
	@Override
	public void onDestroy() {
		// With the listener cleared, the delegate callbacks that still arrive do nothing.
		mListener = null;
		mLocation = null;
		TTChartboost.removeDelegate(this);
	}
	
	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
	
	@Override
	public void didCacheInterstitial(final String location) {
		// A cache that finishes while another view is visible is not reported as loaded.
		if (null != mListener && !TTChartboost.isAnyViewVisible() && mLocation.equals(location)) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mListener.onAdLoaded();
				}
			});
		}
	}

	@Override
	public void didFailToLoadInterstitial(final String location, final int errorCode) {
		if (null != mListener && mLocation.equals(location)) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mListener.onAdFailedToLoad(errorCode);
				}
			});
		}
	}

	/**
	 * A dismissal becomes onAdClosed, and didCloseInterstitial does nothing, so a close is
	 * reported once.
	 */
	@Override public void didDismissInterstitial(final String location) {
		if (null != mListener) {
			if (mLocation.equals(location)) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mListener.onAdClosed();
					}
				});
			}
		}
	}
	@Override public void didCloseInterstitial(final String location) {
	}

	@Override public void didClickInterstitial(final String location) {

		if (null != mListener) {
			if (mLocation.equals(location)) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A click is reported both as a click and as leaving the application.
						mListener.onAdClicked();
						mListener.onAdLeftApplication();
					}
				});
			}
		}
	}

	@Override
	public void didDisplayInterstitial(final String location) {
		if (null != mListener && mLocation.equals(location)) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mListener.onAdOpened();
				}
			});
		}
	}

	@Override
	public void didInitialize() {
		// Covers a request made before initialization finished, caching the stored location unless
		// it is already cached.
		if (!TTChartboost.hasInterstitial(mLocation)) {
			TTChartboost.cacheInterstitial(mLocation);
		}
	}
}
