/*
 * Passes a WebView's load progress to its Website385083 screen, which turns its progress indicator
 * on or off.
 */
package com.mivorio.dev455392.app614924;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class Website385083ChromeClient extends WebChromeClient {
	private final Website385083 screen;

	// The byte is unused.
	public Website385083ChromeClient(Website385083 screen, byte unused) {
		this.screen = screen;
	}

	// Shows the refresh item's spinner while a page loads, and takes it away when it is done.
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Any value under 100, such as 10 or 50, counts as loading, and 100 ends it. The flag is
		// set too, so a screen whose menu is not built yet still shows the spinner once the menu
		// exists.
		if (newProgress < 100) {
			screen.showProgressOnCreate = true;
			screen.showProgress();
		} else {
			screen.showProgressOnCreate = false;
			screen.hideProgress();
		}
	}
}
