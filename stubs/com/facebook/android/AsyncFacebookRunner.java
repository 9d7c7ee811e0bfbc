// Stand-in for the Facebook SDK's asynchronous REST client, which can't be had here. Each request
// runs on a thread of its own. photos.upload keeps the picture's bytes as a file in PHOTOS and
// answers JSON whose "src" names that file; other methods, or no valid session, get an error reply.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class AsyncFacebookRunner {

	/** The stand-in's own folder for uploaded photos. */
	private static final File PHOTOS = new File(System.getProperty("java.io.tmpdir"), "facebook-photos");

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	/** A null graphPath makes a REST call, whose method is the "method" parameter. */
	public void request(String graphPath, final Bundle params, String httpMethod,
			final BaseRequestListener listener) {
		new Thread() {
			public void run() {
				listener.onComplete(rest(params));
			}
		}.start();
	}

	public void logout(final Context context, final BaseRequestListener listener) {
		new Thread() {
			public void run() {
				listener.onComplete(facebook.logout(context));
			}
		}.start();
	}

	private String rest(Bundle params) {
		if (!facebook.isSessionValid()) {
			return error(102, "Session key invalid or no longer valid");
		}
		if (!"photos.upload".equals(params.getString("method"))) {
			return error(3, "Unknown method");
		}
		try {
			PHOTOS.mkdirs();
			File photo = File.createTempFile("photo", ".jpg", PHOTOS);
			FileOutputStream out = new FileOutputStream(photo);
			try {
				out.write(params.getByteArray("picture"));
			} finally {
				out.close();
			}
			return "{\"pid\":" + JSONObject.quote(photo.getName())
					+ ",\"src\":" + JSONObject.quote(photo.getAbsolutePath()) + "}";
		} catch (IOException e) {
			return error(1, e.getMessage());
		}
	}

	private static String error(int code, String message) {
		return "{\"error_code\":" + code + ",\"error_msg\":" + JSONObject.quote(message) + "}";
	}
}
