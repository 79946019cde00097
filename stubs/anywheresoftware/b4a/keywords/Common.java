// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	// Pixels per dip of the display, read once when the class loads.
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
}
