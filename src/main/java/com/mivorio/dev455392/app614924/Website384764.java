/*
 * Runs one full-screen WebView inside an ActionBarSherlock activity and hands action bar theming,
 * extra menus, dialogs and lifecycle events to the app's shared helpers. onCreate sets up the
 * WebView, then shows one of three things: a bundled asset page named in the launching intent, the
 * saved WebView state, or a page from a string resource. onCreateOptionsMenu looks up the refresh
 * item and stores it for showProgress and hideProgress. Pause and resume are forwarded to the
 * WebView and toggle cookie syncing. The back key steps through page history first.
 */
package com.mivorio.dev455392.app614924;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website384764 extends SherlockActivity {
	WebView webView;

	private static ResourceIconLoader iconLoader = new ResourceIconLoader();

	/**
	 * -1 means not yet resolved. onCreate fills it from ActionBarHelper only while it is still -1,
	 * and onStart reapplies it each time the activity starts.
	 */
	int actionBarTheme = -1;
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing
	 * before the menu exists.
	 */
	private MenuItem refreshItem;
	
	private int cachedValue = -1;
	
	boolean enableFlag = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	/**
	 * This one flag drives all four zoom and viewport settings in onCreate, so false also turns
	 * off overview mode and wide viewport.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onBackPressed() {
		ActivityLifecycleHandler.onBackPressed(this);
		
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website384764);

		if (actionBarTheme == -1) {
			actionBarTheme = ActionBarHelper.getActionBarTheme(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, iconLoader.loadResource(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);
		webView = (WebView) this.findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website384764ChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website384764WebClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Website384764DownloadListener(this));
		
		String pageToOpen = "";
		Intent intent = getIntent();
		if (intent != null) {
			pageToOpen = intent.getStringExtra("com.mivorio.dev455392.app614924.NAVIGATION_PAGE");
		}

		if ((pageToOpen != null) && (!pageToOpen.equals(""))) {
			webView.loadUrl("file:///android_asset/Website384764" + pageToOpen);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website384764_webview_content));
		}
		
        // Transition
        ActivityLifecycleHandler.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), TransitionType.NONE);		

		ActivityInitializer.initialize(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return DialogFactory.createDialog(this);
		default:
			return super.onCreateDialog(id);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateExtraMenu(mi, menu);

		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHandler.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back steps through WebView history and consumes the key. Only when there is no history
		// left does the key reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean wasHandled = false;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			wasHandled = true;
			break;

		default: {
			wasHandled = ActionBarHelper.handleMenuItem(this, item);
			if (!wasHandled) {
				wasHandled = super.onOptionsItemSelected(item);
			}
			break;
		}
		}

		return wasHandled;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHandler.onPause(this);

		super.onPause();
		// Reflection calls the WebView's own onPause where that method exists. A missing method or
		// an exception it throws is swallowed, so pausing continues either way.
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHandler.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the bundle that onCreate later passes to restoreState when
		// no page extra is given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
        ActivityLifecycleHandler.onStart(this);
		ActionBarHelper.applyActionBarTheme(getSupportActionBar(),
				actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
        ActivityLifecycleHandler.onStop(this);
	}

	// Calls a no-argument WebView method by name via reflection, if available
	private void callWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName)
						.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
				// Ignore
			}
		}
	}

	protected final void showProgress() {
		if (refreshItem != null) {
			// Swaps the refresh icon for the indeterminate progress layout. hideProgress restores
			// the icon by clearing the action view.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
}
