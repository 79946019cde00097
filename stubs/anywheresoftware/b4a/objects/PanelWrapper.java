// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

// A panel is a ViewGroup, an AbsoluteLayout in practice.
public class PanelWrapper extends ConcreteViewWrapper {
	public int getNumberOfViews() {
		return ((ViewGroup) getObjectOrNull()).getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper c = new ConcreteViewWrapper();
		c.setObject(((ViewGroup) getObjectOrNull()).getChildAt(index));
		return c;
	}
}
