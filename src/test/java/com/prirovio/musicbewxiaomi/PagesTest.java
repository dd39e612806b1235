/*
 * Robolectric tests that build the four pages through full activity setup and check them through
 * shadows. They cover the asset URL each WebView loads, moving between pages with the bar's list,
 * the refresh spinner, back navigation, recreation, downloads, link routing, geolocation, the
 * About dialog, and the bar's colour and visibility. Helpers open a page, reach its WebView by id
 * and search the view tree for a widget type.
 */
package com.prirovio.musicbewxiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Extra naming the file a page loads from its asset folder; "/index.html" and an empty value
	 * both give the default page.
	 */
	private static final String EXTRA = "com.prirovio.musicbewxiaomi.NAVIGATION_PAGE";

	/**
	 * Same pages in the same order as NavigationHelper's list, so index 1 is Custompage413055 in
	 * both.
	 */
	private static final Class<? extends Activity>[] PAGES = new Class[] { Custompage413054.class,
			Custompage413055.class, Custompage413056.class, Custompage413058.class };

	/**
	 * setup() runs create through resume, so the WebView has been given its URL and the action bar
	 * exists before a test looks.
	 */
	private static <T extends Activity> T open(final Class<T> page, final Intent intent) {
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	private static WebView webView(final Activity page) {
		return page.findViewById(R.id.webView1);
	}

	private static String url(final Activity page) {
		return shadowOf(webView(page)).getLastLoadedUrl();
	}

	/**
	 * Depth-first search that checks the view itself before its children and returns null when
	 * nothing matches; the tests use null to mean not shown.
	 */
	private static <T extends View> T find(final View view, final Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private static Spinner pageList(final Activity page) {
		// List navigation appears as a Spinner in the decor view, and the first one found is taken
		// as the page list.
		return find(page.getWindow().getDecorView(), Spinner.class);
	}

	/** The README's start: prints the URL the launcher page loads and the page list. */
	@Test
	public void launcherStartsFirstPage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the package manager, so this checks the manifest's
		// launcher entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity page = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		Spinner list = pageList(page);
		System.out.println(url(page));
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(list.getItemAtPosition(i));
		assertEquals(Custompage413054.class, page.getClass());
		assertEquals("file:///android_asset/Custompage413054/index.html", url(page));
	}

	@Test
	public void eachPageShowsItsOwnDefaultPage() throws Exception {
		for (Class<? extends Activity> page : PAGES) {
			String name = page.getSimpleName();
			// A null intent is the default case; opening the asset afterwards proves the named
			// file ships, since open throws when it is missing.
			assertEquals("file:///android_asset/" + name + "/index.html", url(open(page, null)));
			RuntimeEnvironment.getApplication().getAssets().open(name + "/index.html").close();
		}
	}

	@Test
	public void pageListOpensThePickedPage() {
		SherlockActivity page = open(Custompage413055.class, null);
		Spinner list = pageList(page);
		// Four titles, the last page's title at index 3; this page sits at index 1, so the bar
		// starts with 1 selected.
		assertEquals(4, list.getCount());
		assertEquals(page.getString(R.string.Custompage413058_title), list.getItemAtPosition(3));
		assertEquals(1, page.getSupportActionBar().getSelectedNavigationIndex());
		page.getSupportActionBar().setSelectedNavigationItem(2);
		// Idling the looper lets any posted navigation callback run before the started activity is
		// checked.
		ShadowLooper.idleMainLooper();
		assertEquals(Custompage413056.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pickingTheCurrentPageOpensNothing() {
		SherlockActivity page = open(Custompage413056.class, null);
		// Custompage413056 is index 2, so this equals currentIndex and nothing starts.
		page.getSupportActionBar().setSelectedNavigationItem(2);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void navigationPageExtraOpensThatFile() {
		Intent intent = new Intent().putExtra(EXTRA, "/index.html");
		assertEquals("file:///android_asset/Custompage413058/index.html", url(open(Custompage413058.class, intent)));
	}

	@Test
	public void missingOrEmptyExtraShowsTheDefaultPage() {
		String home = "file:///android_asset/Custompage413056/index.html";
		assertEquals(home, url(open(Custompage413056.class, new Intent())));
		assertEquals(home, url(open(Custompage413056.class, new Intent().putExtra(EXTRA, ""))));
	}

	@Test
	public void refreshReloadsAndSpinsWhileLoading() {
		Custompage413054 page = open(Custompage413054.class, null);
		ShadowWebView web = shadowOf(webView(page));
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, web.getReloadInvocations());
		// The client's callbacks are invoked directly to mimic a load; after each one, the looper
		// is idled and a ProgressBar must be present while loading and gone once finished.
		web.getWebViewClient().onPageStarted(webView(page), url(page), null);
		ShadowLooper.idleMainLooper();
		assertNotNull(find(page.getWindow().getDecorView(), ProgressBar.class));
		web.getWebViewClient().onPageFinished(webView(page), url(page));
		ShadowLooper.idleMainLooper();
		assertNull(find(page.getWindow().getDecorView(), ProgressBar.class));
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		Custompage413055 page = open(Custompage413055.class, null);
		// With two history entries, the first back press goes back one step and the page stays;
		// the second finds nothing earlier and the activity finishes.
		shadowOf(webView(page)).pushEntryToHistory("file:///android_asset/Custompage413055/index.html");
		shadowOf(webView(page)).pushEntryToHistory("file:///android_asset/Custompage413055/index.html#b");
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		page.dispatchKeyEvent(down);
		page.dispatchKeyEvent(up);
		assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.dispatchKeyEvent(down);
		page.dispatchKeyEvent(up);
		assertTrue(page.isFinishing());
	}

	@Test
	public void rotationKeepsThePage() {
		ActivityController<Custompage413056> controller = Robolectric.buildActivity(Custompage413056.class).setup();
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage413056/index.html#b");
		// recreate() runs save and restore, and the URL with its #b fragment must come back in the
		// new WebView.
		controller.recreate();
		assertEquals("file:///android_asset/Custompage413056/index.html#b", webView(controller.get()).getUrl());
		// The activity's own state (its views and action bar) is saved beside the WebView's.
		for (Class<? extends Activity> page : PAGES) {
			Bundle state = new Bundle();
			Robolectric.buildActivity(page).setup().saveInstanceState(state);
			assertNotNull(page.getSimpleName(), state.getBundle("android:viewHierarchyState"));
		}
	}

	@Test
	public void downloadGoesToTheSystem() {
		Custompage413058 page = open(Custompage413058.class, null);
		// The listener is called directly; the intent must carry ACTION_VIEW and the exact URL.
		shadowOf(webView(page)).getDownloadListener().onDownloadStart("https://example.com/a.mp3", "", "",
				"audio/mpeg", 1);
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/a.mp3", started.getDataString());
	}

	@Test
	public void webLinksStayAndOtherLinksGoToTheSystem() {
		Custompage413054 page = open(Custompage413054.class, null);
		WebView web = webView(page);
		// The https URL and the page's own file: URL return false, so nothing starts; mailto:
		// returns true and starts an intent with that data.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url(page)));
		assertNull(shadowOf(page).getNextStartedActivity());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:a@example.com"));
		assertEquals("mailto:a@example.com", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void geolocationFollowsThePageSetting() {
		Custompage413055 page = open(Custompage413055.class, null);
		// Seeded true so the first assert proves false was delivered; the lambda implements
		// GeolocationPermissions.Callback and records allow.
		boolean[] allowed = { true };
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
				(origin, allow, retain) -> allowed[0] = allow);
		assertFalse(allowed[0]);
		page.geolocationEnabled = true;
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
				(origin, allow, retain) -> allowed[0] = allow);
		assertTrue(allowed[0]);
	}

	@Test
	public void aboutShowsTheVersion() {
		Custompage413056 page = open(Custompage413056.class, null);
		// The About item must be handled, and the latest dialog shows the app name as title and
		// the expected versionName, 1.0, as message.
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(page.getString(R.string.app_name), shadowOf(about).getTitle());
		assertEquals("1.0", shadowOf(about).getMessage());
	}

	@Test
	public void otherMenuItemsAreNotTakenAsAbout() {
		Custompage413056 page = open(Custompage413056.class, null);
		// Home is not the About id, so the click goes unhandled and no dialog is ever made.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void actionBarShownInTheAppColour() {
		Custompage413054 page = open(Custompage413054.class, null);
		assertTrue(page.getSupportActionBar().isShowing());
		// The container is found by its framework id, and its private mBackground field is read by
		// reflection to compare the colour.
		View bar = page.findViewById(page.getResources().getIdentifier("action_bar_container", "id", "android"));
		assertEquals(page.getResources().getColor(R.color.action_bar_color),
				((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
	}

	@Test
	public void otherModesHideTheBarAtStart() {
		ActivityController<Custompage413058> controller = Robolectric.buildActivity(Custompage413058.class).setup();
		// The mode changes after setup, and the page is then stopped and started again; the hidden
		// bar shows mode 1 was applied on the restart.
		controller.get().actionBarMode = 1;
		controller.pause().stop().restart().start();
		assertFalse(controller.get().getSupportActionBar().isShowing());
		// A null bar must return without throwing.
		ActionBarHelper.applyMode(null, 1);
	}

	@Test
	public void webViewPausesAndResumesWithThePage() {
		ActivityController<Custompage413054> controller = Robolectric.buildActivity(Custompage413054.class).setup();
		ShadowWebView web = shadowOf(webView(controller.get()));
		// After setup the WebView has been resumed but not paused; pausing the activity must pause
		// it too.
		assertTrue(web.wasOnResumeCalled());
		assertFalse(web.wasOnPauseCalled());
		controller.pause();
		assertTrue(web.wasOnPauseCalled());
	}
}
