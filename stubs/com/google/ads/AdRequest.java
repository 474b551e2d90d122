// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: it serves no ads.
package com.google.ads;

/** A request for one ad. */
public class AdRequest {
	/** Why an ad was not received. */
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
