/*
 * Resolves a drawable at run time from a resource name, for icons that are known only by name.
 */
package com.mivorio.dev455392.app614924;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceIconLoader {

	// Looks a drawable up by its resource name in the app's own package.
	public Drawable loadResource(Context context, String name) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
		// Resources.NotFoundException.
		return resources.getDrawable(resources.getIdentifier(name, "drawable", context.getPackageName()));
	}
}
