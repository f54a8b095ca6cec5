package com.aldedex.cutememorygame;

/** Stand-in for the ad service, which is not rebuilt here: it notes that an ad is due and logs it. */
public class Ads {

	public boolean due;

	public void setTurnON() {
		due = true;
		T.Show("ad due");
	}
}
