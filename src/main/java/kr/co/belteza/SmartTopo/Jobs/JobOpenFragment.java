/*
 * Lists the job folders found under the job directory as a single-choice list, and lets the user
 * open, delete or back up the chosen job. A background task scans the folders, sorts them newest
 * first and fills a list it shares with the adapter. Row clicks record the selected index, and
 * long clicks reveal a delete button on that row. Opening a job clears every map layer and loads
 * the job's settings file. It then checks that each listed layer has its .shp, .dbf and .shx
 * files, applies geoid and calibration settings, and re-adds background and job layers to the
 * shared map. Most of this state lives in static fields of the main activity and the constants
 * class, so opening a job here changes it app-wide.
 */
package kr.co.belteza.SmartTopo.Jobs;

import UserObject.DatabaseHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.LeftMenuFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapDataSource;

/**
 * Handles both buttons through its own onClick; list rows use the separate listeners set up in
 * InitView.
 */
public class JobOpenFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "OPENJOB";

	private View mView = null;
	private Button btn_JobOpen;
	private Button btn_Cancel;
	private ListView lv_OpenJobList;
	/**
	 * Backing list shared by reference with the adapter; it is refilled only on the UI thread in
	 * onPostExecute and shrunk by removeJob.
	 */
	private ArrayList<JobInfoClass> mJobInfoArrayList;
	private JobListAdapter mJobListAdapter;
	/**
	 * Index of the row chosen for opening, or -1 for none; set by row clicks and reset to -1 after
	 * a delete.
	 */
	private int SelectedItem = -1;
	/**
	 * Read by getView to decide whether the checked row's delete button is toggled (long click) or
	 * hidden (short click).
	 */
	private boolean islongclick;

	/**
	 * Data source handed to the web map helper in onClick when the web map setting is on.
	 */
	WebMapDataSource webMapDataSource;

	/*
	 * Class Initalization
	 */
	public static JobOpenFragment newInstance() {
		return new JobOpenFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment, not per view, so the adapter rebuilt in each onCreateView
		// wraps the same list.
		mJobInfoArrayList = new ArrayList<JobInfoClass>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the layout's root layout parameters are not resolved against
		// a container.
		mView = inflater.inflate(R.layout.job_list, null);
		InitView();

		return mView;
	}

	/*
	 * Initialize View
	 */
	private void InitView() {
		btn_JobOpen = (Button) mView.findViewById(R.id.btn_JobOpen);
		btn_JobOpen.setOnClickListener(this);

		btn_Cancel = (Button) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);

		lv_OpenJobList = (ListView) mView.findViewById(R.id.lv_OpenJobList);
		// The adapter keeps this very list object, so changes to mJobInfoArrayList show after
		// notifyDataSetChanged.
		mJobListAdapter = new JobListAdapter(getActivity().getApplicationContext(), 0, mJobInfoArrayList);
		lv_OpenJobList.setAdapter(mJobListAdapter);
		lv_OpenJobList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_OpenJobList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Returning true below consumes the gesture so the ordinary item click does not
				// also fire; the flag makes getView toggle the delete button on the now checked
				// row.
				islongclick = true;
				SelectedItem = arg2;
				lv_OpenJobList.setItemChecked(arg2, true);
				mJobListAdapter.notifyDataSetChanged();
				return true;
			}
		});

		lv_OpenJobList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// SelectedItem is updated even when this click unchecks the row, so Open still
				// acts on that row afterwards.
				islongclick = false;
				SelectedItem = arg2;
				// The radio mirrors the list's checked state set in getView, so reading it tells
				// whether the row is already checked and this click should uncheck it.
				boolean isChecked = ((RadioButton) arg1.findViewById(R.id.radio)).isChecked();
				if (isChecked)
					lv_OpenJobList.setItemChecked(arg2, false);
				else
					lv_OpenJobList.setItemChecked(arg2, true);
				mJobListAdapter.notifyDataSetChanged();
			}
		});

		// Reloads the job list each time the view is created; rows appear only once the task's
		// onPostExecute runs.
		new LoadJobInfoTask().execute();
	}

	/*
	 * Button Click Event Listener
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Cancel:
			getActivity().onBackPressed();
			break;
		case R.id.btn_JobOpen:
			// openJob returns true only when the job opened with all its layers intact; the
			// damaged-job path returns false and loads layers in its own Commit handler.
			if (openJob()) {
				// The web map is added only when enabled and the coordinate value is neither 12
				// nor 13.
				if (Constants.CurrentSettings.getNaverMapUsed() && Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
					byte Code = FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map, Constants.CurrentSettings.applyCoordSystem());

					// Codes 10, 11 and 12 each show their own error toast; any other code shows
					// nothing, and the offset step below runs in every case.
					switch (Code) {
					case 10:
						Toast.makeText(getActivity(), R.string.DATASOURCE_ERR, Toast.LENGTH_SHORT).show();
						break;
					case 11:
						Toast.makeText(getActivity(), R.string.DATASET_ERR, Toast.LENGTH_SHORT).show();
						break;
					case 12:
						Toast.makeText(getActivity(), R.string.dontSupportNaverMap, Toast.LENGTH_SHORT).show();
						break;
					}

					// Coordinate system 0 applies the getGMapOffset pair and 2 applies the
					// getBMapOffset pair to the web map layer; any other value applies no offset.
					if (Constants.CurrentSettings.getCoordSystem() == 0) {
						InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
					} else if (Constants.CurrentSettings.getCoordSystem() == 2) {
						InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
					}
				}

				// Background names containing Road or Offset gain a .shp suffix and are added with
				// the third flag true, e.g. RoadA becomes RoadA.shp; other names pass unchanged
				// with the flag false.
				for (int i = 0; i < Constants.CurrentSettings.getBgMapList().size(); i++) {
					String MapName = Constants.CurrentSettings.getBgMapList().get(i);

					if (MapName.contains("Road") || MapName.contains("Offset"))
						MapName += ".shp";

					FunctionClass.AddLayerByMapName(MapName, true, MapName.contains("Road") || MapName.contains("Offset") ? true : false);
				}

				// Job layers are stored without an extension, so .shp is appended; they are added
				// after all background maps.
				for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++) {
					String MapName = Constants.CurrentSettings.getLayers().get(i);
					FunctionClass.AddLayerByMapName(MapName + ".shp", false, false);
				}

				// The machine height read from the reference point layer becomes the first
				// argument of the action bar count.
				CustomActionBar.setTotalCount(setNowMachinePoint(), 0);
				if (MainActivity.Er != null) {
					MainActivity.Er.SetErrorLogFile(Constants.CurrentSettings.getOpenedJob());
				}
				// Leaves this screen first, then refreshes the title with the newly opened job
				// name.
				getActivity().onBackPressed();
				MainActivity.setOpenedJobTitle();
			}
			break;
		}
	}

	/*
	 * Remove Job
	 */
	private void removeJob(String jobName, int index) {
		// Deletes the folder's direct children, then the folder itself. The row and adapter change
		// only when the folder delete succeeds, so a folder still holding a non-empty subfolder
		// stays listed.
		String jobPath = Constants.JOB_DIRECTORY + "/" + jobName;
		File f = new File(jobPath);
		if (f.exists()) {
			File[] jobFiles = f.listFiles();
			for (File file : jobFiles) {
				file.delete();
			}
			if (f.delete()) {
				mJobInfoArrayList.remove(index);
				mJobListAdapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), R.string.DELETE_COMPLETE, Toast.LENGTH_LONG).show();
			}
		}
	}

	public void TargetSetting(String Type, double value) {
	}

	/*
	 * sync current Machine_Point with Constants to draw Machine_Point shape
	 * image
	 */
	private double setNowMachinePoint() {
		// Stays 0.0 when the layer is absent, nothing matches or no value parses.
		double MachineHeight = 0.0;
		int idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if (idx != -1) {
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
			// Only reference points flagged as in use are read; when several match, the last one
			// whose field 5 parses wins.
			final QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			final FeatureCursor featureCursor = featuredataset.Search(qf, null);

			if (featureCursor != null) {
				FeatureCursor fc = featureCursor;
				fc.MoveFirst();
				Feature feature = fc.MoveNext();

				while (feature != null) {
					try {
						// A value that is missing or cannot be parsed is ignored, and the previous
						// height is kept.
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
					} catch (Exception e) {
					}
					feature = fc.MoveNext();
				}

			}

		}
		// Published to the shared constants as well as returned.
		Constants.DeviceH = MachineHeight;
		return MachineHeight;
	}

	/*
	 * Open the selected Job
	 */
	private Boolean openJob() {
		// -1 means no row was chosen yet or the selection was cleared after a delete.
		if (SelectedItem == -1) {
			Toast.makeText(getActivity(), R.string.SELECT_JOB, Toast.LENGTH_LONG).show();
		} else {
			final JobInfoClass job = mJobInfoArrayList.get(SelectedItem);

			String openningJobName = job.GetJobName();
			String currentJobName = Constants.CurrentSettings.getOpenedJob();

			// Reopening the job that is already open is refused before any map layer is touched.
			if (currentJobName.equals(openningJobName)) {
				Toast.makeText(getActivity(), R.string.ALREADY_OPEN, Toast.LENGTH_LONG).show();
				return false;
			}

			final File jobPath = new File(Constants.JOB_DIRECTORY + "/" + openningJobName);

			if (jobPath.exists()) {
				// Removing index 0 LayerCount times empties the map, because each removal shifts
				// the remaining layers down.
				int LayerCount = MainActivity.map.GetLayerCount();
				for (int i = 0; i < LayerCount; i++) {
					MainActivity.map.RemoveLayer(0);
				}

				File gmfPath = new File(jobPath.getPath() + "/" + openningJobName + ".gmf");
				if (gmfPath.exists()) {
					// Loads the job's settings before validation, so getLayers below returns this
					// job's layer list.
					Constants.CurrentSettings.openJob(openningJobName, gmfPath.getPath());

					try {
						// Records this job as the device's last job in the local database; any
						// failure here is swallowed and the open continues.
						HashMap<String, String> updateWhereData = new HashMap<String, String>();
						updateWhereData.put("device", Constants._Device);

						HashMap<String, Object> updateData = new HashMap<String, Object>();
						updateData.put("lastjob", openningJobName);

						DatabaseHelper.updateTable("SmartTopoDB", updateData, updateWhereData);
					} catch (Exception e) {

					}
					// Groups shapefile parts by base name, e.g. Pts.shp, Pts.dbf and Pts.shx give
					// Pts mapped to {shp, dbf, shx}.
					HashMap<String, HashSet<String>> shpFiles = new HashMap<String, HashSet<String>>();
					File[] files = jobPath.listFiles();
					for (File f : files) {
						final String filename = f.getName();
						if (filename.endsWith(".shp") || filename.endsWith(".dbf") || filename.endsWith(".shx")) {
							final String filenameNoExt = filename.substring(0, filename.lastIndexOf('.'));
							final String ext = filename.substring(filename.lastIndexOf('.') + 1, filename.length());

							HashSet<String> exts = shpFiles.get(filenameNoExt);
							if (exts == null) {
								exts = new HashSet<String>();
								exts.add(ext);
							} else {
								exts.add(ext);
							}
							shpFiles.put(filenameNoExt, exts);
						}
					}

					// A layer is kept only if a base name equals it and its set holds all three
					// extensions; with only Pts.shp and Pts.dbf the set size is 2 and Pts is
					// dropped.
					final ArrayList<String> layers = Constants.CurrentSettings.getLayers();
					final ArrayList<String> newLayers = new ArrayList<String>();
					for (int i = 0; i < layers.size(); i++) {
						String l = layers.get(i);
						for (String shp : shpFiles.keySet()) {

							HashSet<String> exts = shpFiles.get(shp);
							if (exts != null && l.equals(shp) && exts.size() == 3) {
								newLayers.add(l);
							}
						}
					}

					// Any dropped layer marks the job damaged: the user is asked, and false is
					// returned at once, so onClick does none of its own layer loading.
					if (layers.size() > newLayers.size()) {
						AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());
						dlgBuilder.setMessage(R.string.DAMAGED_JOB);
						dlgBuilder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Yes copies the whole job folder to <name>_backup, then saves the
								// reduced layer list; a failed copy shows a toast, but the list is
								// still trimmed.
								File dest = new File(Constants.JOB_DIRECTORY + "/" + openningJobName + "_backup");
								try {
									backupJob(jobPath, dest);
								} catch (IOException e) {
									Toast.makeText(getActivity(), R.string.BACKUP_JOB_FAIL, Toast.LENGTH_LONG).show();
									e.printStackTrace();
								}

								Constants.CurrentSettings.setLayers(newLayers, true);

								AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());
								dlgBuilder.setMessage(R.string.BACKUP_JOB_SUCCESS);
								dlgBuilder.setPositiveButton(R.string.Commit, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {

										// Commit repeats the normal success steps: geoid,
										// calibration, toast, background maps, then job layers. It
										// does not add the web map or update the action bar count.
										String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
										if (!GeoidPath.equals("")) {
											MainActivity.GL.OpenGeoidFile(GeoidPath);
										}

										// set Calibration values
										JobOpenCalibrationSetting(openningJobName);
										Toast.makeText(getActivity(), openningJobName + getString(R.string.OPEN_SUCCESS), Toast.LENGTH_LONG).show();

										for (int i = 0; i < Constants.CurrentSettings.getBgMapList().size(); i++) {
											String MapName = Constants.CurrentSettings.getBgMapList().get(i);

											if (MapName.contains("Road") || MapName.contains("Offset"))
												MapName += ".shp";

											FunctionClass.AddLayerByMapName(MapName, true, MapName.contains("Road") || MapName.contains("Offset") ? true : false);
										}

										for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++) {
											String MapName = Constants.CurrentSettings.getLayers().get(i);
											FunctionClass.AddLayerByMapName(MapName + ".shp", false, false);
										}
										getActivity().onBackPressed();
										MainActivity.setOpenedJobTitle();

										dialog.cancel();
									}

								});

								AlertDialog dlg = dlgBuilder.create();
								dlg.show();
							}
						});

						dlgBuilder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The job that was open before is opened again, or, when none was,
								// the damaged one is closed.
								for (int i = 0; i < mJobInfoArrayList.size(); i++)
									if (mJobInfoArrayList.get(i).GetJobName().equals(currentJobName))
										SelectedItem = i;
								// An empty current name means no job was open, so the half-loaded
								// settings are closed; otherwise the previous job's row is
								// selected and Open is clicked again, which reruns openJob for it.
								if (currentJobName.equals(""))
									Constants.CurrentSettings.closeJob();
								else
									JobOpenFragment.this.onClick(btn_JobOpen);
								dialog.cancel();
							}
						});

						AlertDialog dlg = dlgBuilder.create();
						dlg.show();

						return false;
					}

					// A non-empty path for the job's geoid model is opened; an empty path leaves
					// the geoid as it was.
					String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
					if (!GeoidPath.equals("")) {
						MainActivity.GL.OpenGeoidFile(GeoidPath);
					}

					// set Calibration values
					JobOpenCalibrationSetting(openningJobName);

					Toast.makeText(getActivity(), openningJobName + getString(R.string.OPEN_SUCCESS), Toast.LENGTH_LONG).show();
					return true;
				} else {
					Toast.makeText(getActivity(), R.string.FIND_SETTING_FILE_FAILED, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getActivity(), openningJobName + " " + getString(R.string.JOB_IS_NOT_EXISTS), Toast.LENGTH_LONG).show();
			}
		}
		return false;
	}

	/**
	 * Static, so it depends only on the shared settings; openJob loads those settings before
	 * calling it.
	 */
	public static void JobOpenCalibrationSetting(String openJobName) {

		// Set before PreCalibrationCheck and again at the end, so the coordinate value follows the
		// settings both during the check and after the calibration info is replaced.
		Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

		// set Calibration file from Calibration folder or Calibration file from Job folder on SD Card
		CalibrationActivity.PreCalibrationCheck();

		// With conversion on, the file must be in the calibration folder. A copy in the job folder
		// is copied there; if neither exists, calibration is switched off and cleared, and the
		// method returns early.
		String isCalibration = Constants.CurrentSettings.getCalibrationInfo().getIsConvert();

		if (isCalibration.equals("true")) {
			File Calibrationfile = new File(Constants.CALIBRATION_DIRECTORY + "/" + Constants.CurrentSettings.getCalibrationName());
			if (Calibrationfile.isFile()) {
				// do nothing
			} else {
				File cfile = new File(Constants.JOB_DIRECTORY + "/" + openJobName + "/" + Constants.CurrentSettings.getCalibrationName());
				if (cfile.isFile()) {
					FunctionClass.copyFile(cfile, Constants.CALIBRATION_DIRECTORY + "/" + Constants.CurrentSettings.getCalibrationName());
				} else {
					// no calibration file found: reset calibration variables
					MainActivity.calibrationApply = false;
					MainActivity.calibElement = new CalibrationElement();
					Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(), true);
					Constants.CurrentSettings.setCalibrationName("", true);
					return;
				}
			}
		}

		// The path is built from external storage rather than from the calibration-directory
		// constant.
		String Calpath = Environment.getExternalStorageDirectory() + "/SmartTopo/Calibration/" + Constants.CurrentSettings.getCalibrationName();

		if (isCalibration.equalsIgnoreCase("true")) {
			MainActivity.calibrationApply = true;
			MainActivity.calibElement = CalibrationActivity.SetCalibrationWithFile(Calpath);
		} else
			MainActivity.calibrationApply = false;

		// Stores the loaded element and flag back into the settings, with the same file name saved
		// as both current and recent calibration.
		Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, isCalibration), true);
		Constants.CurrentSettings.setCalibrationName(Constants.CurrentSettings.getCalibrationName(), true);
		Constants.CurrentSettings.setRecentCalibrationName(Constants.CurrentSettings.getCalibrationName(), true);
		Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
	}

	/*
	 * backup File
	 */
	private void backupJob(File src, File dest) throws IOException {
		// Copies recursively: a missing directory is created with mkdir and each entry is copied
		// in turn, while files are streamed through a 1024-byte buffer.
		if (src.isDirectory()) {
			if (!dest.exists()) {
				dest.mkdir();
				System.out.println("Directory copied from " + src + "  to " + dest);
			}
			String files[] = src.list();
			for (String file : files) {
				File srcFile = new File(src, file);
				File destFile = new File(dest, file);
				backupJob(srcFile, destFile);
			}
		} else {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dest);

			byte[] buffer = new byte[1024];

			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}

			in.close();
			out.close();
			System.out.println("File copied from " + src + " to " + dest);
		}
	}

	/*
	 * Apply offset to the named map layer
	 */
	private void InitOffsetMap(double x, double y, String LayerName) {
		int Layerindex = MainActivity.map.GetLayerIndex(LayerName);
		Layer layer = MainActivity.map.GetLayer(Layerindex);
		// Shifts the whole data set of the named layer by the given offset pair.
		layer.GetDataSet().SetOffset(x, y);
	}

	/*
	 * Class used for Job Information
	 */
	public static class JobInfoClass {
		/**
		 * Job folder name and its last-modified time, already formatted as text for display and
		 * sorting.
		 */
		String JobName = "";
		String JobModifedTime = "";

		public JobInfoClass(String _JobName, String _JobModifiedTime) {
			JobName = _JobName;
			JobModifedTime = _JobModifiedTime;
		}

		public static JobInfoClass newInstance(String _JobName, String _JobModifiedTime) {
			return new JobInfoClass(_JobName, _JobModifiedTime);
		}

		public String GetJobName() {
			return JobName;
		}

		public String GetJobModifiedTime() {
			return JobModifedTime;
		}
	}

	/*
	 * compare jobs by modified time, newest first
	 */
	public static class compareByDate implements Comparator<JobInfoClass> {
		/**
		 * Times are fixed-width yyyy-MM-dd HH:mm strings, so string order matches time order;
		 * multiplying by -1 reverses it to put the newest job first.
		 */
		@Override
		public int compare(JobInfoClass lhs, JobInfoClass rhs) {
			return lhs.GetJobModifiedTime().compareTo(rhs.GetJobModifiedTime()) * -1;
		}
	}

	/**
	 * Scans off the UI thread into a private list and copies it into the shared list only on the
	 * UI thread, so the adapter never sees a half-built list.
	 */
	private class LoadJobInfoTask extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		ArrayList<JobInfoClass> mTemp;

		public LoadJobInfoTask() {
			mTemp = new ArrayList<JobInfoClass>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Reset here so each execution starts from an empty list.
			mTemp = new ArrayList<JobInfoClass>();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.LOAD_JOB) + "...");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// The shared list is emptied and refilled from mTemp in onPostExecute, where the
				// adapter is notified.
				File jobDir = new File(Constants.JOB_DIRECTORY);

				// A missing job directory is not an error: the task returns true with an empty
				// list.
				if (jobDir.exists()) {
					File[] jobs = jobDir.listFiles();
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
					for (int i = 0; i < jobs.length; i++) {
						File f = jobs[i];

						// Only folders count as jobs; their date comes from <folder>/<folder>.gmf
						// when that file exists, else from the folder itself.
						if (f.isDirectory()) {
							Date lastModified = new Date(f.lastModified());
							String gmfPath = f.getPath() + "/" + f.getName() + ".gmf";
							File gmfFile = new File(gmfPath);
							if (gmfFile.exists()) // Date info

								lastModified = new Date(gmfFile.lastModified());
							JobInfoClass temp = new JobInfoClass(f.getName(), df.format(lastModified));
							mTemp.add(temp);
						}
					}
					Collections.sort(mTemp, new compareByDate());

				}

				return true;
			} catch (Exception e) {
			}

			// Any exception during the scan ends here, and onPostExecute then shows the failure
			// toast and leaves the current list unchanged.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				if (mJobInfoArrayList.size() > 0)
					mJobInfoArrayList.clear();
				mJobInfoArrayList.addAll(mTemp);
				mJobListAdapter.notifyDataSetChanged();
			} else
				Toast.makeText(getActivity(), R.string.OPEN_JOB_FAIL, Toast.LENGTH_SHORT).show();
			// The progress dialog is dismissed on both outcomes.
			pDlg.dismiss();
		}
	}

	/*
	 * Class used for JobList Adapter
	 */
	private class JobListAdapter extends ArrayAdapter<JobInfoClass> {
		/**
		 * Same list object as mJobInfoArrayList; getCount and getItem read it directly.
		 */
		ArrayList<JobInfoClass> mItems;

		public JobListAdapter(Context context, int resource, List<JobInfoClass> objects) {
			super(context, resource, objects);

			mItems = (ArrayList<JobInfoClass>) objects;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public JobInfoClass getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; selection is tracked by position, not id.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			View mView = convertView;
			ViewHolder Holder;

			if (convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mView = mInflater.inflate(R.layout.job_list_details, null);

				Holder = new ViewHolder();
				// Allow User Selection
				Holder.radio = (RadioButton) mView.findViewById(R.id.radio);
				// The radio is neither clickable nor focusable, and the delete button is not
				// focusable, so taps on the row still reach the list's item listeners.
				Holder.radio.setClickable(false);
				Holder.radio.setFocusable(false);

				// Allow Delete Current Job
				Holder.btn_Job_Delete = (Button) mView.findViewById(R.id.btn_Job_Delete);
				Holder.btn_Job_Delete.setFocusable(false);

				Holder.txt_JobName = (TextView) mView.findViewById(R.id.txt_JobName);
				Holder.txt_JobModifiedTime = (TextView) mView.findViewById(R.id.txt_JobModifiedTime);

				mView.setTag(Holder);
			} else
				Holder = (ViewHolder) mView.getTag();

			// Checked rows turn cyan, and their delete button toggles after a long click or hides
			// after a short one; unchecked rows never show it.
			Holder.radio.setChecked(((ListView) parent).isItemChecked(position));
			if (((ListView) parent).isItemChecked(position)) {
				mView.setBackgroundColor(Color.CYAN);
				if (islongclick) {
					if (Holder.btn_Job_Delete.getVisibility() == View.VISIBLE)
						Holder.btn_Job_Delete.setVisibility(View.GONE);
					else
						Holder.btn_Job_Delete.setVisibility(View.VISIBLE);

				} else {
					if (Holder.btn_Job_Delete.getVisibility() == View.VISIBLE)
						Holder.btn_Job_Delete.setVisibility(View.GONE);
				}
			} else {
				mView.setBackgroundColor(Color.TRANSPARENT);
				Holder.btn_Job_Delete.setVisibility(View.GONE);
			}

			Holder.txt_JobName.setText(mItems.get(position).GetJobName());
			Holder.txt_JobModifiedTime.setText(mItems.get(position).GetJobModifiedTime());
			// A new listener is attached on each bind so the captured position matches the row a
			// recycled view currently shows.
			Holder.btn_Job_Delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(getActivity());
					alert_pointgiveup.setMessage(R.string.Delete_job_message).setCancelable(false).setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							final String JobName = mItems.get(position).GetJobName();
							String openedJob = Constants.CurrentSettings.getOpenedJob();
							// The open job cannot be deleted. Any other job is removed from disk
							// and from the list, the selection is cleared, the fragment in
							// fragment1 reloads its jobs, and the row is unchecked.
							if (openedJob.equals(JobName))
								Toast.makeText(getActivity(), R.string.OPENED_JOB_DELETE_FAIL, Toast.LENGTH_LONG).show();
							else {
								removeJob(JobName, position);
								SelectedItem = -1;
								((LeftMenuFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment1)).ReLoadJob();
								((ListView) parent).setItemChecked(position, false);
								JobListAdapter.this.notifyDataSetChanged();
							}
						}
					}).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							return;
						}
					});
					AlertDialog alert = alert_pointgiveup.create();
					alert.show();
				}
			});
			return mView;
		}
	}

	/*
	 * Class used for View Holder
	 */
	private class ViewHolder {
		/**
		 * Caches a row's child views in its tag so recycled rows skip findViewById.
		 */
		RadioButton radio;
		Button btn_Job_Delete;
		TextView txt_JobName;
		TextView txt_JobModifiedTime;
	}

}
