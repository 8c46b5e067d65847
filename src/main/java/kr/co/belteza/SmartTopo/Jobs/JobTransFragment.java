/*
 * Lists the job folders under the job directory, lets the user pick some, and packs each picked
 * job into split zip archives that are handed to a share chooser. LoadJobInfoTask reads the
 * folders off the main thread and fills mJobInfoArrayList, which JobListAdapter displays. Row taps
 * and the check-all box keep mTransData in step with the ListView's checked rows. The transfer
 * button asks for confirmation, then ZipFileTask handles each selected job in turn: it copies in
 * its calibration file, writes a point CSV through CreateCSVFile, zips the folder with zip4j and
 * collects every archive path. onPostExecute turns those paths into file Uris for one
 * ACTION_SEND_MULTIPLE intent.
 */
package kr.co.belteza.SmartTopo.Jobs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.Modules.SettingsController;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class JobTransFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "TRANSJOB";
	/**
	 * Deflate level for the java.util.zip path in anotherZipTEst; ZipFileTask uses zip4j's normal
	 * level instead.
	 */
	private final static int COMPRESSION_LEVEL = 8; // ZIP 압축수준

	private View mView = null;
	private CheckBox chk_All;
	private Button btn_JobTrans;
	/**
	 * Shared with JobListAdapter by reference, so refilling this list and calling
	 * notifyDataSetChanged is enough to redraw the rows.
	 */
	private ArrayList<JobInfoClass> mJobInfoArrayList;
	private ListView lv_OpenJobList;
	private JobListAdapter mJobListAdapter;
	private Button btn_Cancel;

	/**
	 * Selected jobs, each holding its name and list position; the position lets a later tap find
	 * and remove its entry, and list order is the order in which jobs are zipped.
	 */
	private ArrayList<JobTransClass> mTransData;

	/**
	 * Set on each row tap, but not read anywhere in this class.
	 */
	private int SelectedItem = -1;
	/**
	 * Flips on every press of chk_All rather than reading the box's state, so each press does the
	 * opposite of the previous one.
	 */
	private boolean CheckAllPressed = false;
	private static final int BUFFER_SIZE = 2048;

	public static JobTransFragment newInstance() {
		return new JobTransFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mJobInfoArrayList = new ArrayList<JobInfoClass>();
		mTransData = new ArrayList<JobTransClass>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.job_trans_list, null);
		InitView();
		return mView;
	}

	private void InitView() {
		chk_All = (CheckBox) mView.findViewById(R.id.chk_All);
		chk_All.setOnClickListener(this);
		btn_JobTrans = (Button) mView.findViewById(R.id.btn_JobTrans);
		btn_JobTrans.setOnClickListener(this);
		btn_Cancel = (Button) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);

		lv_OpenJobList = (ListView) mView.findViewById(R.id.lv_OpenJobList);

		// The adapter wraps the fragment's own list before loading starts, so the async task only
		// has to fill that list.
		mJobListAdapter = new JobListAdapter(getActivity().getApplicationContext(), 0, mJobInfoArrayList);
		lv_OpenJobList.setAdapter(mJobListAdapter);
		// Multiple choice makes the ListView keep a checked state per row, which getView reads for
		// the background and the checkbox.
		lv_OpenJobList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv_OpenJobList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				JobTransFragment.this.SelectedItem = arg2;
				mJobListAdapter.notifyDataSetChanged();
				// The row checkbox still shows the state from its last bind, so checked here means
				// the row was selected before this tap and its entry is removed; otherwise a new
				// entry with this name and position is added.
				CheckBox temp = (CheckBox) arg1.findViewById(R.id.chk_TransItem);
				if (temp.isChecked()) {
					for (int i = 0; i < mTransData.size(); i++) {
						if (arg2 == mTransData.get(i).getPosition()) {
							mTransData.remove(i);
							break;
						}
					}
				} else {
					JobTransClass tempTrans = new JobTransClass();
					tempTrans.setJobName(mJobInfoArrayList.get(arg2).GetJobName());
					tempTrans.setPosition(arg2);
					mTransData.add(tempTrans);
				}
			}
		});
		// The list is reloaded each time the view is created and stays empty until onPostExecute
		// fills it.
		new LoadJobInfoTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chk_All:
			if (CheckAllPressed) {
				// Unselecting clears every row's checked state and empties the selection list.
				for (int i = 0; i < mJobInfoArrayList.size(); i++) {
					lv_OpenJobList.setItemChecked(i, false);
				}
				mTransData.clear();
				CheckAllPressed = false;
			} else {
				// Cleared first so that selecting all never duplicates rows picked earlier by tap;
				// entries are rebuilt in list order, e.g. three jobs give positions 0, 1, 2.
				mTransData.clear();
				for (int i = 0; i < mJobInfoArrayList.size(); i++) {
					lv_OpenJobList.setItemChecked(i, true);
					JobTransClass mTemp = new JobTransClass();
					mTemp.setJobName(mJobInfoArrayList.get(i).GetJobName());
					mTemp.setPosition(i);
					mTransData.add(mTemp);
				}
				CheckAllPressed = true;
			}
			mJobListAdapter.notifyDataSetChanged();
			break;
		case R.id.btn_JobTrans:
			// Transfer needs at least one selected job; with none, only a toast appears.
			if (mTransData.size() > 0) {
				transferJob();
			} else {
				Toast.makeText(getActivity(), R.string.SELECT_JOB, Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.btn_Cancel:
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the confirmation message body, one selected job name per line.
	 */
	String ZipFileName = "";

	/**
	 * 조사내용 전송 파일 (.zip) 생성
	 */
	private void transferJob() {
		// Reset so that names from an earlier confirmation don't pile up.
		ZipFileName = "";
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		for (JobTransClass tempFileVO : mTransData) {
			ZipFileName += tempFileVO.getJobName() + "\n";
		}

		builder.setTitle(R.string.JOB_TRANSLATE_TITLE).setMessage(ZipFileName + "\n" + getString(R.string.JOB_TRANSLATE)).setCancelable(false)
				.setPositiveButton(R.string.Commit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ZipFileTask receives the fragment's mTransData list itself rather than a
						// copy.
						new ZipFileTask(mTransData).execute();
					}
				}).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel only closes the dialog; nothing is written.
						return;
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Job 폴더를 Zip 파일로 압축
	 * 
	 * @param mJobName
	 */
	public void anotherZipTEst(String mJobName) {
		try {
			// The archive is written inside the job folder it compresses, as <job>/<job>.zip.
			String folderPath = Constants.JOB_DIRECTORY + "/" + mJobName + "/" + mJobName + ".zip"; // 생성될 압축파일명
			FileOutputStream fos = new FileOutputStream(folderPath);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ZipOutputStream zos = new ZipOutputStream(bos);
			zos.setLevel(COMPRESSION_LEVEL);
			File tmp = new File(Constants.JOB_DIRECTORY + "/" + mJobName);
			zipEntry(tmp, Constants.JOB_DIRECTORY + "/" + mJobName, zos);
			// finish writes the archive's central directory; any exception above is discarded, so
			// callers get no failure signal.
			zos.finish();
		} catch (Exception e) {
		}
	}

	/**
	 * 파일을 Zip 엔트리로 추가 (디렉토리는 재귀적으로 처리)
	 * 
	 * @param sourceFile
	 * @param sourcePath
	 * @param zos
	 * @throws Exception
	 */
	private static void zipEntry(File sourceFile, String sourcePath, ZipOutputStream zos) throws Exception {

		// sourceFile이 디렉토리인 경우 하위 파일 리스트 가져옴
		if (sourceFile.isDirectory()) {
			// Only the directory's own name is compared, case-insensitively, so a .metadata folder
			// at any depth is skipped with everything inside it.
			if (sourceFile.getName().equalsIgnoreCase(".metadata")) { // 디렉토리명이 .metadata 경우는 압축 대상에서 제외
				return;
			} else {
				File[] fileArray = sourceFile.listFiles(); // sourceFile 그 아래 하위 파일리스트

				for (int i = 0; i < fileArray.length; i++) {
					zipEntry(fileArray[i], sourcePath, zos); // 재귀 함수호출
				}
			}
		} else { // sourcFile이 디렉토리가 아닌 경우
			BufferedInputStream bis = null;
			try {
				String sFilePath = sourceFile.getPath();
				// Keeps the last "/" token as the entry name, e.g. "Jobs/A/sub/p.shp" gives four
				// tokens and ends on "p.shp", so subfolders are flattened; two files with the same
				// name in different subfolders give duplicate entry names, and ZipOutputStream
				// rejects the second with a ZipException.
				StringTokenizer tok = new StringTokenizer(sFilePath, "/");
				int tok_len = tok.countTokens();
				String zipEntryName = tok.toString();
				while (tok_len != 0) {
					tok_len--;
					zipEntryName = tok.nextToken();
				}

				bis = new BufferedInputStream(new FileInputStream(sourceFile));

				ZipEntry zentry = new ZipEntry(zipEntryName);
				// The entry keeps the source file's modification time.
				zentry.setTime(sourceFile.lastModified());
				zos.putNextEntry(zentry);

				// Stream을 이용하여 파일내용을 zip파일로 Write
				byte[] buffer = new byte[BUFFER_SIZE];
				int cnt = 0;

				// Copies up to BUFFER_SIZE bytes per pass until read returns -1.
				while ((cnt = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
					zos.write(buffer, 0, cnt);
				}

				zos.closeEntry();

			} finally {
				// The input is closed even when writing fails; the exception still propagates to
				// the caller.
				if (bis != null) {
					bis.close();
				}
			}
		}
	}

	/**
	 * CSV 파일 만들기 (<여기에서 사용하는 포맷>, <포인트네임> ,<X좌표> ,<Y좌표> ,<Z값> ,<위도> ,<경도> ,<타원체고>
	 * ,<코드네임> ,<메모>)
	 * 
	 * @param jobFo
	 * @param paths
	 */
	public void CreateCSVFile(String jobFo, ArrayList<File> paths) {
		// The CSV goes to <job>/<job>_Data.csv inside the job folder, so ZipFileTask's later
		// folder listing includes it in the archive.
		String CsvPath = Constants.JOB_DIRECTORY + "/" + jobFo + "/" + jobFo + "_Data.csv";

		File file = new File(CsvPath);

		try {
			// An existing CSV is deleted and recreated, so each call starts from an empty file.
			if (file.createNewFile() == false) {
				try {
					file.delete();
					file.createNewFile();
				} catch (Exception e) {
				}
			}

			FileOutputStream newfos = new FileOutputStream(CsvPath);
			// Written in EUC-KR, so the header strings from resources and the attribute text are
			// encoded with that charset.
			OutputStreamWriter out = new OutputStreamWriter(newfos, "euc-kr");
			// Nine header columns, in the same order as the values each row appends below.
			String header = getString(R.string.PointName) + ", X(N) , Y(E) , Z ," + getString(R.string.Latitude) + " , " + getString(R.string.Longitude) + " , "
					+ getString(R.string.Ellipsoidal_height) + " , " + getString(R.string.CodeName) + " , " + getString(R.string.message);
			out.append(header);
			out.append("\n");

			for (int i = 0; i < paths.size(); i++) {
				String name = paths.get(i).toString();

				// Only point shapefiles pass: the name must contain "_point.shp" and none of the
				// deleted or Road point suffixes, e.g. "A_point.shp" passes, "A_Road_point.shp"
				// and "A_point.shx" do not.
				if (name.contains("_point.shp") && !name.contains("_deleted.shp") && !name.contains("_Road_point.shp") && !name.contains("_Road_All_point.shp")
						&& !name.contains("_Road_Add_point.shp")) {
					Parameters parameters = new Parameters();

					parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
					parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, paths.get(i).getParent());

					DataSourceFactory df = new DataSourceFactory();
					DataSource datasource = df.CreateDataSource(parameters);

					if (datasource != null) {
						// The data source is opened on the file's folder and the dataset by the
						// file name minus its last four characters, e.g. "A_point.shp" becomes
						// "A_point".
						DataSet dataset = datasource.OpenDataSet(paths.get(i).getName().substring(0, paths.get(i).getName().length() - 4));
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;

						FeatureCursor featureCursor = featuredataset.Search(null, null);
						if (featureCursor != null) {
							// Rows come from MoveNext after MoveFirst, and the loop ends when
							// MoveNext returns null.
							featureCursor.MoveFirst();
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								try {
									Point Points = (Point) feature.GetGeometry();

									String Pointname = feature.GetFieldValue(0).GetAsString() + ",";
									String X;
									String Y;
									// When field 6 reads "12" or "13", the geometry's X and Y go
									// to the X(N) and Y(E) columns unchanged; for any other value
									// they are swapped, so X(N) gets GetY.
									if (feature.GetFieldValue(6).GetAsString().equals("12") || feature.GetFieldValue(6).GetAsString().equals("13")) {
										X = Double.toString(Points.GetX()) + ",";
										Y = Double.toString(Points.GetY()) + ",";
									} else {
										X = Double.toString(Points.GetY()) + ",";
										Y = Double.toString(Points.GetX()) + ",";
									}
									String Z;
									try {
										// Z is rounded to three decimals, e.g. 12.34567 becomes
										// "12.346"; if formatting throws, the plain double text is
										// written instead.
										Z = String.format("%.3f", Points.GetZ()) + ",";
									} catch (Exception e) {
										Z = Double.toString(Points.GetZ()) + ",";
									}
									// Fields 9 and 10 fill the latitude and longitude columns, in
									// that order.
									String We = feature.GetFieldValue(9).GetAsString() + ",";
									String Gu = feature.GetFieldValue(10).GetAsString() + ",";
									String El;
									try {
										// If formatting the ellipsoidal height field throws, its
										// raw text is written instead.
										El = String.format("%.3f", feature.GetFieldValue(16).GetAsString()) + ",";
									} catch (Exception e) {
										El = feature.GetFieldValue(16).GetAsString() + ",";
									}

									String Codename = feature.GetFieldValue(1).GetAsString() + ",";
									// The memo defaults to a single space when field 4 can't be
									// read, and it ends the row without a trailing comma.
									String Memo = " ";

									try {
										Memo = feature.GetFieldValue(4).GetAsString();
									} catch (Exception e) {
									}

									String lines = Pointname + X + Y + Z + We + Gu + El + Codename + Memo;
									out.append(lines);
									out.append("\n");

									feature = featureCursor.MoveNext();

								} catch (Exception et) {
									// A failure on one feature stops reading that dataset; rows
									// already appended stay, and the outer loop moves on to the
									// next file.
									et.printStackTrace();
									break;
								}

							}
						}
					}
				}

			}

			if (out != null)
				out.close();
			if (newfos != null)
				newfos.close();

		} catch (IOException e) {
			// An IOException is only printed; ZipFileTask continues and zips whatever the folder
			// then holds.
			e.printStackTrace();
		}
	}

	/**
	 * Loads job folder names and times off the main thread, with a progress dialog shown from
	 * onPreExecute until onPostExecute.
	 */
	private class LoadJobInfoTask extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;

		/**
		 * Sorts newest first by comparing the formatted time strings; the zero-padded, fixed-width
		 * fields make string order match time order to the minute, and Collections.sort keeps
		 * equal times in listing order.
		 */
		private class compareByDate implements Comparator<JobInfoClass> {
			@Override
			public int compare(JobInfoClass arg0, JobInfoClass arg1) {
				// 내림차순 정렬
				return arg0.GetJobModifiedTime().compareTo(arg1.GetJobModifiedTime()) * -1;
			}
		}

		ArrayList<JobInfoClass> mTemp = new ArrayList<JobInfoClass>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Starts each run with a fresh list, so a repeated load never carries over old
			// entries.
			mTemp = new ArrayList<>();

			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.LOAD_JOB) + "...");
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			Boolean b = false;
			try {
				// 오픈할 JOB 을 목록을 읽는다.

				File jobDir = new File(Constants.JOB_DIRECTORY);
				// A missing job directory still returns true, so the list simply becomes empty.
				if (jobDir.exists()) {
					File jobs[] = jobDir.listFiles();
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
					for (int i = 0; i < jobs.length; i++) {
						File f = jobs[i];
						if (f.isDirectory()) {
							Date lastModified = new Date(f.lastModified());
							// The modification time of <job>/<job>.gmf is preferred; the folder's
							// own time is used only when that file is absent.
							String gmfPath = f.getPath() + "/" + f.getName() + ".gmf";
							File gmfFile = new File(gmfPath);
							if (gmfFile.exists()) {
								lastModified = new Date(gmfFile.lastModified());
							}
							JobInfoClass temp = new JobInfoClass(f.getName(), df.format(lastModified));
							mTemp.add(temp);
						}
					}
					// 수정한 날짜로 정렬
					Collections.sort(mTemp, new compareByDate());
				}
				b = true;

			} catch (Exception e) {
				// Any exception returns false, which shows a toast and keeps the current list
				// unchanged.
				b = false;
			}
			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				mJobInfoArrayList.clear();
				mJobInfoArrayList.addAll(mTemp);
				mJobListAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(JobTransFragment.this.getActivity(), R.string.OPEN_JOB_FAIL, Toast.LENGTH_SHORT).show();
			}
			// The dialog is dismissed on both the success and failure paths.
			pDlg.dismiss();
		}

	}

	/**
	 * Cached in each row's tag so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView txt_JobName;
		TextView txt_JobModifiedTime;
		CheckBox chk_TransItem;
	}

	private class JobListAdapter extends ArrayAdapter<JobTransFragment.JobInfoClass> {
		ArrayList<JobInfoClass> mItems;

		public JobListAdapter(Context context, int resource, List<JobInfoClass> objects) {
			super(context, resource, objects);
			// Keeps the fragment's list itself, so getCount and getItem always read its current
			// contents.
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
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View mView = convertView;
			ViewHolder Holder = null;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mView = inflater.inflate(R.layout.job_trans_detail, null);
				Holder = new ViewHolder();
				Holder.chk_TransItem = (CheckBox) mView.findViewById(R.id.chk_TransItem);
				// Not focusable or clickable, so taps reach the row and onItemClick; the checkbox
				// only mirrors the ListView's checked state.
				Holder.chk_TransItem.setFocusable(false);
				Holder.chk_TransItem.setClickable(false);
				Holder.txt_JobName = (TextView) mView.findViewById(R.id.txt_JobName);
				Holder.txt_JobModifiedTime = (TextView) mView.findViewById(R.id.txt_JobModifiedTime);
				mView.setTag(Holder);
			} else {
				Holder = (ViewHolder) mView.getTag();
			}

			// Checked rows get a cyan background and unchecked rows a transparent one, applied on
			// each bind so recycled views don't keep a stale color.
			if (((ListView) parent).isItemChecked(position)) {
				mView.setBackgroundColor(Color.CYAN);
			} else {
				mView.setBackgroundColor(Color.TRANSPARENT);
			}
			Holder.txt_JobName.setText(mItems.get(position).GetJobName());
			Holder.txt_JobModifiedTime.setText(mItems.get(position).GetJobModifiedTime());
			Holder.chk_TransItem.setChecked(((ListView) parent).isItemChecked(position));

			return mView;
		}

	}

	/**
	 * One job folder's name and formatted modification time, used for display and for sorting.
	 */
	private class JobInfoClass {
		String JobName = "";
		String JobModifedTime = "";

		public JobInfoClass(String _JobName, String _JobModifiedTime) {
			this.JobName = _JobName;
			this.JobModifedTime = _JobModifiedTime;
		}

		public String GetJobName() {
			return JobName;
		}

		public String GetJobModifiedTime() {
			return JobModifedTime;
		}
	}

	/**
	 * One selected job: its name, used to locate the folder, and its row position, used to find
	 * the entry on unselect.
	 */
	private class JobTransClass {
		String JobName;
		int position;

		public String getJobName() {
			return JobName;
		}

		public int getPosition() {
			return position;
		}

		public void setJobName(String jobName) {
			JobName = jobName;
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	/**
	 * Processes each selected job in order on a background thread and collects every archive path
	 * in ZipFilePath for sharing.
	 */
	private class ZipFileTask extends AsyncTask<String, ArrayList<BasicVO>, String> {

		private ProgressDialog pDlg;
		ArrayList<JobTransClass> mTransJobArr;
		String mJobName = "";
		ArrayList<String> ZipFilePath;

		public ZipFileTask(ArrayList<JobTransClass> ItemArray) {
			mTransJobArr = ItemArray;
			ZipFilePath = new ArrayList<String>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.TRANSLATE_READY));
			pDlg.setCancelable(true);

		}

		@Override
		protected String doInBackground(String... params) {
			// Stays "fail" unless every selected job is processed without an exception.
			String s = "fail";
			try {
				for (int i = 0; i < this.mTransJobArr.size(); i++) {

					mJobName = this.mTransJobArr.get(i).getJobName();
					String folderPath = Constants.JOB_DIRECTORY + "/" + mJobName;
					File getFolder = new File(folderPath);
					// A missing folder ends the whole task with "fail", so archives already made
					// for earlier jobs are not shared.
					if (!getFolder.exists()) {
						Toast.makeText(getActivity(), R.string.SELECTED_JOB_DOES_NOT_EXISTS, Toast.LENGTH_LONG).show();
						return s;
					}

					Settings msetting = new SettingsController().ReadSettings(folderPath + "/" + mJobName + ".gmf");
					msetting.setOpenedJob(mJobName, false);

					// JOB에 쓰여진 캘리브레이션이 있을 경우 캘리브레이션 디렉토리에서 Job폴더에 복사한다.
					if (!msetting.getCalibrationName().equals("")) {

						// When the job's settings name a calibration file, it is copied from the
						// calibration directory into the job path, and any existing copy is
						// deleted first.
						File Calibrationfile = new File(Constants.CALIBRATION_DIRECTORY + "/" + msetting.getCalibrationName());
						File CopyFile = new File(msetting.getOpenedJobPath() + "/" + msetting.getCalibrationName());

						if (CopyFile.exists()) {
							CopyFile.delete();
						}

						FunctionClass.copyFile(Calibrationfile, msetting.getOpenedJobPath() + "/" + msetting.getCalibrationName());
					}

					ArrayList<File> filesToAddCsv = new ArrayList<File>();

					// The old archive and its split parts are deleted before the folder is listed,
					// so a previous zip is never packed into the new one.
					ZipFile zipFile = new ZipFile(folderPath + "/" + mJobName + ".zip");
					ZipFilePath.add(folderPath + "/" + mJobName + ".zip");
					File tmp = new File(folderPath + "/" + mJobName + ".zip");
					if (tmp.exists()) {
						tmp.delete();
					}
					File[] oldParts = getFolder.listFiles();
					for (int j = 0; j < oldParts.length; j++) {
						if (isSplitPart(oldParts[j].getName(), mJobName)) {
							oldParts[j].delete();
						}
					}

					// This listing, taken after old archives are removed, is passed to
					// CreateCSVFile, which reads only point shapefiles from it.
					File[] listFolder1 = getFolder.listFiles();

					for (int j = 0; j < listFolder1.length; j++) {
						filesToAddCsv.add(listFolder1[j]);
					}
					CreateCSVFile(mJobName, filesToAddCsv);

					// Listed again after the CSV is written, so the new CSV goes into the archive.
					File[] listFolder = getFolder.listFiles();

					ZipParameters parameters = new ZipParameters();
					ArrayList<File> filesToAdd = new ArrayList<File>();
					for (int j = 0; j < listFolder.length; j++) {
						filesToAdd.add(listFolder[j]);
					}

					parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
					parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
					// The archive is split into parts of 10 * 1024 * 1024 = 10485760 bytes. The
					// main .zip path and every split part are recorded in ZipFilePath for sharing.
					zipFile.createZipFile(filesToAdd, parameters, true, (long) (10 * 1024 * 1024)); // 10MB
																									// 단위로
																									// 압축파일을
																									// 나눔
					File[] newParts = getFolder.listFiles();
					// Collects the parts that isSplitPart matches, such as "<job>.z01", after the
					// main .zip path that was added first.
					for (int j = 0; j < newParts.length; j++) {
						if (isSplitPart(newParts[j].getName(), mJobName)) {
							ZipFilePath.add(newParts[j].getPath());
						}
					}
				}
				s = "ok";
			} catch (Exception e) {
				s = "fail";
			}
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pDlg.dismiss();
			// Only "ok" builds the share intent; any other result shows the failure toast.
			if ("ok".equals(result)) {

				Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				ArrayList<Uri> uris = new ArrayList<Uri>();
				for (int i = 0; i < ZipFilePath.size(); i++) {
					File file = new File(ZipFilePath.get(i));
					Uri uri = Uri.fromFile(file);
					uris.add(uri);
				}

				// The wildcard type covers the mixed archive and split-part files.
				intent.setType("*/*");
				intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);

				// The chooser is started with request code SEND_FILE.
				startActivityForResult(Intent.createChooser(intent, getString(R.string.TRANSLATE_METHOD)), SEND_FILE);

				return;
			} else {
				Toast.makeText(getActivity(), R.string.TRANSLATE_FAIL, Toast.LENGTH_LONG).show();
				return;
			}

		}
	}

	/**
	 * Request code passed with the share chooser.
	 */
	private static int SEND_FILE = 1;

	/**
	 * Matches the job name plus ".z" followed by at least one digit and nothing else, e.g.
	 * "Site1.z01" is true, while "Site1.zip" ('i' is not a digit) and "Site1.z" (no digits) are
	 * false.
	 */
	private static boolean isSplitPart(String fileName, String jobName) {
		String prefix = jobName + ".z";
		if (!fileName.startsWith(prefix) || fileName.length() == prefix.length()) {
			return false;
		}
		for (int k = prefix.length(); k < fileName.length(); k++) {
			if (!Character.isDigit(fileName.charAt(k))) {
				return false;
			}
		}
		return true;
	}

}
