/*
 * Reads layout_views.tsv from the test resources, one layout name per line followed by a tab and
 * space-separated items, inflates each layout and checks every item with check. The inflater's
 * factory puts a FrameLayout in place of each fragment tag and records the tag's class by id, so
 * check can test fragment items without running them. Every problem is added to one list and
 * reported in a single assertion, so one run lists all broken layouts.
 */
package kr.co.belteza.SmartTopo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every layout the code inflates inflates, and holds each view the code looks up in it, of the
 * type the code casts it to (layout_views.tsv lists them).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	@Test
	public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
		// A plain Activity given AppTheme lets theme attributes in the layouts resolve.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setTheme(R.style.AppTheme);
		String pkg = activity.getPackageName();
		List<String> failures = new ArrayList<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("layout_views.tsv"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			// Lines starting with # and blank lines are skipped.
			if (line.startsWith("#") || line.isEmpty()) continue;
			String[] cols = line.split("\t");
			String layout = cols[0];
			int layoutId = activity.getResources().getIdentifier(layout, "layout", pkg);
			// getIdentifier answers 0 for an unknown name, so the line is recorded and skipped.
			if (layoutId == 0) { failures.add(layout + ": no such layout"); continue; }
			// <fragment> tags are not run here: their ids and class names are recorded
			final Map<Integer, String> fragments = new HashMap<>();
			// A cloned inflater takes the factory, because a factory can be set only once on an
			// inflater.
			LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
			inflater.setFactory2(new LayoutInflater.Factory2() {
				public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
					// Null lets the inflater build every tag but fragment itself.
					if (!"fragment".equals(name)) return null;
					FrameLayout stand = new FrameLayout(context);
					// A fragment tag with no android:id is recorded under id 0.
					int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
					stand.setId(id);
					fragments.put(id, attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
					return stand;
				}
				public View onCreateView(String name, Context context, AttributeSet attrs) {
					return onCreateView(null, name, context, attrs);
				}
			});
			View root;
			try {
				// The parent with attachToRoot false lets the inflater give the root layout
				// params, without adding it to a view.
				root = inflater.inflate(layoutId, new FrameLayout(activity), false);
			} catch (RuntimeException e) {
				failures.add(layout + ": does not inflate: " + e);
				continue;
			}
			// A line with only a layout name checks just that it inflates.
			if (cols.length < 2) continue;
			for (String item : cols[1].split(" ")) {
				String check = check(activity, pkg, layout, root, fragments, item);
				if (check != null) failures.add(layout + "/" + check);
			}
		}
		assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
	}

	/** Answers null when the item holds, else what is wrong with it. */
	private static String check(Activity activity, String pkg, String layout, View root,
			Map<Integer, String> fragments, String item) {
		// An item is name:type, then optional ^parentType, then <container ids; each container
		// narrows the search scope in order.
		String[] parts = item.split("<");
		String[] idType = parts[0].split(":");
		String name = idType[0], type = idType[1], params = null;
		if (type.contains("^")) {
			params = type.substring(type.indexOf('^') + 1);
			type = type.substring(0, type.indexOf('^'));
		}
		View scope = root;
		for (int i = 1; i < parts.length; i++) {
			scope = scope.findViewById(activity.getResources().getIdentifier(parts[i], "id", pkg));
			if (scope == null) return name + ": container " + parts[i] + " not found";
		}
		// The name "." means the root itself, with no id to look up.
		int id = name.equals(".") ? 0 : activity.getResources().getIdentifier(name, "id", pkg);
		if (!name.equals(".") && id == 0) return name + ": no such id";
		if (type.startsWith("fragment=")) {
			String cls = fragments.get(id);
			// substring(9) drops "fragment=", whose nine characters come before the class name.
			if (!type.substring(9).equals(cls)) return name + ": fragment " + cls;
			try {
				// Class.forName needs the recorded name to be fully qualified.
				if (!android.support.v4.app.Fragment.class.isAssignableFrom(Class.forName(cls)))
					return name + ": " + cls + " is not a fragment";
			} catch (ClassNotFoundException e) {
				return name + ": class " + cls + " is missing";
			}
			return null;
		}
		View v = name.equals(".") ? root : scope.findViewById(id);
		if (v == null) return name + ": not found";
		Class<?> cls = viewClass(type);
		if (cls == null) return name + ": class " + type + " is missing";
		if (!cls.isInstance(v)) return name + ": is " + v.getClass().getName() + ", not " + type;
		// The view's LayoutParams class is nested in its parent's type, so
		// LinearLayout.LayoutParams gives LinearLayout, to be compared with the ^ type.
		if (params != null && !viewClass(params).getName().equals(v.getLayoutParams().getClass().getEnclosingClass().getName()))
			return name + ": sits in a " + ((ViewGroup) v.getParent()).getClass().getSimpleName() + ", not a " + params;
		return null;
	}

	private static Class<?> viewClass(String type) {
		// A dotted name is loaded as written; a bare one is tried in android.widget and then
		// android.view, so "View" fails the first and is found in the second.
		for (String prefix : type.contains(".") ? new String[] {""} : new String[] {"android.widget.", "android.view."}) {
			try {
				return Class.forName(prefix + type);
			} catch (ClassNotFoundException e) {
				// the next package is tried
			}
		}
		// Null when no package has the class, which check reports as missing.
		return null;
	}
}
