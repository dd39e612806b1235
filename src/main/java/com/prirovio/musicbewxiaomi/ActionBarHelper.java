/*
 * Static helpers that each page calls to set up its action bar. They read the bar mode from
 * resources, install the page list as list navigation, colour the bar, show or hide it by mode,
 * and inflate and answer the common menu. Nothing is kept between calls: every method works only
 * on the bar, menu or activity passed in.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/** The action bar's setting, navigation, style and common menu, shared by all pages. */
public final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/** The app's action-bar mode: 0 shows the bar, any other value hides it. */
	public static int getActionBarMode(final Context context) {
		return context.getResources().getInteger(R.integer.action_bar_mode);
	}

	public static void setupNavigation(final ActionBar actionBar, final boolean showTitle,
			final NavigationHelper.Navigation navigation) {
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(navigation.adapter, navigation);
		// The callbacks are installed first because the selected index refers to the adapter's
		// items; for the page at index 1 of four titles, entry 1 is marked.
		actionBar.setSelectedNavigationItem(navigation.currentIndex);
		actionBar.setDisplayShowTitleEnabled(showTitle);
	}

	public static void applyStyle(final Activity activity, final ActionBar actionBar, final int mode) {
		actionBar.setBackgroundDrawable(new ColorDrawable(
				activity.getResources().getColor(R.color.action_bar_color)));
	}

	public static void applyMode(final ActionBar actionBar, final int mode) {
		// A null bar is accepted and ignored, so callers need not check before calling.
		if (actionBar == null)
			return;
		if (mode == 0)
			actionBar.show();
		else
			actionBar.hide();
	}

	public static void inflateCommonMenu(final MenuInflater inflater, final Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/** Shows the About dialog for the About item; any other item is left to the caller. */
	@SuppressWarnings("deprecation")
	public static boolean handleMenuItem(final Activity activity, final MenuItem item) {
		// Returning false leaves the item to the caller's own handling, as the test with
		// android.R.id.home expects.
		if (item.getItemId() != R.id.about)
			return false;
		activity.showDialog(0);
		return true;
	}
}
