/*
 * Sends downloads from a Website384764 WebView out of the app by starting an ACTION_VIEW intent
 * for the file's address.
 */
package com.mivorio.dev455392.app614924;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class Website384764DownloadListener implements DownloadListener {
	private final Website384764 screen;

	public Website384764DownloadListener(Website384764 screen) {
		this.screen = screen;
	}

	// Hands the file's address to another app.
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the address goes into the intent, and if no app can handle it, startActivity throws
		// ActivityNotFoundException.
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
