/*
 * Holds one static init hook whose body is empty, so calling it changes nothing.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Activity;

/** Plain hook: setup for add-ons at the end of each page's onCreate; this app has none. */
public final class ActivitySetup {

	private ActivitySetup() {
	}

	public static void init(final Activity activity) {
	}
}
