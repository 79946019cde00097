// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

// Left and top are the view's box in its AbsoluteLayout; width and height are its layout params.
public class ConcreteViewWrapper {
	private View view;

	public void setObject(View view) {
		this.view = view;
	}

	public View getObjectOrNull() {
		return view;
	}

	private AbsoluteLayout.LayoutParams box() {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}

	public int getLeft() {
		return box().x;
	}

	public void setLeft(int left) {
		AbsoluteLayout.LayoutParams lp = box();
		lp.x = left;
		view.setLayoutParams(lp);
	}

	public int getTop() {
		return box().y;
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams lp = box();
		lp.y = top;
		view.setLayoutParams(lp);
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
		view.setLayoutParams(lp);
	}

	public int getHeight() {
		return view.getLayoutParams().height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = height;
		view.setLayoutParams(lp);
	}
}
