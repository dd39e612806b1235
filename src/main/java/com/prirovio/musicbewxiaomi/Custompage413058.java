/*
 * Hosts one WebView screen in an ActionBarSherlock activity, with navigation, styling and shared
 * menu items supplied by ActionBarHelper. onCreate configures the WebView and chooses what it
 * shows: an asset page named by the intent extra, else history saved in the Bundle, else the URL
 * in a string resource. Each lifecycle callback forwards to ActivityLifecycleHooks. Pause and
 * resume also pause or resume the WebView through reflection and stop or start CookieSyncManager,
 * which needs the instance that onCreate creates.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage413058 extends SherlockActivity {

	WebView webView;

	/**
	 * -1 means no mode is chosen yet. onCreate asks ActionBarHelper only while the value is still
	 * -1, and onStart reapplies whatever value it holds on every start.
	 */
	int actionBarMode = -1;

	private static NavigationHelper navHelper = new NavigationHelper();

	private int cachedIndex = -1;

	boolean startEnabled = true;

	/**
	 * Read only when the menu is built, so it decides whether the refresh item starts out showing
	 * progress.
	 */
	boolean showProgress = false;

	boolean geolocationEnabled = false;

	private boolean zoomEnabled = true;

	/**
	 * Stays null until onCreateOptionsMenu runs, or if no menu item has the refresh id; the show
	 * and hide methods do nothing while it is null.
	 */
	private MenuItem refreshItem;

	/**
	 * Uses reflection to dynamically invoke WebView methods that may not be
	 * available.
	 * 
	 * @param methodName
	 *            The name of the WebView method to dynamically invoke.
	 */
	private void invokeWebViewMethod(final String methodName) {
		// Call the method if it is available, otherwise the WebView doesn't
		// support it
		if (webView != null) {
			Method method;
			try {
				// getMethod with no parameter types finds only public no-argument methods, so any
				// other name ends in the NoSuchMethodException branch and nothing is called.
				method = WebView.class.getMethod(methodName);
				try {
					method.invoke(webView);
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
			} catch (NoSuchMethodException e) {
			}
		}
	}

	protected final void showRefreshProgress() {
		// Swaps the refresh icon for an indeterminate progress layout; hideRefreshProgress passes
		// null to drop that view again.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage413058);

		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarMode(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupNavigation(actionBar, false, navHelper.getNavigation(this, "list"));
			ActionBarHelper.applyStyle(this, actionBar, actionBarMode);
		}
		// onResume and onPause fetch this instance with getInstance, so it must be created before
		// either runs.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage413058ChromeClient(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Custompage413058WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API 7, so plugins are switched on only from API 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Custompage413058DownloadListener(this));

		String initialPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			initialPage = intent
					.getStringExtra("com.prirovio.musicbewxiaomi.NAVIGATION_PAGE");
		}
		if ((initialPage != null) && (!initialPage.equals(""))) {
			webView.loadUrl("file:///android_asset/Custompage413058" + initialPage);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage413058_webview_content));
		}

		ActivityLifecycleHooks.attachToLayout(this, (LinearLayout) findViewById(R.id.contentLayout),
				LayoutAttachMode.NONE);

		ActivitySetup.init(this);
		
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
			
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress)
			showRefreshProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHooks.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Not calling super here means the key is never tracked, so onBackPressed and its hook
			// run only once the WebView has no page left to go back to.
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, let the
		// activity handle it
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Refresh counts as handled even when webView is null. Other items go to ActionBarHelper
		// first and reach the superclass only if it returns false.
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;

		default:
			if (!ActionBarHelper.handleMenuItem(this, item) ) {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onPause() {
		ActivityLifecycleHooks.onActivityPause(this);
		super.onPause();
		// The WebView is paused after the hooks and super, and cookie sync stops last.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		// Runs last, while onPause runs its hook first, so in both callbacks the hook sees an
		// unpaused WebView and active cookie syncing.
		ActivityLifecycleHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHooks.onActivityStart(this);
		ActionBarHelper.applyMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The hook follows super here, the reverse of onPause and onDestroy, where the hook runs
		// first.
		ActivityLifecycleHooks.onActivityStop(this);
	}
}
