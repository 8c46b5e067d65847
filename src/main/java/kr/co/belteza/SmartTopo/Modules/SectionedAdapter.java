/*
 * Flattens an ordered map of sections and their item lists into one range of adapter positions.
 * Each non-empty section takes one header row followed by its items, and empty sections take no
 * rows. getCount, getItem, getCurrentSection and getView all walk the sections in insertion order
 * with this same width rule, and subclasses supply the header and item views.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class SectionedAdapter<Value> extends BaseAdapter {
	LinkedHashMap<Section, List<Value>> sections = new LinkedHashMap<Section, List<Value>>();

	/**
	 * Empties every item list as well as the map, so lists passed to addSection are emptied for
	 * their owners too.
	 */
	public void Clear() {
		for (Section section : sections.keySet()) {
			List<Value> list = sections.get(section);
			list.clear();
		}
		sections.clear();
	}

	public void addSection(Section section, List<Value> list) {
		// Adding a key that is already present replaces its list but keeps its original place in
		// the order.
		sections.put(section, list);
	}

	abstract public View getItemView(Section section, Value value,
			View convertView, ViewGroup parent, int realpos);

	abstract public View getSectionView(Section section, View convertView,
			ViewGroup parent);

	View getHeaderView(Section sec, ViewGroup parent) {
		return getSectionView(sec, null, parent);
	}

	public final Section getCurrentSection(int position) {
		for (Section section : sections.keySet()) {
			List<Value> list = sections.get(section);
			// A section spans its items plus one header row, but only when it has items.
			int si = list.size() > 0 ? list.size() + 1 : 0;
			if (position < si)
				return section;
			position -= si;
		}
		// Null when the position lies past the last row.
		return null;
	}

	public final Object getItem(int position) {
		for (Section section : sections.keySet()) {
			List<Value> list = sections.get(section);
			// Example: sections of 2, 0 and 3 items span positions 0–2, none, and 3–6, so position
			// 4 gives the third section's list.get(0).
			int si = list.size() > 0 ? list.size() + 1 : 0;
			if (position == 0 && si > 0)
				return section;
			if (position < si)
				return list.get(position - 1);
			position -= si;
		}
		// Null when the position lies past the last row.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public final int getCount() {
		int total = 0;
		Set<Section> keys = sections.keySet();
		Iterator<Section> ie = keys.iterator();
		while (ie.hasNext()) {
			Section key = ie.next();
			if (sections.get(key).size() > 0) {
				int si = sections.get(key).size() + 1;
				total += si;
			}
		}
		return total;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Log.i("SECTION", String.valueOf(sections.keySet().size()));

		// The loop decrements position, so the original flat position is kept here for
		// getItemView.
		int realpos = position;
		for (Section section : sections.keySet()) {
			List<Value> list = sections.get(section);
			int si = list.size() > 0 ? list.size() + 1 : 0;
			if (position == 0 && si > 0) {
				View sectionView = getSectionView(section, convertView, parent);
				// Header and item rows are both returned as non-clickable.
				sectionView.setClickable(false);
				return sectionView;
			}
			if (position < si) {
				View itemView = getItemView(section, list.get(position - 1),
						convertView, parent, realpos);
				itemView.setClickable(false);
				return itemView;
			}
			position -= si;
		}
		return null;
	}
}
