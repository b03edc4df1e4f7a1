/*
 * Static lifecycle hooks and a content-layout set-up that screens call at each stage. The only
 * effect any of them has is making the passed layout visible, and no state is kept, so the calls
 * may come in any order.
 */
package com.mivorio.dev455392.app614924;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

// App-wide hooks that every screen calls; the app has no app-wide work at these points.
public final class ActivityLifecycleHandler {

	private ActivityLifecycleHandler() {
	}

	// TransitionType.NONE, the only type, shows the layout with no animation.
	public static void setupContentLayout(Activity activity, LinearLayout layout, TransitionType type) {
		// The layout becomes visible at once, whatever type is passed.
		layout.setVisibility(View.VISIBLE);
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}
}
