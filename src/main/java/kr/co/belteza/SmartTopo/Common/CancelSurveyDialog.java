/*
 * Builds a yes/no AlertDialog once, in the constructor, and shows it on Show. Either answer calls
 * back into the hosting activity with the same TAG.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

/**
 * Asks whether to stop the running survey. Yes gives up the point through GeoEventListener.GiveUpPoint,
 * No resumes with ContinueSurvey; TAG names the map screen ("DEFAULTMAPCONTROL" or
 * "ROADMAPCONTROL"). The activity must implement GeoEventListener. cancelable lets the back key
 * close the question without an answer.
 */
public class CancelSurveyDialog {

	private final AlertDialog.Builder mBuilder;

	public CancelSurveyDialog(Activity activity, final String TAG, boolean cancelable) {
		// The cast runs during construction, so an activity that does not implement
		// GeoEventListener throws ClassCastException before any dialog appears.
		final GeoEventListener mCallBack = (GeoEventListener) activity;
		mBuilder = new AlertDialog.Builder(activity);
		// The handlers do not dismiss anything because an AlertDialog button closes the dialog
		// after its onClick runs.
		mBuilder.setMessage(R.string.STOP_SURVEY_MSG)
				.setCancelable(cancelable)
				.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mCallBack.GiveUpPoint(TAG);
					}
				})
				.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mCallBack.ContinueSurvey(TAG);
					}
				});
	}

	public void Show() {
		// Builder.show creates a new dialog on each call, so calling Show twice puts up two
		// dialogs.
		mBuilder.show();
	}
}
