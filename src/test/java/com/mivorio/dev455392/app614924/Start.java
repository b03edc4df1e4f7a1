/*
 * Runs the app on the JVM with no device. main hands this class to JUnit, whose single method
 * builds the chosen screen through its full start-up and prints what it shows. The screen and page
 * are read from system properties inside that method, so they must be set before main runs.
 */
package com.mivorio.dev455392.app614924;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: Robolectric is its Android host here. Opens the screen of the manifest's
 * launch intent, or the screen named by -Dscreen, with the NAVIGATION_PAGE value given by -Dpage, and
 * prints the screen's title and the address its WebView loaded. README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		// The start method runs as a test so that Robolectric's runner sets up the Android
		// environment. Failures go to stderr, and the exit code is 0 on success and 1 otherwise.
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String screen = System.getProperty("screen", "");
		if (!screen.isEmpty()) {
			// For example, -Dscreen=Website384779 names
			// com.mivorio.dev455392.app614924.Website384779.
			intent.setClassName(context, context.getPackageName() + "." + screen);
		}
		String page = System.getProperty("page", "");
		if (!page.isEmpty()) {
			intent.putExtra("com.mivorio.dev455392.app614924.NAVIGATION_PAGE", page);
		}
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, post-create, resume and visible, so the WebView has loaded its
		// page before it is read.
		Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
		WebView webView = activity.findViewById(R.id.webView1);
		System.out.println(activity.getTitle());
		System.out.println(shadowOf(webView).getLastLoadedUrl());
	}
}
