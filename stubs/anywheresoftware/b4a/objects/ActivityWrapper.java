// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a.objects;

// A panel over the activity's content layout; its size is that layout's laid-out size in pixels.
public class ActivityWrapper extends PanelWrapper {
	@Override
	public int getWidth() {
		return getObjectOrNull().getWidth();
	}

	@Override
	public int getHeight() {
		return getObjectOrNull().getHeight();
	}
}
