/*
 * The ad service the game calls: request an ad with option flags, then show it.
 */
package com.pelvinor.spiller.system;

public interface ISpiAdManager {
	void requestAd(int flags);
	
	void showAd();
}
