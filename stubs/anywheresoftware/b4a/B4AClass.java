// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass {
		public BA ba;
	}
}
