// Stand-in for the Facebook SDK's error, which can't be had here: the service answered an error.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
