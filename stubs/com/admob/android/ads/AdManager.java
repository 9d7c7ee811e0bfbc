// Stand-in for the AdMob ad service, which is not rebuilt here: there is no ad server to tell.
package com.admob.android.ads;

public class AdManager {

	/** The devices that would get test ads; with no ad server there is nothing to keep. */
	public static void setTestDevices(String[] devices) {
	}
}
