// Stand-in for the publishing SDK's Chartboost delegate.
package com.privotec.publishingsdk.monetization.chartboost;

public interface TTChartboostDelegate {
	void didInitialize();
	void didCacheInterstitial(String location);
	void didFailToLoadInterstitial(String location, int errorCode);
	void didDisplayInterstitial(String location);
	void didClickInterstitial(String location);
	void didCloseInterstitial(String location);
	void didDismissInterstitial(String location);
}
