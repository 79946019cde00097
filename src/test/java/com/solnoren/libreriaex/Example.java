/*
 * Builds a sample screen of a button, two panels and a scroll view with its panel, each holding
 * one child, all placed in dips on an AbsoluteLayout root. It then runs each autodimension step
 * once and prints every view's box before and after. It asserts nothing; the printed pixels are
 * its only output.
 */
package com.solnoren.libreriaex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// An app's part: an activity designed for 320 × 480 dips, scaled to the screen that
// robolectric.properties gives. Run it with: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Insertion order is kept, so print lists parents before their children.
	 */
	private final Map<String, View> views = new LinkedHashMap<String, View>();

	private static int dip(int dips) {
		// The cast truncates; at Density 2, dip(10) is 20 px.
		return (int) (dips * Common.Density);
	}

	// Places a view at a box given in dips, as an app's designer does.
	private <T extends View> T place(String name, ViewGroup parent, T v, int left, int top, int width, int height) {
		// The constructor takes width and height before x and y.
		parent.addView(v, new AbsoluteLayout.LayoutParams(dip(width), dip(height), dip(left), dip(top)));
		views.put(name, v);
		return v;
	}

	private void print(String when) {
		System.out.println(when + " (left, top, width, height in px):");
		for (Map.Entry<String, View> e : views.entrySet()) {
			ViewGroup.LayoutParams lp = e.getValue().getLayoutParams();
			// The scroll panel's params do not come from an AbsoluteLayout, so it has no x and y
			// and prints as 0, 0.
			String at = lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x + ", " + ((AbsoluteLayout.LayoutParams) lp).y : "0, 0";
			System.out.println("  " + e.getKey() + ": " + at + ", " + lp.width + ", " + lp.height);
		}
	}

	private static <T extends ConcreteViewWrapper> T wrap(T wrapper, View v) {
		wrapper.setObject(v);
		return wrapper;
	}

	@Test
	public void run() throws Exception {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
		Activity activity = controller.get();
		AbsoluteLayout root = new AbsoluteLayout(activity);
		Button button = place("button", root, new Button(activity), 10, 10, 140, 50);
		button.setText("OK");
		AbsoluteLayout panel1 = place("panel1", root, new AbsoluteLayout(activity), 10, 70, 300, 120);
		place("panel1's view", panel1, new View(activity), 10, 10, 100, 40);
		AbsoluteLayout panel2 = place("panel2", root, new AbsoluteLayout(activity), 10, 200, 300, 120);
		place("panel2's view", panel2, new View(activity), 10, 10, 100, 40);
		ScrollView scroll = place("scroll view", root, new ScrollView(activity), 10, 330, 300, 140);
		AbsoluteLayout scrollPanel = new AbsoluteLayout(activity);
		// The panel is added straight to the ScrollView, so place() is not used and its map entry
		// is made by hand.
		scroll.addView(scrollPanel, new ViewGroup.LayoutParams(dip(300), dip(400)));
		views.put("scroll panel", scrollPanel);
		place("scroll panel's view", scrollPanel, new View(activity), 10, 10, 100, 40);
		activity.setContentView(root);
		// Layout must happen before autodimension reads the root's laid-out size.
		controller.setup();
		print("Before");

		autodimension dimension = new autodimension();
		// _initialize comes first, because it sets the activity and the first-run flags that the
		// scale calls use.
		dimension._initialize(new BA(null, activity, null, "app"), wrap(new ActivityWrapper(), root));
		dimension._scaleactivity();
		// Each set-design call precedes its scale call; the designs are the panels' sizes in dips,
		// so a factor is the panel's current pixel size over design × Density.
		dimension._setpaneldesign(wrap(new PanelWrapper(), panel1), 300, 120);
		dimension._scalepanel1();
		dimension._setpaneldesign2(wrap(new PanelWrapper(), panel2), 300, 120);
		dimension._scalepanel2();
		dimension._setscrollviewdesign(wrap(new ScrollViewWrapper(), scroll), wrap(new PanelWrapper(), scrollPanel), 300, 400);
		dimension._scalescrollpanel();
		print("After");
	}
}
