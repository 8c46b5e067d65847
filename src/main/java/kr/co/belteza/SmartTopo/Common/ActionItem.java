/*
 * Holds the data for one menu row. Public setters let other packages build an item, while only
 * code in this package reads it back through the package-private getters.
 */
package kr.co.belteza.SmartTopo.Common;

import android.view.View;

/**
 * One row of a QuickAction menu: a title and an index. The listener gets the row view, a
 * LinearLayout of the action_item layout whose title and txt_ListIdx hold the two texts.
 */
public class ActionItem {

	/**
	 * Both start as empty strings, so the getters return null only if null is set explicitly.
	 */
	private String title = "";
	private String index = "";
	/**
	 * Null until set; the item stores the listener but never calls it itself.
	 */
	private View.OnClickListener listener;

	public void setTitle(String title) {
		this.title = title;
	}

	String getTitle() {
		return title;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	String getIndex() {
		return index;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	View.OnClickListener getListener() {
		return listener;
	}
}
