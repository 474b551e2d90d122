// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

/** What an ad listener is told about: the banner or the interstitial. */
public interface Ad {
}
