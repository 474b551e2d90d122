// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner: here a dark strip across the width, 50dp high, with the word "Ad" on it. */
public class AdView extends TextView implements Ad {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setText("Ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setGravity(Gravity.CENTER);
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	/**
	 * Loads nothing in this stub, where the SDK's AdView requests an ad and shows it in the
	 * banner.
	 */
	public void loadAd(AdRequest request) {
	}

	/** Ends the banner: it leaves the layout that holds it. */
	public void destroy() {
		if (getParent() instanceof ViewGroup)
			((ViewGroup) getParent()).removeView(this);
	}
}
