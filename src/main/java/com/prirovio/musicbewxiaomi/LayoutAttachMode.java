/*
 * Passed to ActivityLifecycleHooks.attachToLayout, which ignores it.
 */
package com.prirovio.musicbewxiaomi;

/** Plain hook: how an add-on is attached to a page's layout; with NONE, the only mode, nothing is. */
public enum LayoutAttachMode {
	NONE
}
