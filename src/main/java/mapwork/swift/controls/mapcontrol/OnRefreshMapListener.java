/*
 * Both calls receive the same event object, and the view is invalidated between them.
 */
package mapwork.swift.controls.mapcontrol;

/**
 * Told before and after each refresh of a MapControl; it may change the scale there.
 */
public interface OnRefreshMapListener
{
	void onBeforeRefreshMap(RefreshMapEvent event);

	void onAfterRefreshMap(RefreshMapEvent event);
}
