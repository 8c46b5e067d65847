/*
 * Adds no behaviour of its own: the constructor passes the context, row layout and list to
 * PointOffsetRotationAutoCompletatextAdapter.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;

import java.util.ArrayList;

/**
 * Suggestions for the code box of the survey screen: the recent codes the screen keeps in the list.
 */
public class SurveyCodeAutoCompletatextAdapter extends PointOffsetRotationAutoCompletatextAdapter {

	public SurveyCodeAutoCompletatextAdapter(Context context, int resource, ArrayList<String> objects) {
		super(context, resource, objects);
	}
}
