/*
 * Only the URL is used: it becomes an ACTION_VIEW intent started from the activity, while user
 * agent, disposition, MIME type and length are ignored.
 */
package com.prirovio.musicbewxiaomi;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download of {@link Custompage413056}'s WebView to the system to fetch. */
public class Custompage413056DownloadListener implements DownloadListener {

	private final Custompage413056 activity;

	public Custompage413056DownloadListener(final Custompage413056 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype, final long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
