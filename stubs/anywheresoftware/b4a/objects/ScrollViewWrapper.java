// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a.objects;

// Over an android.widget.ScrollView, whose panel is its one child.
public class ScrollViewWrapper extends ConcreteViewWrapper {
}
