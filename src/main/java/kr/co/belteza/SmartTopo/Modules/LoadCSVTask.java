/*
 * Loads point records in the background: each record's name gets the file name appended and is
 * made unique, then the record is either saved as a point feature in a per-code map layer or
 * written to a stakeout shapefile, and the list is handed to the hosting context through its
 * GeoEventListener callbacks. A progress dialog that cannot be cancelled is shown in onPreExecute
 * and dismissed in onPostExecute. typeCheck and LoadVO2 carry partial progress from
 * AddFeaturePointLayer to onPostExecute, which then reports full success, a partial import, or
 * failure.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

public class LoadCSVTask extends AsyncTask<String, Void, Boolean> {
	private BaseAdapter mAdapter;
	private Context mCtx;
	private String FileName;
	private ArrayList<BasicVO> LoadVO;
	/**
	 * Collects only the records actually saved as features, so a failed run can still pass on the
	 * part that succeeded.
	 */
	ArrayList<BasicVO> LoadVO2;
	ProgressDialog pDlg;
	private boolean bCreateLayer = false;
	private boolean bCounting = false;
	private ArrayList<BasicVO> mBasicArrayList;
	/**
	 * Stays -1 until AddFeaturePointLayer saves a feature, then becomes 0; onPostExecute uses 0 to
	 * tell a partial import from a total failure.
	 */
	private int typeCheck = -1;
	private GeoEventListener mCallBack;

	public LoadCSVTask(ArrayList<BasicVO> _LoadVO, String _FileName,
			Context ctx, BaseAdapter _mAdapter,
			ArrayList<BasicVO> BasicArrayList, boolean _bCreateLayer,
			boolean _bCounting) {

		LoadVO = _LoadVO;
		FileName = _FileName;
		mCtx = ctx;
		mAdapter = _mAdapter;
		this.mBasicArrayList = BasicArrayList;
		bCreateLayer = _bCreateLayer;
		bCounting = _bCounting;

		// The context must implement GeoEventListener, or construction throws ClassCastException.
		mCallBack = (GeoEventListener) mCtx;
		LoadVO2 = new ArrayList<BasicVO>();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDlg = ProgressDialog.show(mCtx, "",
				FileName + mCtx.getString(R.string.upload_file_msg));
		pDlg.setCancelable(false);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			LoadVO2 = new ArrayList<BasicVO>();
			typeCheck = -1;
			for (int i = 0; i < LoadVO.size(); i++) {
				String Load = LoadVO.get(i).getDATA_1();

				// Example: point P1 loaded from a.csv becomes P1_a.csv before the duplicate
				// checks.
				LoadVO.get(i).setDATA_1(Load + "_" + FileName);

				String _PointName = LoadVO.get(i).getDATA_1();

				if (bCounting) {
					int tempCount = FunctionClass
							.isDuplicatedCount(_PointName);
					int DuplicatedCount = tempCount;

					// Tries suffix (n), where n is the first count returned, and raises n while
					// the candidate still reports duplicates. For example, count 2 gives
					// P1_a.csv(2), and if that name is also taken, P1_a.csv(3).
					if ((tempCount) > 0) {
						LoadVO.get(i).setDATA_1(
								_PointName + "(" + String.valueOf(DuplicatedCount) + ")");

						while (tempCount > 0) {
							tempCount = FunctionClass.isDuplicatedCount(
									_PointName + "(" + String.valueOf(DuplicatedCount)
											+ ")");
							
							if(tempCount > 0) {
								DuplicatedCount++;
								LoadVO.get(i).setDATA_1(
										_PointName + "(" + String.valueOf(DuplicatedCount)
												+ ")");
							} 
							
						}
						
					}

				} else {
					// Here a duplicate gets the file name appended a second time, for example
					// P1_a.csv_a.csv, and the new name is not checked again.
					if (FunctionClass.isDuplicatedPoint(_PointName))
						LoadVO.get(i).setDATA_1(_PointName + "_" + FileName);
				}

				// The layer is named after the record's DATA_5 code. Any create or add failure
				// aborts the whole import, and rows written before it stay in their layers.
				if (bCreateLayer) {
					if (FunctionClass.isFileExist(LoadVO.get(i).getDATA_5()
							+ "_point") == false) {
						if (FunctionClass.CreateLayer(1,
								LoadVO.get(i).getDATA_5()) == false)
							return false; // point 레이어 생성여부 판단
					}

					if (AddFeaturePointLayer(LoadVO.get(i), LoadVO.get(i)
							.getDATA_5()) == false)
						return false; // 레이어에 데이터 입력

				}

			}

			// Republishes every map layer name so that newly created layers are included. Both
			// branches' callbacks run on the background thread.
			if (bCreateLayer) {
				ArrayList<String> newLayers = new ArrayList<String>();
				for (int i = 0; i < MainActivity.map.GetLayerCount(); i++)
					newLayers.add(MainActivity.map.GetLayer(i).GetName());
				Constants.CurrentSettings.setLayers(newLayers, true);

				mCallBack.setFileSPointToPointManager(LoadVO);
			} else {
				FunctionClass.WriteStakeoutShp(LoadVO);
				mCallBack.setFileStakeManagerData(LoadVO);
			}
		} catch (Exception ex) {
			// Any exception, including one thrown by a callback, reports failure, and typeCheck
			// keeps whatever AddFeaturePointLayer last set.
			return false;
		}

		return true;
	}

	public boolean AddFeaturePointLayer(BasicVO Data, String tmpCodeName) {
		FeatureDataSource featuredatasource = null;
		try {
			// Expects the layer tmpCodeName_point to exist; doInBackground creates it first when
			// its file is missing.
			int layerindex = MainActivity.map.GetLayerIndex(tmpCodeName + "_point");
			featuredatasource = (FeatureDataSource) MainActivity.map.GetLayer(
					layerindex).GetDataSet().GetDataSource();

			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();

			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();

			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			// The count is taken before the new feature is saved, so field 3 holds a 1-based
			// sequence: 4 existing features give 5.
			int FeatureCount = featuredataset.GetFeatureCount();

			Feature feature = featuredataset.NewFeature();

			feature.SetFieldValue(0, new DataString(Data.getDATA_1()));
			// A blank or single-space code falls back to the non_point string.
			if (Data.getDATA_5().equals("") || Data.getDATA_5().equals(" "))
				feature.SetFieldValue(1, new DataString(mCtx
						.getString(R.string.non_point)));
			else
				feature.SetFieldValue(1, new DataString(Data.getDATA_5()));
			feature.SetFieldValue(2, new DataString(mCtx
					.getString(R.string.dot_msg)));
			feature.SetFieldValue(3, new DataString(Integer
					.toString(FeatureCount + 1)));
			feature.SetFieldValue(4, new DataString(Data.getDATA_6()));
			feature.SetFieldValue(5, new DataString(""));
			feature.SetFieldValue(6, new DataString(""));
			feature.SetFieldValue(7, new DataString(""));
			feature.SetFieldValue(8, new DataString(""));
			feature.SetFieldValue(9, new DataString(""));
			feature.SetFieldValue(10, new DataString(""));
			feature.SetFieldValue(11, new DataString(""));
			feature.SetFieldValue(12, new DataString(""));
			feature.SetFieldValue(13, new DataString(""));
			feature.SetFieldValue(14, new DataString(""));
			feature.SetFieldValue(15, new DataString(""));
			feature.SetFieldValue(16, new DataString(""));

			Point geo = new Point(false, true);

			double X;
			double Y;
			double Z;

			// X is read from DATA_3, Y from DATA_2 and Z from DATA_4. Non-numeric text throws
			// NumberFormatException into the catch below.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				X = Double.valueOf(Data.getDATA_3());
				Y = Double.valueOf(Data.getDATA_2());
				Z = Double.valueOf(Data.getDATA_4());
			} else {
				X = Double.valueOf(Data.getDATA_3());
				Y = Double.valueOf(Data.getDATA_2());
				Z = Double.valueOf(Data.getDATA_4());
			}

			geo.SetX(X);
			geo.SetY(Y);
			geo.SetZ(Z);

			feature.SetGeometry(geo);
			feature.Save();

			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);

			typeCheck = 0;
			LoadVO2.add(Data);

		} catch (Exception ex) {
			// Closes the edit opened above with StopEdit(false). Errors while closing are
			// swallowed, so false is still returned.
			if (featuredatasource != null) {
				try {
					featuredatasource.StopEditOperation();
					featuredatasource.StopEdit(false);
				} catch (Exception e2) {
				}
			}
			return false;
		}

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		try {
			if (result) {
				mAdapter.notifyDataSetChanged();
			} else {
				// Partial import: at least one feature was saved before the failure, so only the
				// saved rows in LoadVO2 are passed on.
				if (typeCheck == 0) {
					if (bCreateLayer) {
						ArrayList<String> newLayers = new ArrayList<String>();
						for (int i = 0; i < MainActivity.map.GetLayerCount(); i++)
							newLayers.add(MainActivity.map.GetLayer(i).GetName());
						Constants.CurrentSettings.setLayers(newLayers, true);

						mCallBack.setFileSPointToPointManager(LoadVO2);
					}
					mAdapter.notifyDataSetChanged();
					Toast.makeText(mCtx,
							mCtx.getString(R.string.file_false_add_data_msg),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mCtx,
							mCtx.getString(R.string.Workfailed),
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception ex) {
			Toast.makeText(mCtx, ex.getMessage(), Toast.LENGTH_SHORT).show();

		}

		// Sits outside the try, so the dialog is dismissed even when refreshing the adapter or
		// layers throws.
		pDlg.dismiss();

	}
}
