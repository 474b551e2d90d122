// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

/** The callbacks of an ad's life that an app can listen to. */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
