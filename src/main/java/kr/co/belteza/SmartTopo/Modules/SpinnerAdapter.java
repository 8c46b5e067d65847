/*
 * Passes the caller's list straight to ArrayAdapter, so each spinner row shows one string of that
 * list in the given layout resource.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter over a list of texts that the caller keeps and edits in place; after an edit
 * the caller calls notifyDataSetChanged. The last constructor argument (1, 2 or 3 at the call
 * sites) changes nothing the callers depend on and is not used.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	public SpinnerAdapter(Context context, int resource, ArrayList<String> objects, int type) {
		super(context, resource, objects);
	}
}
