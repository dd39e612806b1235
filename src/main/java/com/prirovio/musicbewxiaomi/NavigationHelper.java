/*
 * Pairs the fixed PAGES and TITLES tables by index to build a drop-down of page titles and to find
 * which entry is the calling activity. The resulting Navigation supplies the adapter and also acts
 * as the listener that starts the picked page. Both arrays must keep the same length and order,
 * since the loop over PAGES reads TITLES at the same index.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.actionbarsherlock.app.ActionBar;

/** Builds the action bar's list of the app's pages. */
public class NavigationHelper {

	private static final Class<?>[] PAGES = { Custompage413054.class, Custompage413055.class,
			Custompage413056.class, Custompage413058.class };

	private static final int[] TITLES = { R.string.Custompage413054_title,
			R.string.Custompage413055_title, R.string.Custompage413056_title,
			R.string.Custompage413058_title };

	/** The pages for the given activity; "list", the only style, is a drop-down list. */
	public Navigation getNavigation(final Activity activity, final String style) {
		String[] titles = new String[TITLES.length];
		// Stays -1 when the activity's class is not among PAGES.
		int current = -1;
		for (int i = 0; i < PAGES.length; i++) {
			titles[i] = activity.getString(TITLES[i]);
			if (PAGES[i] == activity.getClass())
				current = i;
		}
		return new Navigation(activity, new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_dropdown_item, titles), current);
	}

	/** The page list, the current page's index and the listener that opens a picked page. */
	public static class Navigation implements ActionBar.OnNavigationListener {

		private final Activity activity;

		final SpinnerAdapter adapter;

		final int currentIndex;

		Navigation(final Activity activity, final SpinnerAdapter adapter, final int currentIndex) {
			this.activity = activity;
			this.adapter = adapter;
			this.currentIndex = currentIndex;
		}

		@Override
		public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
			// Picking the entry already shown starts nothing: on the page at index 2, picking 2
			// just returns true, while picking 1 opens Custompage413055.
			if (itemPosition != currentIndex)
				activity.startActivity(new Intent(activity, PAGES[itemPosition]));
			return true;
		}
	}
}
