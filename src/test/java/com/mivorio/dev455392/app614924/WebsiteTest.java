package com.mivorio.dev455392.app614924;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	// Job 1: the manifest's launch intent opens Website384764, which loads its start page.
	@Test
	public void launcherOpensTheStartScreenOnItsStartPage() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Website384764.class.getName(), launch.getComponent().getClassName());

		Website384764 screen = Robolectric.buildActivity(Website384764.class, launch).setup().get();
		assertEquals("file:///android_asset/Website384764/index.html", shadowOf(screen.webView).getLastLoadedUrl());
	}
}
