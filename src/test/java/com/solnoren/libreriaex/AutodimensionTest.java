/*
 * Robolectric tests for autodimension, which moves and resizes a container's children by the ratio
 * of the container's pixel size to a design size. Each test gets a fresh instance, initialized in
 * setUp over an AbsoluteLayout root that holds one 200 × 100 px view at (100, 50). The tests then
 * call the set-design and scale methods and read back the children's AbsoluteLayout params, where
 * every scaled value is truncated, not rounded.
 */
package com.solnoren.libreriaex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// robolectric.properties gives a 720 × 1280 px display at Density 2; the activity's content is
// 720 × 1168 px below the action bar, so the activity's factors are 720 / 640 = 1.125 and 1168 / 960.
@RunWith(RobolectricTestRunner.class)
public class AutodimensionTest {
	private Activity activity;
	private AbsoluteLayout root;
	private View view;
	private ActivityWrapper activityWrapper;
	private BA ba;
	/**
	 * JUnit builds a new test object for each method, so first-run flags never carry over between
	 * tests.
	 */
	private final autodimension dimension = new autodimension();

	@Before
	public void setUp() throws Exception {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
		activity = controller.get();
		root = new AbsoluteLayout(activity);
		view = add(root, new View(activity), 100, 50, 200, 100);
		activity.setContentView(root);
		// setup() lays out the content, so root has the 720 × 1168 px size that ActivityWrapper
		// reads; _initialize comes after it.
		controller.setup();
		activityWrapper = wrap(new ActivityWrapper(), root);
		ba = new BA(null, activity, null, "app");
		dimension._initialize(ba, activityWrapper);
	}

	private static <T extends View> T add(ViewGroup parent, T child, int left, int top, int width, int height) {
		// AbsoluteLayout.LayoutParams takes width and height before x and y, the reverse of this
		// helper's order.
		parent.addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
		return child;
	}

	private static <T extends ConcreteViewWrapper> T wrap(T wrapper, View v) {
		wrapper.setObject(v);
		return wrapper;
	}

	private static void assertBox(View v, int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
		// The cast needs v to sit in an AbsoluteLayout; comparing arrays shows all four values on
		// failure.
		assertArrayEquals(new int[] {left, top, width, height}, new int[] {lp.x, lp.y, lp.width, lp.height});
	}

	@Test
	public void initializeRunsClassGlobalsThroughTheRuntimeAndAgainScalesAnew() throws Exception {
		assertTrue(dimension._firstrun && dimension._panel1firstrun && dimension._panel2firstrun && dimension._scrollpanelfirstrun);
		assertSame(activityWrapper, dimension._activity);
		dimension._scaleactivity();
		dimension._initialize(ba, activityWrapper);
		// The second pass scales the already scaled box: 112 × 1.125 = 126, 60 × 1168 / 960 = 73,
		// 225 × 1.125 = 253.1 → 253, 121 × 1168 / 960 = 147.2 → 147.
		dimension._scaleactivity();
		assertBox(view, 126, 73, 253, 147);
	}

	@Test
	public void scaleActivityScalesOnceAndLeavesAnEmptyActivity() throws Exception {
		dimension._scaleactivity();
		// 100 × 1.125 = 112.5 → 112, 50 × 1168 / 960 = 60.8 → 60, 200 × 1.125 = 225, 100 × 1168 /
		// 960 = 121.7 → 121.
		assertBox(view, 112, 60, 225, 121);
		// A second call without a new _initialize leaves the box unchanged.
		dimension._scaleactivity();
		assertBox(view, 112, 60, 225, 121);
		root.removeAllViews();
		dimension._initialize(ba, activityWrapper);
		dimension._scaleactivity();
		// With no views left, the design size read back is the activity's own size.
		assertEquals(720, dimension._designwidth);
		assertEquals(1168, dimension._designheight);
	}

	@Test
	public void scalePanel1UsesItsOwnDesign() throws Exception {
		AbsoluteLayout p = add(root, new AbsoluteLayout(activity), 0, 0, 640, 480);
		View child = add(p, new View(activity), 10, 20, 30, 40);
		dimension._setpaneldesign(wrap(new PanelWrapper(), p), 160, 240);
		dimension._scalepanel1();
		// The design is in dips, so the factors are 640 / (160 × 2) = 2 and 480 / (240 × 2) = 1.
		assertBox(child, 20, 20, 60, 40);
	}

	@Test
	public void scalePanel2UsesItsOwnDesign() throws Exception {
		AbsoluteLayout p = add(root, new AbsoluteLayout(activity), 0, 0, 480, 640);
		View child = add(p, new View(activity), 10, 20, 30, 40);
		dimension._setpaneldesign2(wrap(new PanelWrapper(), p), 240, 160);
		dimension._scalepanel2();
		// 480 / (240 × 2) = 1 and 640 / (160 × 2) = 2, so only top and height double.
		assertBox(child, 10, 40, 30, 80);
	}

	@Test
	public void scaleScrollPanelTakesTheScrollViewsWidthFirst() throws Exception {
		ScrollView scroll = add(root, new ScrollView(activity), 0, 0, 600, 400);
		AbsoluteLayout p = new AbsoluteLayout(activity);
		scroll.addView(p, new ViewGroup.LayoutParams(300, 800));
		View child = add(p, new View(activity), 10, 20, 30, 40);
		dimension._setscrollviewdesign(wrap(new ScrollViewWrapper(), scroll), wrap(new PanelWrapper(), p), 150, 400);
		dimension._scalescrollpanel();
		// The panel is widened from 300 to 600 px before the factor is taken, giving 600 / (150 ×
		// 2) = 2; 800 / (400 × 2) = 1 leaves top and height alone.
		assertEquals(600, p.getLayoutParams().width);
		assertBox(child, 20, 20, 60, 40);
	}

	@Test
	public void callSubAnswersSubNotFoundAndKeepsTheSender() throws Exception {
		Object sender = new Object();
		// Any sub name gives SubNotFound, and the sender stays in senderHolder.
		assertSame(BA.SubDelegator.SubNotFound, dimension.callSub("any", sender, null));
		assertSame(sender, BA.senderHolder.get());
	}
}
