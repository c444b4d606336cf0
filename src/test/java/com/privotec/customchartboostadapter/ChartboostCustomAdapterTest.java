/*
 * Requests ads through MediationHostExample, then calls the adapter's delegate methods directly
 * and compares the full ordered list of listener callbacks that the host recorded.
 */
package com.privotec.customchartboostadapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostCustomAdapterTest {

	/**
	 * JUnit makes a new instance for each test method, so each test starts with an empty call list
	 * and a fresh adapter.
	 */
	private final MediationHostExample mHost = new MediationHostExample();
	private final ChartboostCustomAdapter mAdapter = new ChartboostCustomAdapter();

	@Test
	public void loadsShowsAndReportsTheViewer() {
		mHost.request(mAdapter, "appId;appSignature;level1");
		mAdapter.showInterstitial();
		// A click for another location must be ignored, so only the level1 click may yield
		// onAdClicked and onAdLeftApplication.
		mAdapter.didClickInterstitial("level2");
		mAdapter.didClickInterstitial("level1");
		mAdapter.didDismissInterstitial("level1");
		assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClicked", "onAdLeftApplication", "onAdClosed"), mHost.mCalls);
	}

	@Test
	public void reportsHeldAdsAndFailuresUntilDestroyed() throws Exception {
		mHost.request(mAdapter, "appId;appSignature");
		mHost.request(mAdapter, "appId;appSignature");
		// Sleeps and drains the main looper again, so work posted during the two requests has run
		// before the failure is reported.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		mAdapter.didFailToLoadInterstitial("default", 3);
		// After onDestroy the dismiss must add nothing, and the later request that gives only an
		// app ID must produce no callback at all.
		mAdapter.onDestroy();
		mAdapter.didDismissInterstitial("default");
		mHost.request(new ChartboostCustomAdapter(), "appId");
		assertEquals(asList("onAdLoaded", "onAdLoaded", "onAdFailedToLoad 3"), mHost.mCalls);
	}
}
