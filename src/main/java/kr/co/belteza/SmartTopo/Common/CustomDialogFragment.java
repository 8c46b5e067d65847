/*
 * Lets a dialog fragment hide its window and bring it back while the fragment stays added.
 */
package kr.co.belteza.SmartTopo.Common;

import android.support.v4.app.DialogFragment;

/**
 * Common base of the app's dialog fragments, which MainActivity.ShowDialogPopup shows and
 * findFragmentByTag finds again.
 */
public class CustomDialogFragment extends DialogFragment {

	/**
	 * Hides the dialog window, without dismissing it, while a map screen opened from it is in use.
	 */
	public void HideDialog() {
		getDialog().hide();
	}

	/**
	 * Shows again the same dialog that HideDialog hid, with its views and state unchanged.
	 */
	public void ShowDialog() {
		getDialog().show();
	}
}
