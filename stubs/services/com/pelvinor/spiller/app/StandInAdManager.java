package com.pelvinor.spiller.app;

import com.pelvinor.spiller.system.ISpiAdManager;

/**
 * Stand-in for the ad service, which can't be had here: it keeps the request and shows it when
 * asked, saying aloud what it is asked.
 */
public class StandInAdManager implements ISpiAdManager {
	public final String unitId;
	public Integer requested;
	public Integer shown;
	
	public StandInAdManager(String unitId) {
		this.unitId = unitId;
	}
	
	public void requestAd(int flags) {
		System.out.println("ads: request " + flags + " for " + unitId);
		requested = flags;
	}
	
	public void showAd() {
		System.out.println("ads: show " + requested);
		shown = requested;
	}
}
