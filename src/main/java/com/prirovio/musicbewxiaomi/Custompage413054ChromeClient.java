/*
 * The flag is read at each prompt, not when this client is built, so changing it later changes the
 * next answer; retain is false, so no answer is stored for the origin.
 */
package com.prirovio.musicbewxiaomi;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers a page's location request by {@link Custompage413054#geolocationEnabled}. */
public class Custompage413054ChromeClient extends WebChromeClient {

	private final Custompage413054 activity;

	public Custompage413054ChromeClient(final Custompage413054 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
