/*
 * Adds no behaviour of its own: the constructor passes the context, row layout and list to
 * PointOffsetRotationAutoCompletatextAdapter.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;

import java.util.ArrayList;

/**
 * Suggestions for the memo box of the survey screen: the recent memos the screen keeps in the list.
 */
public class SurveyMemoAutoCompletatextAdapter extends PointOffsetRotationAutoCompletatextAdapter {

	public SurveyMemoAutoCompletatextAdapter(Context context, int resource, ArrayList<String> objects) {
		super(context, resource, objects);
	}
}
