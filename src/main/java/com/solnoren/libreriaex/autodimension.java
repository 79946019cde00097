/*
 * Scales the child views of an activity, two panels and a scroll view's inner panel from a fixed
 * design size to the size they actually have on the device. _initialize binds the activity and
 * resets the globals. The set…design methods record each panel with its design width and height.
 * Each scale method then multiplies every direct child's left, top, width and height by the ratio
 * of the container's current pixel size to its design size times screen density. Each container
 * has its own first-run flag, so the ratio is applied only on its first scale call.
 */
package com.solnoren.libreriaex;

import android.widget.Button;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class autodimension extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Sub lookup table shared by all instances; it is filled from the first instance's class and
	 * passed to every later BA.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once, then resets all globals. In shell mode _class_globals
	 * is called by reflection; otherwise the class_globals event is raised through the BA.
	 */
	private void innerInitialize(BA _ba) throws Exception
    {
        if (ba == null)
        {
            ba = new BA(_ba, this, htSubs, "com.solnoren.libreriaex.autodimension");
            if (htSubs == null)
            {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solnoren.libreriaex.autodimension.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * _scaleactivity sets these to 320 by 480 before computing ratios, so any earlier values are
     * ignored.
     */
    public int _designwidth = 0;
    public int _designheight = 0;
    /**
     * True until the first _scaleactivity call; _class_globals sets it true again.
     */
    public boolean _firstrun = false;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
    public int _panel1designwidth = 0;
    public int _panel1designheight = 0;
    public boolean _panel1firstrun = false;
    public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
    public int _panel2designwidth = 0;
    public int _panel2designheight = 0;
    public boolean _panel2firstrun = false;
    public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
    public int _scrollpaneldesignwidth = 0;
    public int _scrollpaneldesignheight = 0;
    public boolean _scrollpanelfirstrun = false;
    public anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;

public String  _scaleactivity() throws Exception{
double _scalex = 1;
double _scaley = 1;
int _cwidth = 0;
int _cheight = 0;
_cwidth = _activity.getWidth();
_cheight = _activity.getHeight();
// Scale factors are only computed on the first run, otherwise views keep their size
if (_firstrun) { 
_firstrun = __c.False;
_designwidth = 320;
_designheight = 480;
// Ratio of pixels to design units. For example, a width of 720 px at Density 1.5 gives 720 / (320
// * 1.5) = 1.5, so a child at left 10 moves to 15.
_scalex = _cwidth/(double)(_designwidth*__c.Density);
_scaley = _cheight/(double)(_designheight*__c.Density);
 };
// Only direct children are moved; views nested inside them keep their own coordinates.
final int limit = _activity.getNumberOfViews() - 1;
for (int _i = 0; _i <= limit; _i++){
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = _activity.GetView(_i);
// The int cast truncates, so with the ratio of 1 used on later runs each value is written back
// unchanged.
_c.setLeft((int) (_c.getLeft()*_scalex));
_c.setTop((int) (_c.getTop()*_scaley));
_c.setWidth((int) (_c.getWidth()*_scalex));
_c.setHeight((int) (_c.getHeight()*_scaley));
if (_c.getObjectOrNull() instanceof Button) {}
 }
// Stores the current pixel size; the shown code does not read these again once _firstrun is false.
_designwidth = _activity.getWidth();
_designheight = _activity.getHeight();
return "";
}
/**
 * Resets every field and creates empty wrappers; all first-run flags become true, so the next
 * scale calls compute ratios again.
 */
public String  _class_globals() throws Exception{
_designwidth = 0;
_designheight = 0;
_firstrun = __c.True;
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_panel1designwidth = 0;
_panel1designheight = 0;
_panel1firstrun = __c.True;
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2designwidth = 0;
_panel2designheight = 0;
_panel2firstrun = __c.True;
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollpaneldesignwidth = 0;
_scrollpaneldesignheight = 0;
_scrollpanelfirstrun = __c.True;
_scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Must run before any scale call. _activity is assigned after innerInitialize because
 * _class_globals replaces it with an empty wrapper.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper) throws Exception{
innerInitialize(_ba);
_activity = _activitywrapper;
return "";
}
/**
 * Design sizes are in density-independent units, since the scale methods multiply them by Density.
 */
public String  _setpaneldesign(anywheresoftware.b4a.objects.PanelWrapper _p,int _pd_width,int _pd_height) throws Exception{
_panel1 = _p;
_panel1designwidth = _pd_width;
_panel1designheight = _pd_height;
return "";
}
public String  _setpaneldesign2(anywheresoftware.b4a.objects.PanelWrapper _p,int _pd_width,int _pd_height) throws Exception{
_panel2 = _p;
_panel2designwidth = _pd_width;
_panel2designheight = _pd_height;
return "";
}
/**
 * Children of the panel are scaled; the scroll view only supplies the width used in
 * _scalescrollpanel.
 */
public String  _setscrollviewdesign(anywheresoftware.b4a.objects.ScrollViewWrapper _s,anywheresoftware.b4a.objects.PanelWrapper _p,int _pd_width,int _pd_height) throws Exception{
_scrollpanel = _p;
_scrollview = _s;
_scrollpaneldesignwidth = _pd_width;
_scrollpaneldesignheight = _pd_height;
return "";
}
public String  _scalepanel2() throws Exception{
double _scalex = 1;
double _scaley = 1;
int _cwidth = 0;
int _cheight = 0;
_cwidth = _panel2.getWidth();
_cheight = _panel2.getHeight();
if (_panel2firstrun) { 
_panel2firstrun = __c.False;
_scalex = _cwidth/(double)(_panel2designwidth*__c.Density);
// For example, a panel height of 960 px with a design height of 480 at Density 2 gives 1.0,
// leaving children unchanged vertically.
_scaley = _cheight/(double)(_panel2designheight*__c.Density);
 };
final int limit = _panel2.getNumberOfViews() - 1;
for (int _i = 0; _i <= limit; _i++){
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = _panel2.GetView(_i);
_c.setLeft((int) (_c.getLeft()*_scalex));
_c.setTop((int) (_c.getTop()*_scaley));
_c.setWidth((int) (_c.getWidth()*_scalex));
_c.setHeight((int) (_c.getHeight()*_scaley));
if (_c.getObjectOrNull() instanceof Button) {}
 }
_panel2designwidth = _panel2.getWidth();
_panel2designheight = _panel2.getHeight();
return "";
}
public String  _scalepanel1() throws Exception{
double _scalex = 1;
double _scaley = 1;
int _cwidth = 0;
int _cheight = 0;
_cwidth = _panel1.getWidth();
_cheight = _panel1.getHeight();
if (_panel1firstrun) { 
_panel1firstrun = __c.False;
_scalex = _cwidth/(double)(_panel1designwidth*__c.Density);
_scaley = _cheight/(double)(_panel1designheight*__c.Density);
 };
final int limit = _panel1.getNumberOfViews() - 1;
for (int _i = 0; _i <= limit; _i++){
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = _panel1.GetView(_i);
_c.setLeft((int) (_c.getLeft()*_scalex));
_c.setTop((int) (_c.getTop()*_scaley));
_c.setWidth((int) (_c.getWidth()*_scalex));
_c.setHeight((int) (_c.getHeight()*_scaley));
if (_c.getObjectOrNull() instanceof Button) {}
 }
_panel1designwidth = _panel1.getWidth();
_panel1designheight = _panel1.getHeight();
return "";
}
public String  _scalescrollpanel() throws Exception{
// The scroll panel always takes the width of its scroll view
_scrollpanel.setWidth(_scrollview.getWidth());
double _scalex = 1;
double _scaley = 1;
int _cwidth = 0;
int _cheight = 0;
_cwidth = _scrollpanel.getWidth();
_cheight = _scrollpanel.getHeight();
if (_scrollpanelfirstrun) { 
_scrollpanelfirstrun = __c.False;
_scalex = _cwidth/(double)(_scrollpaneldesignwidth*__c.Density);
_scaley = _cheight/(double)(_scrollpaneldesignheight*__c.Density);
 };
final int limit = _scrollpanel.getNumberOfViews() - 1;
for (int _i = 0; _i <= limit; _i++){
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = _scrollpanel.GetView(_i);
_c.setLeft((int) (_c.getLeft()*_scalex));
_c.setTop((int) (_c.getTop()*_scaley));
_c.setWidth((int) (_c.getWidth()*_scalex));
_c.setHeight((int) (_c.getHeight()*_scaley));
if (_c.getObjectOrNull() instanceof Button) {}
 }
_scrollpaneldesignwidth = _scrollpanel.getWidth();
_scrollpaneldesignheight = _scrollpanel.getHeight();
return "";
}
/**
 * No sub is dispatched here; the sender is recorded for the runtime and SubNotFound is returned
 * for every name.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
