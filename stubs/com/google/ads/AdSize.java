// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

/** The size of a banner. */
public class AdSize {
	/** A banner across the screen's width. */
	public static final AdSize SMART_BANNER = new AdSize();
}
