// Stand-in for the publishing SDK's TTChartboost: holds ads per location, reaches no network and draws nothing.
package com.privotec.publishingsdk.monetization.chartboost;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class TTChartboost {

	private static boolean sInitialized;
	private static final Set<TTChartboostDelegate> sDelegates = new HashSet<>();
	private static final Set<String> sCached = new HashSet<>();

	public static void init(String appId, String appSignature, Activity activity) {
		sInitialized = true;
	}

	public static boolean isCharboostInitialized() {
		return sInitialized;
	}

	public static void addDelegate(TTChartboostDelegate delegate) {
		sDelegates.add(delegate);
	}

	public static void removeDelegate(TTChartboostDelegate delegate) {
		sDelegates.remove(delegate);
	}

	public static void cacheInterstitial(String location) {
		sCached.add(location);
		for (TTChartboostDelegate delegate : sDelegates) {
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return sCached.contains(location);
	}

	public static void showInterstitial(String location, TTChartboostDelegate delegate) {
		if (sCached.remove(location)) {
			delegate.didDisplayInterstitial(location);
		}
	}

	public static boolean isAnyViewVisible() {
		return false;
	}
}
