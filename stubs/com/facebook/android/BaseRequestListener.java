// Stand-in for the Facebook SDK's request listener, which can't be had here: what an
// AsyncFacebookRunner request hands its reply to.
package com.facebook.android;

public abstract class BaseRequestListener {

	/** Runs on the request's own thread. */
	public abstract void onComplete(String response);
}
