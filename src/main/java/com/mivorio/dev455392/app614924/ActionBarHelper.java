/*
 * Static helpers that screens use for their action bar: the back arrow and icon, the background
 * colour, and an extra menu that links the four screens to each other. Building and handling the
 * extra menu both rely on the same two parallel arrays, so an item's id maps straight back to the
 * screen it opens.
 */
package com.mivorio.dev455392.app614924;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarHelper {

	// The screens of the extra menu: item Menu.FIRST + i opens SCREENS[i].
	private static final Class<?>[] SCREENS = { Website384764.class, Website384779.class, Website384780.class,
			Website385083.class };
	/**
	 * Kept in the same order and length as SCREENS, so the title at index i labels the item that
	 * opens SCREENS[i].
	 */
	private static final int[] SCREEN_TITLES = { R.string.Website384764_title, R.string.Website384779_title,
			R.string.Website384780_title, R.string.Website385083_title };

	private ActionBarHelper() {
	}

	// The app's action-bar theme: the resource id of the bar's background colour.
	public static int getActionBarTheme(Activity activity) {
		return R.color.action_bar_background;
	}

	public static void setupActionBar(ActionBar actionBar, boolean showHomeAsUp, Drawable icon) {
		actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
		actionBar.setIcon(icon);
	}

	public static void applyTheme(Activity activity, ActionBar actionBar, int theme) {
		actionBar.setBackgroundDrawable(activity.getResources().getDrawable(theme));
	}

	/**
	 * Unlike applyTheme, this reads the drawable through the bar's themed context and does nothing
	 * for a null bar.
	 */
	public static void applyActionBarTheme(ActionBar actionBar, int theme) {
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(actionBar.getThemedContext().getResources().getDrawable(theme));
		}
	}

	/**
	 * Items get ids from Menu.FIRST upward in SCREENS order, which are the ids that handleMenuItem
	 * maps back to a screen.
	 */
	public static void inflateExtraMenu(MenuInflater inflater, Menu menu) {
		for (int i = 0; i < SCREENS.length; i++) {
			menu.add(Menu.NONE, Menu.FIRST + i, Menu.NONE, SCREEN_TITLES[i]);
		}
	}

	// Opens the screen chosen in the extra menu; any other item is left to the caller.
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		// With four screens, id Menu.FIRST + 2 gives index 2 and opens Website384780, while any id
		// below Menu.FIRST, or from Menu.FIRST + 4 upward, returns false.
		int index = item.getItemId() - Menu.FIRST;
		if (index < 0 || index >= SCREENS.length) {
			return false;
		}
		activity.startActivity(new Intent(activity, SCREENS[index]));
		return true;
	}
}
