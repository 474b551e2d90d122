// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A full-screen ad: loading ends on the main thread, and showing opens a placeholder. */
public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	/** Completes later, as a real load does, by telling the listener set by then. */
	public void loadAd(AdRequest request) {
		// This stub always succeeds and ignores the request, where the SDK can instead call
		// onFailedToReceiveAd.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onReceiveAd(this);
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Opens a full-screen placeholder with the word "Ad"; Back closes it. */
	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView text = new TextView(dialog.getContext());
		text.setText("Ad");
		text.setTextSize(48);
		text.setGravity(Gravity.CENTER);
		dialog.setContentView(text);
		// This stub tells the listener nothing, unlike the SDK, which calls onPresentScreen.
		dialog.show();
	}
}
