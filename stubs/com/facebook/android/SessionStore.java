// Stand-in for the Facebook SDK's session store, which can't be had here: it keeps the session's
// token and expiry in the app's SharedPreferences, so that a session outlives a restart.
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {

	private static final String PREFERENCES = "facebook-session";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "access_expires";

	public static void save(Facebook session, Context context) {
		preferences(context).edit().putString(TOKEN, session.accessToken)
				.putLong(EXPIRES, session.accessExpires).commit();
	}

	public static void restore(Facebook session, Context context) {
		SharedPreferences saved = preferences(context);
		session.accessToken = saved.getString(TOKEN, null);
		session.accessExpires = saved.getLong(EXPIRES, 0);
	}

	public static void clear(Context context) {
		preferences(context).edit().clear().commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
