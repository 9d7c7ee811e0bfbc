// Stand-in for the Facebook SDK's reply parser, which can't be had here.
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	/** Turns an error reply into a FacebookError, and any other reply into its JSON object. */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		if (json.has("error_msg")) {
			throw new FacebookError(json.getString("error_msg"));
		}
		return json;
	}
}
