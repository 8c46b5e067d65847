/*
 * Wraps a PopupWindow that is tied to one anchor view's context. Subclasses fill it with content
 * and use the shared WindowManager to learn the screen size when they pick the window's position.
 */
package kr.co.belteza.SmartTopo.Common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the popups that open next to a view (the anchor). A subclass sets its view with
 * setContentView, calls preShow and then places the window itself. A touch outside closes it.
 */
public class CustomPopupWindow {

	protected final View anchor;
	protected final PopupWindow window;
	protected final WindowManager windowManager;

	public CustomPopupWindow(View anchor) {
		this.anchor = anchor;
		window = new PopupWindow(anchor.getContext());
		// Subclasses read the display size through this manager to keep the popup on screen.
		windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
	}

	public void setContentView(View root) {
		window.setContentView(root);
	}

	/**
	 * A window without a background ignores outside touches, so a transparent one is set.
	 */
	protected void preShow() {
		window.setBackgroundDrawable(new ColorDrawable(0));
		// WRAP_CONTENT sizes the window to its content view, so the content must be set before the
		// window is shown.
		window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		window.setFocusable(true);
		// Focusable and outside-touchable together make a tap outside close the popup and keep key
		// events inside it.
		window.setOutsideTouchable(true);
	}

	public void dismiss() {
		window.dismiss();
	}
}
