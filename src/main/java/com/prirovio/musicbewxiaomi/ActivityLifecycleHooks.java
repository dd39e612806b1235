/*
 * Static hooks, one per lifecycle step plus back press and layout attachment. Each takes the
 * activity, and attachment also a layout and mode, but every body is empty, so calling them in any
 * order, or not at all, has no effect.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Plain hooks: points around each page callback for add-ons, which this app does not have, so
 * each does nothing.
 */
public final class ActivityLifecycleHooks {

	private ActivityLifecycleHooks() {
	}

	public static void attachToLayout(final Activity activity, final LinearLayout layout,
			final LayoutAttachMode mode) {
	}

	public static void onActivityBackPressed(final Activity activity) {
	}

	public static void onActivityDestroy(final Activity activity) {
	}

	public static void onActivityPause(final Activity activity) {
	}

	public static void onActivityResume(final Activity activity) {
	}

	public static void onActivityStart(final Activity activity) {
	}

	public static void onActivityStop(final Activity activity) {
	}
}
