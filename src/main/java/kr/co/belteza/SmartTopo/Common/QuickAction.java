/*
 * Builds the menu rows from the stored items each time the menu opens, then measures the finished
 * content at its natural size. It places the window horizontally centred on the anchor and clamped
 * to the screen, opening downward unless the space below is too small and the space above is
 * larger. The item list persists between shows until clearActionItem empties it.
 */
package kr.co.belteza.SmartTopo.Common;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.R;

/**
 * Popup menu of ActionItems next to a button, below it when there is room and above otherwise.
 * Each item's listener closes the menu itself with dismiss().
 */
public class QuickAction extends CustomPopupWindow {

	private final ViewGroup root;
	private final ViewGroup mTrack;
	/**
	 * Items in display order; this list is kept across shows, so adding the same item twice gives
	 * two rows.
	 */
	private final ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();

	public QuickAction(Button anchor) {
		super(anchor);
		root = (ViewGroup) LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup, null);
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		// As in TS_TargetInfoAction, the popup layout's arrows stay hidden.
		root.findViewById(R.id.arrow_up).setVisibility(View.INVISIBLE);
		root.findViewById(R.id.arrow_down).setVisibility(View.INVISIBLE);
		setContentView(root);
	}

	public void addActionItem(ActionItem action) {
		actionList.add(action);
	}

	public void clearActionItem() {
		actionList.clear();
		// The rows are dropped as well, so a menu that is open at this moment empties at once.
		mTrack.removeAllViews();
	}

	/**
	 * Builds one action_item row per item, in the order added, and opens the menu.
	 */
	public void show() {
		preShow();
		// Rows from an earlier show are removed first, so showing the menu twice does not
		// duplicate them.
		mTrack.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
		for (ActionItem item : actionList) {
			View row = inflater.inflate(R.layout.action_item, mTrack, false);
			((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
			((TextView) row.findViewById(R.id.txt_ListIdx)).setText(item.getIndex());
			row.setOnClickListener(item.getListener());
			row.setFocusable(true);
			row.setClickable(true);
			mTrack.addView(row);
		}

		int[] location = new int[2];
		// Screen coordinates, because showAtLocation with NO_GRAVITY positions the window against
		// the whole screen.
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
				location[1] + anchor.getHeight());

		root.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// Measuring with no limits gives the content's natural size, which the position below
		// depends on.
		root.measure(unspecified, unspecified);
		int rootWidth = root.getMeasuredWidth();
		int rootHeight = root.getMeasuredHeight();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		// Centred on the anchor, kept inside the screen.
		int xPos = Math.max(0, Math.min(anchorRect.centerX() - rootWidth / 2, screenWidth - rootWidth));
		// Above only when the menu overflows below and there is more room above: screen 800,
		// anchor 600 to 650, menu 300 gives 950 > 800 and 600 > 150, so y = 600 - 300 = 300.
		boolean onTop = anchorRect.bottom + rootHeight > screenHeight && anchorRect.top > screenHeight - anchorRect.bottom;
		int yPos = onTop ? Math.max(0, anchorRect.top - rootHeight) : anchorRect.bottom;

		// The animation is chosen to match the side the menu opens on.
		window.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
}
