package com.pelvinor.spiller.app;

import com.pelvinor.spiller.system.ISpiAdManager;

/**
 * Stand-in for the ad service, which can't be had here: it keeps the request and shows it when
 * asked, saying aloud what it is asked.
 */
public class StandInAdManager implements ISpiAdManager {
	private final String _unitId;
	public Integer requested;
	public Integer shown;
	
	public StandInAdManager(String unitId) {
		_unitId = unitId;
	}
	
	public void requestAd(int flags) {
		System.out.println("ads: request " + flags + " for " + _unitId);
		requested = flags;
	}
	
	public void showAd() {
		System.out.println("ads: show " + requested);
		shown = requested;
	}
}
