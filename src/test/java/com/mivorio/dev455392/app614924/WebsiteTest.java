/*
 * Robolectric tests that build each of the four screens and drive them from outside: through the
 * launch intent, the action-bar menu, back key presses, the WebView's own clients and download
 * listener, and lifecycle calls. Most tests loop over SCREENS so that every screen is checked the
 * same way. Results are read from Robolectric shadows, such as the WebView's last loaded address,
 * its history, its reload count and the intents a screen started.
 */
package com.mivorio.dev455392.app614924;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ActionMenuView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	/**
	 * Listed in the same order as the extra menu, which extraMenuOpensTheChosenScreen relies on.
	 */
	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Website384764.class,
			Website384779.class, Website384780.class, Website385083.class);
	/**
	 * Extra key that the screens read for the page to open inside their own asset folder.
	 */
	private static final String NAVIGATION_PAGE = "com.mivorio.dev455392.app614924.NAVIGATION_PAGE";

	/**
	 * A screen's default page is index.html in an asset folder named after the screen's simple
	 * class name.
	 */
	private static String startPage(Class<?> screen) {
		return "file:///android_asset/" + screen.getSimpleName() + "/index.html";
	}

	private static WebView webViewOf(Activity screen) {
		return screen.findViewById(R.id.webView1);
	}

	// The options menu as the action bar made it.
	private static Menu menuOf(View view) {
		if (view instanceof ActionMenuView) {
			return ((ActionMenuView) view).getMenu();
		}
		Menu menu = null;
		// A depth-first search that stops at the first ActionMenuView it finds. It returns null
		// when the tree has none, as happens before the menu is built.
		for (int i = 0; view instanceof ViewGroup && menu == null && i < ((ViewGroup) view).getChildCount(); i++) {
			menu = menuOf(((ViewGroup) view).getChildAt(i));
		}
		return menu;
	}

	private static Menu menuOf(Activity screen) {
		return menuOf(screen.getWindow().getDecorView());
	}

	// The manifest's launch intent opens Website384764, which loads its start page.
	@Test
	public void launcherOpensTheStartScreenOnItsStartPage() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Website384764.class.getName(), launch.getComponent().getClassName());

		Website384764 screen = Robolectric.buildActivity(Website384764.class, launch).setup().get();
		assertEquals("file:///android_asset/Website384764/index.html", shadowOf(screen.webView).getLastLoadedUrl());
	}

	// Each screen's extra menu lists the four screens, and choosing one opens it on its start page.
	@Test
	public void extraMenuOpensTheChosenScreen() {
		for (int i = 0; i < SCREENS.size(); i++) {
			Activity screen = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
			Menu menu = menuOf(screen);
			String[] titles = new String[menu.size()];
			for (int item = 0; item < titles.length; item++) {
				// Spaces are removed before comparing, so a title shown with spaces still matches.
				titles[item] = menu.getItem(item).getTitle().toString().replace(" ", "");
			}
			assertEquals(Arrays.asList("Refresh", "Website384764", "Website384779", "Website384780", "Website385083"),
					Arrays.asList(titles));
			// Item 0 is Refresh, so screen k sits at item k + 1. For i = 3, next wraps to 0, and
			// item 1 opens Website384764.
			int next = (i + 1) % SCREENS.size();
			Class<? extends Activity> target = SCREENS.get(next);
			assertTrue(menu.performIdentifierAction(menu.getItem(next + 1).getItemId(), 0));

			Intent opened = shadowOf(screen).getNextStartedActivity();
			assertEquals(target.getName(), opened.getComponent().getClassName());
			// The started intent is fed into a new screen to check that it lands on the target's
			// start page.
			Activity chosenScreen = Robolectric.buildActivity(target, opened).setup().get();
			assertEquals(startPage(target), shadowOf(webViewOf(chosenScreen)).getLastLoadedUrl());
		}
	}

	// A NAVIGATION_PAGE extra opens that page of the screen; an empty one falls through to the start page.
	@Test
	public void navigationPageExtraOpensThatPage() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			// The leading slash joins the page onto the screen's asset folder, so contact.html is
			// loaded from inside it.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra(NAVIGATION_PAGE,
					"/contact.html");
			Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
			assertEquals("file:///android_asset/" + screenClass.getSimpleName() + "/contact.html",
					shadowOf(webViewOf(screen)).getLastLoadedUrl());

			// Putting the same key again replaces the value, so the reused intent now carries an
			// empty extra.
			intent.putExtra(NAVIGATION_PAGE, "");
			Activity emptyExtra = Robolectric.buildActivity(screenClass, intent).setup().get();
			assertEquals(startPage(screenClass), shadowOf(webViewOf(emptyExtra)).getLastLoadedUrl());
		}
	}

	// A recreated screen keeps its page history, and its views' state is saved with it.
	@Test
	public void recreatedScreenKeepsItsHistory() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
			// Two pushed entries give a current page plus one earlier page to go back to.
			shadowOf(webViewOf(controller.get())).pushEntryToHistory(startPage(screenClass));
			shadowOf(webViewOf(controller.get())).pushEntryToHistory("file:///android_asset/page2.html");

			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			// The framework stores saved view state under this key.
			assertTrue(saved.containsKey("android:viewHierarchyState"));

			// recreate destroys the screen and rebuilds it from the saved state. The new WebView
			// must still show page2, with the start page behind it.
			WebView restored = webViewOf(controller.recreate().get());
			assertEquals("file:///android_asset/page2.html", restored.getUrl());
			assertTrue(restored.canGoBack());
		}
	}

	// The refresh item reloads the WebView.
	@Test
	public void refreshItemReloads() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			assertTrue(menuOf(screen).performIdentifierAction(R.id.refresh, 0));
			// Exactly one reload shows that a single press triggers a single reload.
			assertEquals(1, shadowOf(webViewOf(screen)).getReloadInvocations());
		}
	}

	// The refresh item shows a spinner while a page loads, also when asked for before the menu exists.
	@Test
	public void refreshItemSpinsWhileLoading() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			// Only create has run, so the action bar has not built the options menu yet.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).create();
			WebView webView = webViewOf(controller.get());
			WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
			chromeClient.onProgressChanged(webView, 10);
			// Progress below 100 arrives before any menu exists, and the null confirms there is no
			// menu to update.
			assertNull(menuOf(controller.get()));

			// Finishing the lifecycle builds the menu, and the refresh item must already show the
			// spinner requested during loading.
			Menu menu = menuOf(controller.start().postCreate(null).resume().visible().get());
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			chromeClient.onProgressChanged(webView, 100);
			assertNull(menu.findItem(R.id.refresh).getActionView());
			// A new load after completion brings the spinner back.
			chromeClient.onProgressChanged(webView, 50);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		}
	}

	// Back steps through the page history, and with none left it closes the screen.
	@Test
	public void backStepsThroughHistoryThenCloses() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			WebView webView = webViewOf(screen);
			shadowOf(webView).pushEntryToHistory(startPage(screenClass));
			shadowOf(webView).pushEntryToHistory("file:///android_asset/page2.html");

			// The first press goes back from page2 to the start page. The second finds no history
			// left and finishes the screen.
			pressBack(screen);
			assertEquals(startPage(screenClass), webView.getUrl());
			assertFalse(screen.isFinishing());
			pressBack(screen);
			assertTrue(screen.isFinishing());
		}
	}

	private static void pressBack(Activity screen) {
		// Both the down and the up event are sent, as a real key press would deliver them.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// A page that fails to load shows the error dialog, and its OK closes it.
	@Test
	@SuppressWarnings("deprecation")
	public void failedPageShowsDialog() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			WebView webView = webViewOf(screen);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			// Any error code reaches the same dialog; host lookup is just one example.
			client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://example.invalid/");

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(screen.getString(R.string.page_load_error), shadowOf(dialog).getMessage().toString());
			Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			assertEquals(screen.getString(android.R.string.ok), ok.getText().toString());
			ok.performClick();
			// Idling the main looper runs the work posted by the click before the test checks that
			// the dialog has closed.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	// A download link hands the file's address to another app.
	@Test
	public void downloadOpensInAnotherApp() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			// Only the address should reach the started intent; the other arguments are arbitrary.
			shadowOf(webViewOf(screen)).getDownloadListener().onDownloadStart("http://localhost/file.pdf", "agent",
					"attachment", "application/pdf", 10);

			Intent view = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("http://localhost/file.pdf", view.getDataString());
		}
	}

	// The action bar shows the button_grid icon and the theme's background, set on create and again on start.
	@Test
	public void actionBarShowsIconAndTheme() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).create();
			Activity screen = controller.get();
			ImageView icon = screen.getWindow().getDecorView().findViewById(android.R.id.home);
			// getCreatedFromResId shows which resource the home icon's drawable was loaded from.
			assertEquals(R.drawable.button_grid, shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(screen.getColor(R.color.action_bar_background), actionBarColor(screen));

			// A red background is forced first, so the check after start proves that start applies
			// the theme colour again.
			screen.getActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFF0000));
			controller.start();
			assertEquals(screen.getColor(R.color.action_bar_background), actionBarColor(screen));
		}
	}

	private static int actionBarColor(Activity screen) {
		// The container's id comes from the framework's own resources, and its background is read
		// from the private mBackground field by reflection. A background that is not a
		// ColorDrawable would fail the cast.
		View container = screen.getWindow().getDecorView()
				.findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
	}

	// Pausing and resuming pause and resume the WebView.
	@Test
	public void pauseAndResumeReachTheWebView() {
		for (Class<? extends Activity> screenClass : SCREENS) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
			WebView webView = webViewOf(controller.get());
			// Each controller call must reach the WebView's own pause or resume.
			controller.pause();
			assertTrue(shadowOf(webView).wasOnPauseCalled());
			controller.resume();
			assertTrue(shadowOf(webView).wasOnResumeCalled());
		}
	}
}
