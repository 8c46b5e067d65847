package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * File picker list for the import dialogs. It shows the folders ("name/") and the files of one
 * folder that the mode allows: "calibration" lists .cal files, "StakeOut" .csv and .shp,
 * "Add_Layer" .csv, any other mode every file. A folder row opens that folder and ".." goes back
 * up, never above the folder first given; each change is reported to OnPathChangedListener.
 * A file row reports the folder (ending in "/") and the file name to OnFileSelectedListener.
 */
public class FileList extends ListView implements AdapterView.OnItemClickListener {

	private static final String PARENT = "..";

	private final ArrayList<String> mItems = new ArrayList<String>();
	private final ArrayAdapter<String> mAdapter;
	private String mRoot = "";
	private String mPath = "";
	private String[] mExtensions = new String[0];
	private OnPathChangedListener mOnPathChangedListener;
	private OnFileSelectedListener mOnFileSelectedListener;

	public FileList(Context context) {
		super(context);
		// The dialogs give the list a white background, so the rows are drawn in black.
		mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setTextColor(Color.BLACK);
				return row;
			}
		};
		setAdapter(mAdapter);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	public void setPath(String path, String mode) {
		if ("calibration".equals(mode)) {
			mExtensions = new String[] { ".cal" };
		} else if ("StakeOut".equals(mode)) {
			mExtensions = new String[] { ".csv", ".shp" };
		} else if ("Add_Layer".equals(mode)) {
			mExtensions = new String[] { ".csv" };
		} else {
			mExtensions = new String[0];
		}
		mRoot = withSlash(path);
		openPath(mRoot);
	}

	public void setOnPathChangedListener(OnPathChangedListener listener) {
		mOnPathChangedListener = listener;
	}

	public void setOnFileSelected(OnFileSelectedListener listener) {
		mOnFileSelectedListener = listener;
	}

	private void openPath(String path) {
		mPath = path;
		mItems.clear();
		if (!mPath.equals(mRoot)) {
			mItems.add(PARENT);
		}
		File[] files = new File(mPath).listFiles();
		if (files != null) {
			Arrays.sort(files);
			ArrayList<String> names = new ArrayList<String>();
			for (File f : files) {
				if (f.isDirectory()) {
					mItems.add(f.getName() + "/");
				} else if (isListed(f.getName())) {
					names.add(f.getName());
				}
			}
			mItems.addAll(names);
		}
		clearChoices();
		mAdapter.notifyDataSetChanged();
		if (mOnPathChangedListener != null) {
			mOnPathChangedListener.onChanged(mPath);
		}
	}

	private boolean isListed(String name) {
		if (mExtensions.length == 0) {
			return true;
		}
		for (String ext : mExtensions) {
			if (name.toLowerCase().endsWith(ext)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = mItems.get(position);
		if (item.equals(PARENT)) {
			String up = mPath.substring(0, mPath.length() - 1);
			openPath(up.substring(0, up.lastIndexOf('/') + 1));
		} else if (item.endsWith("/")) {
			openPath(mPath + item);
		} else if (mOnFileSelectedListener != null) {
			mOnFileSelectedListener.onSelected(mPath, item);
		}
	}

	private static String withSlash(String path) {
		return path.endsWith("/") ? path : path + "/";
	}
}
