/*
 * Builds the alert for a failed page load, making a new dialog from the given activity on each
 * call and keeping no state between calls.
 */
package com.mivorio.dev455392.app614924;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogFactory {

	private DialogFactory() {
	}

	// Dialog 0 of every screen: the page could not be loaded. OK only closes it.
	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
