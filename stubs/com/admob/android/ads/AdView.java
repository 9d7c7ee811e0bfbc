// Stand-in for the AdMob ad view, which is not rebuilt here: an empty view that shows no ad.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Asks no server; the view stays empty. */
	public void requestFreshAd() {
	}
}
