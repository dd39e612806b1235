/*
 * The WebView calls these as pages load and links are followed. They write the activity's
 * showProgress flag and call its show or hide refresh method together, so the flag and the spinner
 * stay in step.
 */
package com.prirovio.musicbewxiaomi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner while a page of {@link Custompage413056} loads, keeps web and file
 * links in the page and hands every other link to the system.
 */
public class Custompage413056WebClient extends WebViewClient {

	private final Custompage413056 activity;

	public Custompage413056WebClient(final Custompage413056 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		activity.showProgress = true;
		activity.showRefreshProgress();
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		activity.showProgress = false;
		activity.hideRefreshProgress();
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (URLUtil.isNetworkUrl(url) || url.startsWith("file:"))
			return false;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
