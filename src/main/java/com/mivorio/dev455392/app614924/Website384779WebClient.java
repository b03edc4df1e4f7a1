/*
 * Reports page-load errors from a Website384779 WebView to that screen, which responds by showing
 * a dialog.
 */
package com.mivorio.dev455392.app614924;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Website384779WebClient extends WebViewClient {
	private final Website384779 screen;

	// The byte is unused.
	public Website384779WebClient(Website384779 screen, byte unused) {
		this.screen = screen;
	}

	// A page that fails to load shows the screen's dialog 0.
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Every error code and failing address lead to the same dialog id.
		screen.showDialog(0);
	}
}
