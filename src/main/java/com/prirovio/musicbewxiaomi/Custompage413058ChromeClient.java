/*
 * The flag is read at each prompt, not when this client is built, so changing it later changes the
 * next answer; retain is false, so no answer is stored for the origin.
 */
package com.prirovio.musicbewxiaomi;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers a page's location request by {@link Custompage413058#geolocationEnabled}. */
public class Custompage413058ChromeClient extends WebChromeClient {

	private final Custompage413058 activity;

	public Custompage413058ChromeClient(final Custompage413058 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
