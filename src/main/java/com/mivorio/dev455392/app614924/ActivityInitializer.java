/*
 * A static holder, never instantiated, for set-up that runs after a screen is created.
 */
package com.mivorio.dev455392.app614924;

import android.app.Activity;

public final class ActivityInitializer {

	private ActivityInitializer() {
	}

	// App-wide set-up after a screen is created; the app has none.
	public static void initialize(Activity activity) {
	}
}
