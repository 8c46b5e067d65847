/*
 * Runs a full-screen paged dialog that sets up a total station in one of two ways: station setting
 * (a known machine point plus one backsight) or resection (a machine point name and height, then
 * two or more measured base points). Each base point page gathers a name, coordinates from a map
 * search or a picked point, a height, and an angle/distance reading delivered through
 * TotalStationDataListener, and keeps them in its own Bundle. The dialog-wide lists mPageList and
 * mBasePointList are index-matched with pager positions and shared by every page. CalcBasePoint
 * feeds the resection calculator and fills mBasePointInputDatas for the list page. The result
 * pages save the machine and reference points through TotalStationSurveyModule and then dismiss
 * the dialog.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopo.Resection.ResectionElement;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

/**
 * The inner fragments are non-static and read and write this dialog's fields directly, so each
 * exists only alongside a live dialog instance. The annotation silences the lint check that flags
 * such fragments.
 */
@SuppressLint("ValidFragment")
public class TotalStationSettingDialog extends DialogFragment {
	/**
	 * One page for a single point. With TYPE 0 it is the machine point (SType "MP") or the
	 * backsight of a station setting; with TYPE 1 it is a numbered resection base point.
	 * mDataBundle, returned by getInputDatas, carries DATA1 as the name, DATA2/DATA3/DATA4 as
	 * coordinates, DATA5 and DATA7 texts, DATA6 as a height text, HA and VA as raw instrument
	 * integers and SD as a scaled double. It stays null until a reading or btn_next creates it, so
	 * callers must not read it earlier.
	 */
	private class BasePointSettingFragment extends Fragment implements OnClickListener, TotalStationDataListener {
		public static final String ARG_SECTION_NUMBER = "section_number";
		Bundle mDataBundle = null;
		private boolean isAddMode = false;
		/**
		 * Becomes true once a reading arrives, or straight away for the station machine point,
		 * which needs no reading. btn_next refuses to advance while it is false.
		 */
		private boolean isSurveyed = false;
		/**
		 * Whether CalcBasePoint marks this point as used in the resection. The list page toggles
		 * it through its checkboxes and the delete action.
		 */
		private boolean isUse = true;
		/**
		 * True when the coordinates came from a map lookup or a picked point and are held in X, Y,
		 * Z. In that case btn_next skips the duplicate-name check and stores X, Y, Z instead of
		 * parsing the text fields.
		 */
		private boolean isGetPointManager = false;
		/**
		 * Set for every base point page by the list page's setModifyMode; it only takes effect in
		 * onCreateView, where it shows an enabled btn_OK in place of AddCancel.
		 */
		private boolean isModifyMode = false;
		/**
		 * 0 for station setting and 1 for resection, matching STATION_SET and RESECTION_SET. The
		 * default of -1 makes onCreateView's switch build nothing specific, so setType must run
		 * before the view is created.
		 */
		int TYPE = -1;
		String SType = "";
		String PointName = "";

		/**
		 * Must be called before the view is inflated, because onCreateView and SetData branch on
		 * TYPE, and onCreateView also branches on SType.
		 */
		public void setType(int TYPE, String SType, String PointName) {
			this.TYPE = TYPE;
			this.SType = SType;
			this.PointName = PointName;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// ADDMODE is read from the arguments, but only while this instance has taken no
			// reading. A page that already received a measurement therefore never returns to add
			// mode.
			if (!isSurveyed && getArguments().getBoolean("ADDMODE")) {
				isAddMode = getArguments().getBoolean("ADDMODE");
			}
		}

		View bView;
		/**
		 * Coordinates of a looked-up or picked point, stored in crossed order: X holds the
		 * geometry's Y and Y holds its X (see the name watcher below). All three are reset to zero
		 * when the name is cleared or not found.
		 */
		double X, Y, Z;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			bView = inflater.inflate(R.layout.total_set_base_point, container,
					false);
			// Every page writes its freshly inflated view into the dialog-wide LasemView, so that
			// field holds whichever page was built most recently.
			LasemView = bView;

			bView.findViewById(R.id.btn_benchmarkmode).setOnClickListener(this);

			bView.findViewById(R.id.btn_get_point).setOnClickListener(this);
			((EditText) bView.findViewById(R.id.edt_DATA1))
					.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {

						}
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {

						}
						@Override
						public void afterTextChanged(Editable s) {
							// Runs after every edit of the name. Clearing the name wipes the
							// coordinate fields and the lookup state. A non-empty name searches
							// the map's point layers, unless ADDTYPE is 1: BaseTotalPointAdd sets
							// that value so the coordinates it writes next are not replaced by a
							// search result.
							int textlength = ((EditText) bView
									.findViewById(R.id.edt_DATA1)).getText()
									.length();
							if (textlength == 0) {
								((EditText) bView.findViewById(R.id.edt_DATA2))
										.setText("");
								((EditText) bView.findViewById(R.id.edt_DATA3))
										.setText("");
								((EditText) bView.findViewById(R.id.edt_DATA4))
										.setText("");
								((EditText) bView.findViewById(R.id.edt_DATA5))
										.setText("");
								X = 0;
								Y = 0;
								Z = 0;
								ADDTYPE = -1;
								isGetPointManager = false;
							} else {
								if (ADDTYPE != 1) {
									Feature getFeature = SerchTotalPoint(((EditText) bView
											.findViewById(R.id.edt_DATA1))
											.getText().toString());
									if (getFeature != null) {
										try {
											// The geometry's Y goes to DATA2 and its X to DATA3,
											// and X/Y take the same crossed order. The save code
											// on the result pages crosses them back when it builds
											// map points.
											Point pt = ((Point) getFeature
													.GetGeometry());
											((EditText) bView
													.findViewById(R.id.edt_DATA2))
													.setText(FunctionClass
															.getdoublePoint_0_3f(pt
																	.GetY()));
											((EditText) bView
													.findViewById(R.id.edt_DATA3))
													.setText(FunctionClass
															.getdoublePoint_0_3f(pt
																	.GetX()));
											((EditText) bView
													.findViewById(R.id.edt_DATA4))
													.setText(FunctionClass
															.getdoublePoint_0_3f(pt
																	.GetZ()));

											X = pt.GetY();
											Y = pt.GetX();
											Z = pt.GetZ();

											// Field index 5 of the found feature fills DATA5. If
											// reading that field throws, the text "0,0" is shown
											// instead.
											try {
												((EditText) bView
														.findViewById(R.id.edt_DATA5))
														.setText(getFeature
																.GetFieldValue(
																		5)
																.GetAsString());
											} catch (Exception ex) {
												((EditText) bView
														.findViewById(R.id.edt_DATA5))
														.setText("0,0");

											}

											// Marks the page as holding existing coordinates.
											// btn_next then stores X, Y, Z and skips the
											// duplicate-name check.
											isGetPointManager = true;
										} catch (Exception ex) {
										}
									} else {
										((EditText) bView
												.findViewById(R.id.edt_DATA2))
												.setText("");
										((EditText) bView
												.findViewById(R.id.edt_DATA3))
												.setText("");
										((EditText) bView
												.findViewById(R.id.edt_DATA4))
												.setText("");
										((EditText) bView
												.findViewById(R.id.edt_DATA5))
												.setText("");
										// No feature has this name, so the coordinates are zeroed
										// and ADDTYPE resets to -1. The next edit will search
										// again.
										X = 0;
										Y = 0;
										Z = 0;
										ADDTYPE = -1;
										isGetPointManager = false;
									}
								}
							}
						}
					});

			// The coordinate fields are read-only. They are filled only by the name lookup,
			// SetData or BaseTotalPointAdd, never by typing.
			bView.findViewById(R.id.edt_DATA2).setEnabled(false);
			bView.findViewById(R.id.edt_DATA3).setEnabled(false);
			bView.findViewById(R.id.edt_DATA4).setEnabled(false);

			switch (TYPE) {
			case 0:
				// Station setting pages hide btn_OK and the resection-only DATA5/DATA7 rows. When
				// the pager rebuilds this view, the saved bundle refills the fields below.
				bView.findViewById(R.id.btn_OK).setVisibility(View.GONE);
				bView.findViewById(R.id.edt_DATA5).setVisibility(View.GONE);
				bView.findViewById(R.id.edt_DATA7).setVisibility(View.GONE);
				bView.findViewById(R.id.txt_5).setVisibility(View.GONE);
				bView.findViewById(R.id.txt_7).setVisibility(View.GONE);

				if (mDataBundle != null) {
					((EditText) bView.findViewById(R.id.edt_DATA1))
							.setText(mDataBundle.getString("DATA1"));
					((EditText) bView.findViewById(R.id.edt_DATA2))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA2")));
					((EditText) bView.findViewById(R.id.edt_DATA3))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA3")));
					((EditText) bView.findViewById(R.id.edt_DATA4))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA4")));
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(mDataBundle
							.getString("DATA6"));
				}

				// The machine point page has no reading row and no Survey button. Marking it
				// surveyed here lets btn_next advance as soon as its fields are valid. Its next
				// button leads on to the backsight page.
				if ("MP".equals(SType)) {
					((TextView) bView.findViewById(R.id.txt_pointName))
							.setText(R.string.Meachine_pointText);
					((TextView) bView.findViewById(R.id.tv_TargetTV))
							.setText(R.string.Meachine_HText);
					bView.findViewById(R.id.btn_Exit).setVisibility(View.VISIBLE);
					bView.findViewById(R.id.btn_Exit).setOnClickListener(this);
					((Button) bView.findViewById(R.id.btn_next)).setOnClickListener(this);
					bView.findViewById(R.id.btn_prev).setVisibility(View.GONE);
					((Button) bView.findViewById(R.id.btn_next)).setText(R.string.Base_PointName);
					bView.findViewById(R.id.btn_Survey).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_tha).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_tva).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_tsd).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_HA).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_VA).setVisibility(View.GONE);
					bView.findViewById(R.id.txt_SD).setVisibility(View.GONE);
					bView.findViewById(R.id.btn_benchmarkmode).setEnabled(true);
					isSurveyed = true;
				} else {
					// The backsight page needs a reading, so Survey and the back button are shown,
					// and the mode button is disabled on this page.
					bView.findViewById(R.id.btn_Exit).setVisibility(View.GONE);
					bView.findViewById(R.id.btn_prev).setVisibility(View.VISIBLE);

					((Button) bView.findViewById(R.id.btn_prev))
							.setText(R.string.basicmenu_machine_point);
					bView.findViewById(R.id.btn_Survey).setVisibility(View.VISIBLE);
					((TextView) bView.findViewById(R.id.txt_pointName))
							.setText(R.string.Base_PointText);
					((TextView) bView.findViewById(R.id.edt_DATA1))
							.setHint(R.string.Base_PointText);
					((Button) bView.findViewById(R.id.btn_next)).setText(R.string.Result);
					((Button) bView.findViewById(R.id.btn_next)).setOnClickListener(this);
					((Button) bView.findViewById(R.id.btn_prev)).setOnClickListener(this);
					bView.findViewById(R.id.btn_Survey).setOnClickListener(this);
					bView.findViewById(R.id.btn_benchmarkmode).setEnabled(false);
				}

				break;

			// A resection base point whose number comes from ARG_SECTION_NUMBER, counting from 1.
			// btn_OK stays hidden unless modify mode turns it on further down.
			case 1:
				((TextView) bView.findViewById(R.id.txt_pointName))
						.setText(mcx.getString(R.string.Base_PointName)
								+ String.valueOf(getArguments().getInt(
										ARG_SECTION_NUMBER)));
				bView.findViewById(R.id.btn_Exit).setVisibility(View.GONE);
				bView.findViewById(R.id.btn_OK).setVisibility(View.GONE);
				((Button) bView.findViewById(R.id.btn_OK)).setOnClickListener(this);
				((Button) bView.findViewById(R.id.btn_next)).setOnClickListener(this);
				bView.findViewById(R.id.btn_benchmarkmode).setEnabled(false);

				// Sets the next-button label. Angle-only mode (boolUseSD false) expects three base
				// points; distance mode expects two. Example in angle-only mode: section 3 builds
				// Base_PointName+"4", which matches the check and becomes basicmenu_next, while
				// section 2 builds Base_PointName+"3" and keeps it. In distance mode, section 2
				// builds Base_PointName+"3", which is swapped the same way.
				if (boolUseSD == false) {
					if (getArguments().getInt(ARG_SECTION_NUMBER) > 3)
						((Button) bView.findViewById(R.id.btn_next))
								.setText(R.string.basicmenu_next);
					else {
						((Button) bView.findViewById(R.id.btn_next))
								.setText(mcx.getString(R.string.Base_PointName)
										+ String.valueOf(getArguments()
												.getInt(ARG_SECTION_NUMBER) + 1));
						if (((Button) bView.findViewById(R.id.btn_next))
								.getText().equals(
										mcx.getString(R.string.Base_PointName)
												+ "4")) {
							((Button) bView.findViewById(R.id.btn_next))
									.setText(R.string.basicmenu_next);
						}
					}
				} else {
					if (getArguments().getInt(ARG_SECTION_NUMBER) > 2) {
						((Button) bView.findViewById(R.id.btn_next))
								.setText(R.string.basicmenu_next);
					} else {
						((Button) bView.findViewById(R.id.btn_next))
								.setText(mcx.getString(R.string.Base_PointName)
										+ String.valueOf(getArguments()
												.getInt(ARG_SECTION_NUMBER) + 1));
						if (((Button) bView.findViewById(R.id.btn_next))
								.getText().equals(
										mcx.getString(R.string.Base_PointName)
												+ "3")) {
							((Button) bView.findViewById(R.id.btn_next))
									.setText(R.string.basicmenu_next);
						}
					}
				}
				((Button) bView.findViewById(R.id.btn_prev)).setOnClickListener(this);
				// The first base point's back button returns to the machine point page. Later base
				// points label it with the previous base point's name.
				if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
					((Button) bView.findViewById(R.id.btn_prev))
							.setText(R.string.basicmenu_machine_point);
				}
				else {
					((TextView) bView.findViewById(R.id.edt_DATA1))
							.setHint(R.string.Base_PointText);
					((Button) bView.findViewById(R.id.btn_prev))
							.setText(mcx.getString(R.string.Base_PointName)
									+ String.valueOf(getArguments().getInt(
											ARG_SECTION_NUMBER) - 1));

				}

				bView.findViewById(R.id.btn_Survey).setOnClickListener(this);

				// Restores the last stored input, including the reading, whenever the pager
				// recreates this page's view.
				if (mDataBundle != null) {
					((EditText) bView.findViewById(R.id.edt_DATA1))
							.setText(mDataBundle.getString("DATA1"));
					((EditText) bView.findViewById(R.id.edt_DATA2))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA2")));
					((EditText) bView.findViewById(R.id.edt_DATA3))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA3")));
					((EditText) bView.findViewById(R.id.edt_DATA4))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("DATA4")));
					((EditText) bView.findViewById(R.id.edt_DATA5))
							.setText(mDataBundle.getString("DATA5"));
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(mDataBundle
							.getString("DATA6"));
					((EditText) bView.findViewById(R.id.edt_DATA7)).setText(mDataBundle
							.getString("DATA7"));
					((TextView) bView.findViewById(R.id.txt_HA))
							.setText(TotalStationParser.getAngleValue(
									mDataBundle.getInt("HA"), ""
											+ Character.toString('\u02DA') + "",
									"" + Character.toString('\u00B4') + "", ""
											+ Character.toString('\u02DD') + ""));
					((TextView) bView.findViewById(R.id.txt_VA))
							.setText(TotalStationParser.getAngleValue(
									mDataBundle.getInt("VA"), ""
											+ Character.toString('\u02DA') + "",
									"" + Character.toString('\u00B4') + "", ""
											+ Character.toString('\u02DD') + ""));
					((TextView) bView.findViewById(R.id.txt_SD))
							.setText(FunctionClass
									.getdoublePoint_0_3f(mDataBundle
											.getDouble("SD"))
									+ "m");
				}

				// Pages added from the list page show AddCancel. Any reading except device kind 5
				// hides it again.
				if (isAddMode) {
					bView.findViewById(R.id.btn_AddCancel).setVisibility(View.VISIBLE);
					bView.findViewById(R.id.btn_AddCancel).setOnClickListener(this);
				}

				// Modify mode shows an enabled btn_OK and hides AddCancel, so a reopened point is
				// confirmed in place rather than advanced past.
				if (isModifyMode) {
					bView.findViewById(R.id.btn_OK).setVisibility(View.VISIBLE);
					((Button) bView.findViewById(R.id.btn_OK)).setEnabled(true);
					bView.findViewById(R.id.btn_AddCancel).setVisibility(View.GONE);
				}

				break;

			default:
				break;
			}
			updateModeButtonText();

			return bView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_Survey:

				// Survey needs coordinates first. If DATA2 or DATA3 is empty, Coordinate_input is
				// shown and no command is sent.
				if (((EditText) bView.findViewById(R.id.edt_DATA2)).getText()
						.toString().equals("")
						|| ((EditText) bView.findViewById(R.id.edt_DATA2))
								.getText().toString().equals(null)) {
					Toast.makeText(getActivity(), R.string.Coordinate_input,
							Toast.LENGTH_SHORT).show();
				} else {
					if (((EditText) bView.findViewById(R.id.edt_DATA3))
							.getText().toString().equals("")
							|| ((EditText) bView.findViewById(R.id.edt_DATA3))
									.getText().toString().equals(null)) {
						Toast.makeText(getActivity(),
								R.string.Coordinate_input, Toast.LENGTH_SHORT)
								.show();
					} else {
						if (((EditText) bView.findViewById(R.id.edt_DATA3))
								.getText().toString().equals("")
								|| ((EditText) bView
										.findViewById(R.id.edt_DATA3))
										.getText().toString().equals(null)) {
							Toast.makeText(getActivity(),
									R.string.Coordinate_input,
									Toast.LENGTH_SHORT).show();
						} else {

							// Registers this page as the receiver before any command is sent, so
							// the reading arrives in this page's TotalStationSurveyedDataReceive.
							// Device names 4 and 5 get command 101 after 100; all other devices
							// get only 100.
							mTotalStationControlTool
									.setOnTotalStationDataListener(this);
							if (Constants.TotalDeviceName == 5 || Constants.TotalDeviceName == 4) {
								MainActivity.mBlueToothModule
										.WriteTotalStationCommand(100);
								MainActivity.mBlueToothModule
										.WriteTotalStationCommand(101);
							} else {
								MainActivity.mBlueToothModule
										.WriteTotalStationCommand(100);
							}
						}
					}
				}

				break;
			case R.id.btn_next: {

				// Advancing is allowed only after a reading, or at once on the station machine
				// point page. Otherwise Measurement_First is shown.
				if (isSurveyed) {

					switch (TYPE) {
					case 0:
						// Station setting requires a name and all three coordinates. If any is
						// empty, Meachine_NameCheck is shown and the page does not move.
						if (!((EditText) bView.findViewById(R.id.edt_DATA1))
								.getText().toString().equals("")
								&& !((EditText) bView
										.findViewById(R.id.edt_DATA2))
										.getText().toString().equals("")) {

							if (!((EditText) bView.findViewById(R.id.edt_DATA3))
									.getText().toString().equals("")
									&& !((EditText) bView
											.findViewById(R.id.edt_DATA4))
											.getText().toString().equals("")) {

								// The duplicate-name check runs only for points not found or
								// picked. Found points already exist under that name, so a match
								// is not treated as a clash.
								if (!isGetPointManager
										&& FunctionClass
												.isDuplicatedPoint(((EditText) bView
														.findViewById(R.id.edt_DATA1))
														.getText().toString())) {
									Toast.makeText(
											getActivity(),
											R.string.Meachine_SamePoint,
											Toast.LENGTH_SHORT).show();
									return;
								} else {
									if (mDataBundle == null) {
										mDataBundle = new Bundle();
									}
									mDataBundle.putString(
											"DATA1",
											((EditText) bView
											.findViewById(R.id.edt_DATA1))
											.getText().toString());

									// Coordinates of a point that was not found or picked are
									// parsed from the field text. A found or picked point stores
									// X, Y, Z instead of re-parsing the formatted text.
									if (!isGetPointManager) {
										mDataBundle
												.putDouble(
														"DATA2",
														Double.parseDouble(((EditText) bView
																.findViewById(R.id.edt_DATA2))
																.getText()
																.toString()));
										mDataBundle
												.putDouble(
														"DATA3",
														Double.parseDouble(((EditText) bView
																.findViewById(R.id.edt_DATA3))
																.getText()
																.toString()));
										mDataBundle
												.putDouble(
														"DATA4",
														Double.parseDouble(((EditText) bView
																.findViewById(R.id.edt_DATA4))
																.getText()
																.toString()));
									} else {
										mDataBundle.putDouble("DATA2", X);
										mDataBundle.putDouble("DATA3", Y);
										mDataBundle.putDouble("DATA4", Z);
									}

									// An empty height is stored as "0.0". CalcBasePoint and
									// SetDatas call Double.parseDouble on DATA6, which would throw
									// NumberFormatException on an empty string.
									if (!((EditText) bView
											.findViewById(R.id.edt_DATA6))
											.getText().toString().equals(null)
											&& !((EditText) bView
													.findViewById(R.id.edt_DATA6))
													.getText().toString()
													.equals("")) {
										mDataBundle
												.putString(
														"DATA6",
														((EditText) bView
																.findViewById(R.id.edt_DATA6))
																.getText()
																.toString());
									}

									else {
										mDataBundle.putString("DATA6", "0.0");
									}

									// The entered height is copied into the header's
									// txt_machineHeight only when the page label equals this fixed
									// literal. The label is set from string resources, so the
									// match depends on that resource text.
									if (((TextView) bView.findViewById(R.id.txt_pointName))
											.getText()
											.equals("기계점 명")) {
										txt_machineHeight.setText(((EditText) bView.findViewById(R.id.edt_DATA6))
														.getText().toString());
									}

									// Leaving the backsight page (page 1) refreshes the station
									// result page, the last entry of mPageList, before the pager
									// moves to it. SetDatas reads both pages' bundles, so both
									// must be filled by this point.
									if (mViewPager.getCurrentItem() == 1) {
										((MeasureStationSetResultFragment) mPageList
												.get(mPageList.size() - 1))
												.SetDatas();
									}

									// Leaving page 0 updates the mode-button label on the next
									// base point page, so it matches the current boolUseSD.
									if (mViewPager.getCurrentItem() == 0) {
										mBasePointList.get(
												mViewPager.getCurrentItem() + 1)
												.updateModeButtonText();
									}

								}

							} else {
								Toast.makeText(getActivity(),
										R.string.Meachine_NameCheck,
										Toast.LENGTH_SHORT).show();
								return;
							}
						} else {
							Toast.makeText(getActivity(),
									R.string.Meachine_NameCheck,
									Toast.LENGTH_SHORT).show();
							return;
						}

						break;
					case 1:
						// Resection keeps this name in checkPN and NextPointNames. AddCancel later
						// restores checkPN from NextPointNames.
						checkPN = ((EditText) bView.findViewById(R.id.edt_DATA1))
								.getText().toString();
						NextPointNames = checkPN;
						if (!isGetPointManager
								&& FunctionClass
										.isDuplicatedPoint(((EditText) bView
												.findViewById(R.id.edt_DATA1))
												.getText().toString())) {
							Toast.makeText(getActivity(),
									R.string.Meachine_SamePoint,
									Toast.LENGTH_SHORT).show();
							return;
						}
						if (mDataBundle == null) {
							mDataBundle = new Bundle();
						}

						mDataBundle.putString("DATA1",
								((EditText) bView.findViewById(R.id.edt_DATA1))
										.getText().toString());

						// Parse failures are swallowed and leave DATA2–DATA4 unset or stale. For a
						// key never set, Bundle.getDouble returns 0.0.
						try {
							if (!isGetPointManager) {
								mDataBundle
										.putDouble(
												"DATA2",
												Double.parseDouble(((EditText) bView
														.findViewById(R.id.edt_DATA2))
														.getText().toString()));
								mDataBundle
										.putDouble(
												"DATA3",
												Double.parseDouble(((EditText) bView
														.findViewById(R.id.edt_DATA3))
														.getText().toString()));
								mDataBundle
										.putDouble(
												"DATA4",
												Double.parseDouble(((EditText) bView
														.findViewById(R.id.edt_DATA4))
														.getText().toString()));
							} else {
								mDataBundle.putDouble("DATA2", X);
								mDataBundle.putDouble("DATA3", Y);
								mDataBundle.putDouble("DATA4", Z);
							}
						} catch (Exception ex) {

						}
						mDataBundle.putString("DATA5",
								((EditText) bView.findViewById(R.id.edt_DATA5))
										.getText().toString());

						mDataBundle.putString("DATA7",
								((EditText) bView.findViewById(R.id.edt_DATA7))
										.getText().toString());

						if (!((EditText) bView.findViewById(R.id.edt_DATA6))
								.getText().toString().equals(null)
								&& !(((EditText) bView
										.findViewById(R.id.edt_DATA6)).getText()
										.toString().equals(""))) {
							mDataBundle.putString("DATA6",
									((EditText) bView.findViewById(R.id.edt_DATA6))
											.getText().toString());
						} else {
							mDataBundle.putString("DATA6", "0.0");
						}

						// Page k holds base point k because page 0 is the machine point page, so
						// equality means this is the last base point page. The table is rebuilt
						// with a fresh ResectionCalculator, and a new list page is appended for
						// the pager to move to below.
						if (mViewPager.getCurrentItem() == mBasePointList
								.size()) {
							mBasePointInputDatas.clear();
							rc = new ResectionCalculator();
							CalcBasePoint();
							mMeasureListFragment = new MeasureListFragment();
							mViewPagerAdapter
									.setMeasureListFragment(mMeasureListFragment);
							mPageList.add(mMeasureListFragment);
							mViewPagerAdapter.notifyDataSetChanged();
						}

						if (mViewPager.getCurrentItem() == 0) {
							mBasePointList.get(mViewPager.getCurrentItem() + 1)
									.updateModeButtonText();
						}

						break;
					default:
						break;
					}
					// Both station and resection paths end here. Every validation failure above
					// returns before reaching this line.
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1,
							true);

				} else {
					Toast.makeText(getActivity(), R.string.Measurement_First,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case R.id.btn_prev:
				mViewPager
						.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
				break;

			case R.id.btn_OK: {
				// Modify confirmation. This path expects mDataBundle to exist already, which holds
				// for a page reopened from the list. The coordinates are taken from X, Y, Z, so a
				// typed point that was never looked up or picked gets zeros here.
				mDataBundle.putString("DATA1",
						((EditText) bView.findViewById(R.id.edt_DATA1))
								.getText().toString());
				mDataBundle.putDouble("DATA2", X);
				mDataBundle.putDouble("DATA3", Y);
				mDataBundle.putDouble("DATA4", Z);
				mDataBundle.putString("DATA5",
						((EditText) bView.findViewById(R.id.edt_DATA5))
								.getText().toString());
				mDataBundle.putString("DATA7",
						((EditText) bView.findViewById(R.id.edt_DATA7))
								.getText().toString());
				mDataBundle.putString("DATA6",
						((EditText) bView.findViewById(R.id.edt_DATA6))
								.getText().toString());

				// The table is rebuilt from scratch. The list page removed by ClearResultFragment
				// when Modify was pressed is replaced by a new one.
				mBasePointInputDatas.clear();
				rc = new ResectionCalculator();
				CalcBasePoint();
				mMeasureListFragment = new MeasureListFragment();
				mViewPagerAdapter.setMeasureListFragment(mMeasureListFragment);
				mPageList.add(mMeasureListFragment);
				mViewPagerAdapter.notifyDataSetChanged();

				// mPageList.size() is one past the last index. ViewPager clamps it to the last
				// page, which is the list page just appended.
				mViewPager.setCurrentItem(mPageList.size(), true);
				setModifyMode(false);
				break;
			}
			case R.id.btn_AddCancel: {

				// Removes the page created by btn_Add. DeleteNowItem also drops the last entry of
				// mBasePointList. A new list page is then added because btn_Add had removed the
				// old one. CalcBasePoint is not rerun, so the list shows the rows from before the
				// add.
				mViewPagerAdapter.DeleteNowItem(mBasePointList
						.get(mBasePointList.size() - 1));
				// Undoes the name advance made by btn_Add, returning checkPN to the name saved
				// when the last resection base point was confirmed.
				checkPN = NextPointNames;
				mMeasureListFragment = new MeasureListFragment();

				mPageList.add(mMeasureListFragment);
				mViewPagerAdapter.setMeasureListFragment(mMeasureListFragment);
				mViewPagerAdapter.notifyDataSetChanged();

				mViewPager.setCurrentItem(mPageList.size() - 1, true);

				break;
			}
			case R.id.btn_Exit:
				dismiss();
				break;
			case R.id.btn_get_point: {
				CustomDialog cusdilaog = new CustomDialog(getActivity(),
						R.style.cust_dialog, 46,
						getString(R.string.Add),
						"TOTALSTATIONSETTINGDIALOG");
				cusdilaog.show();
				break;
			}
			case R.id.btn_benchmarkmode: {
				CustomDialog cusdilaog = new CustomDialog(getActivity(),
						R.style.cust_dialog, 42,
						getString(R.string.basicmenu_mode),
						"TOTALSTATIONSETTINGDIALOG");
				cusdilaog.show();
				break;
			}
			}
		}

		public Bundle getInputDatas() {
			return mDataBundle;
		}

		public void setPointManager(boolean isPointManager) {
			this.isGetPointManager = isPointManager;
		}

		public boolean getPointmanager() {
			return isGetPointManager;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void TotalStationSurveyedDataReceive(
				Bundle SurveyedDataBundle) {

		}

		/**
		 * Handles a reading for the page registered in the Survey step. HA and VA are stored as
		 * raw integers and only formatted for display. SD arrives as an integer whose scale
		 * depends on device kind: kinds 1 and 3 multiply by 0.0001 and format with getAngleValue,
		 * while kinds 2, 4 and 5 multiply by 0.001 and use the other angle formatter. For example,
		 * 123456 shows as 12.346m or as 123.456m.
		 */
		@Override
		public void TotalStationSurveyedDataReceive(
				Bundle SurveyedDataBundle, int dEVICE_KIND) {
			switch (dEVICE_KIND) {
			case 1: {

				if (mDataBundle == null) {
					mDataBundle = new Bundle();
				}
				bView.findViewById(R.id.btn_AddCancel).setVisibility(View.GONE);
				((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser
						.getAngleValue(SurveyedDataBundle.getInt("HA"), ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser
						.getAngleValue(SurveyedDataBundle.getInt("VA"), ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_SD)).setText(String
						.format("%.3f", SurveyedDataBundle.getInt("SD") * 0.0001)
						+ "m");

				mDataBundle.putInt("HA", SurveyedDataBundle.getInt("HA"));
				mDataBundle.putInt("VA", SurveyedDataBundle.getInt("VA"));
				mDataBundle
						.putDouble("SD", SurveyedDataBundle.getInt("SD") * 0.0001);

				sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);
				sound_pool.play(sound_beep, 10.0f, 10.0f, 0, 0, 1);

				// After a reading, every device kind except 4 sends one follow-up command chosen
				// by the target setting: 203 when the target is "P", otherwise 205.
				if (Constants.CurrentSettings.getTotalTarget().toString()
						.equals("P")) {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(203);
				} else {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(205);
				}

				// A reading unlocks btn_next and ends add mode for this page.
				isSurveyed = true;
				isAddMode = false;
				break;
			}
			case 2: {
				if (mDataBundle == null) {
					mDataBundle = new Bundle();
				}
				bView.findViewById(R.id.btn_AddCancel).setVisibility(View.GONE);

				((TextView) bView.findViewById(R.id.txt_HA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("HA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_VA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("VA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_SD)).setText(String
						.format("%.3f", SurveyedDataBundle.getInt("SD") * 0.001)
						+ "m");

				mDataBundle.putInt("HA", SurveyedDataBundle.getInt("HA"));
				mDataBundle.putInt("VA", SurveyedDataBundle.getInt("VA"));
				mDataBundle
						.putDouble("SD", SurveyedDataBundle.getInt("SD") * 0.001);

				sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);
				sound_pool.play(sound_beep, 10.0f, 10.0f, 0, 0, 1);

				if (Constants.CurrentSettings.getTotalTarget().toString()
						.equals("P")) {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(203);
				} else {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(205);
				}
				isSurveyed = true;
				isAddMode = false;
				break;
			}
			case 3: {

				if (mDataBundle == null) {
					mDataBundle = new Bundle();
				}
				bView.findViewById(R.id.btn_AddCancel).setVisibility(View.GONE);
				((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser
						.getAngleValue(SurveyedDataBundle.getInt("HA"), ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser
						.getAngleValue(SurveyedDataBundle.getInt("VA"), ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_SD)).setText(String
						.format("%.3f", SurveyedDataBundle.getInt("SD") * 0.0001)
						+ "m");

				mDataBundle.putInt("HA", SurveyedDataBundle.getInt("HA"));
				mDataBundle.putInt("VA", SurveyedDataBundle.getInt("VA"));
				mDataBundle
						.putDouble("SD", SurveyedDataBundle.getInt("SD") * 0.0001);

				sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);
				sound_pool.play(sound_beep, 10.0f, 10.0f, 0, 0, 1);

				if (Constants.CurrentSettings.getTotalTarget().toString()
						.equals("P")) {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(203);
				} else {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(205);
				}
				isSurveyed = true;
				isAddMode = false;
				break;
			}
			case 4: {

				if (mDataBundle == null) {
					mDataBundle = new Bundle();
				}
				bView.findViewById(R.id.btn_AddCancel).setVisibility(View.GONE);
				((TextView) bView.findViewById(R.id.txt_HA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("HA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_VA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("VA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_SD)).setText(String
						.format("%.3f", SurveyedDataBundle.getInt("SD") * 0.001)
						+ "m");

				mDataBundle.putInt("HA", SurveyedDataBundle.getInt("HA"));
				mDataBundle.putInt("VA", SurveyedDataBundle.getInt("VA"));
				mDataBundle
						.putDouble("SD", SurveyedDataBundle.getInt("SD") * 0.001);

				sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);
				sound_pool.play(sound_beep, 10.0f, 10.0f, 0, 0, 1);

				// Device kind 4 stores and shows its reading but sends no follow-up command.
				isSurveyed = true;
				isAddMode = false;
				break;
			}
			case 5: {

				// Device kind 5 leaves btn_AddCancel as it is, unlike the other device kinds.
				if (mDataBundle == null) {
					mDataBundle = new Bundle();
				}
				((TextView) bView.findViewById(R.id.txt_HA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("HA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_VA))
						.setText(TotalStationParser.getAngleValuePentax(
								SurveyedDataBundle.getInt("VA"), ""
										+ Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "", ""
										+ Character.toString('\u02DD') + ""));

				((TextView) bView.findViewById(R.id.txt_SD)).setText(String
						.format("%.3f", SurveyedDataBundle.getInt("SD") * 0.001)
						+ "m");

				mDataBundle.putInt("HA", SurveyedDataBundle.getInt("HA"));
				mDataBundle.putInt("VA", SurveyedDataBundle.getInt("VA"));
				mDataBundle
						.putDouble("SD", SurveyedDataBundle.getInt("SD") * 0.001);

				sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);
				sound_pool.play(sound_beep, 10.0f, 10.0f, 0, 0, 1);

				if (Constants.CurrentSettings.getTotalTarget().toString()
						.equals("P")) {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(203);
				} else {
					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(205);
				}
				isSurveyed = true;
				isAddMode = false;
				break;
			}

			}
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			setUserVisibleHint(true);
		}

		public boolean isSurveyed() {
			return isSurveyed;
		}

		public boolean isUse() {
			return isUse;
		}

		public void setUse(boolean isUse) {
			this.isUse = isUse;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// FragmentStatePagerAdapter destroys the views of off-screen pages, so this callback
			// fires while the user pages through the dialog, not only when it closes.
			mCallBack.SetTotalStationSurveyEvent();
		}

		/**
		 * Fills the page with a newly added point. ADDTYPE is set to 1 before the name is written
		 * so the name watcher skips the map search and keeps these coordinates. isGetPointManager
		 * is not changed, so btn_next parses the coordinate fields. Nothing happens if the view
		 * does not exist yet.
		 */
		public void BaseTotalPointAdd(BasicVO BS) {
			try {
				if (bView != null) {
					ADDTYPE = 1;

					((EditText) bView.findViewById(R.id.edt_DATA1)).setEnabled(true);
					((EditText) bView.findViewById(R.id.edt_DATA1)).setText(BS.getDATA_1());
					((EditText) bView.findViewById(R.id.edt_DATA2))
							.setText(FunctionClass.getdoublePoint_0_3f(BS.getDouble_1()));
					((EditText) bView.findViewById(R.id.edt_DATA3))
							.setText(FunctionClass.getdoublePoint_0_3f(BS.getDouble_2()));
					((EditText) bView.findViewById(R.id.edt_DATA4))
							.setText(FunctionClass.getdoublePoint_0_3f(BS.getDouble_3()));
				}
			} catch (Exception ex) {

			}
		}

		/**
		 * Applies a point picked from a list. X, Y, Z take the picked doubles, and
		 * isGetPointManager becomes true at the end so btn_next stores them. Writing DATA1 also
		 * fires the name watcher. The view must already exist.
		 */
		public void SetData(BasicVO b) {
			X = b.getDouble_1();
			Y = b.getDouble_2();
			Z = b.getDouble_3();

			bView.findViewById(R.id.edt_DATA2).setEnabled(false);
			bView.findViewById(R.id.edt_DATA3).setEnabled(false);
			bView.findViewById(R.id.edt_DATA4).setEnabled(false);

			switch (TYPE) {
			case 0:
				((EditText) bView.findViewById(R.id.edt_DATA1)).setText(b.getDATA_1());
				((EditText) bView.findViewById(R.id.edt_DATA2))
						.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_1()));
				((EditText) bView.findViewById(R.id.edt_DATA3))
						.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_2()));
				((EditText) bView.findViewById(R.id.edt_DATA4))
						.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_3()));

				((EditText) bView.findViewById(R.id.edt_DATA6)).setText(b.getDATA_7());
				break;

			// For resection, DATA5 takes getDATA_5, DATA6 takes getDATA_7 and DATA7 takes
			// getDATA_6. A failure is logged under "ERR" and the remaining fields stay as they
			// were.
			case 1:
				try {
					((EditText) bView.findViewById(R.id.edt_DATA1)).setText(b.getDATA_1());
					((EditText) bView.findViewById(R.id.edt_DATA2))
							.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_1()));
					((EditText) bView.findViewById(R.id.edt_DATA3))
							.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_2()));
					((EditText) bView.findViewById(R.id.edt_DATA4))
							.setText(FunctionClass.getdoublePoint_0_3f(b.getDouble_3()));

					((EditText) bView.findViewById(R.id.edt_DATA5))
							.setText(b.getDATA_5());
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(b.getDATA_7());
					((EditText) bView.findViewById(R.id.edt_DATA7)).setText(b.getDATA_6());
				} catch (Exception e) {
					Log.i("ERR", e.getMessage());
				}
				break;

			default:
				break;
			}
			setPointManager(true);
		}

		public void setModifyMode(boolean b) {
			this.isModifyMode = b;

		}

		/**
		 * Shows the static boolUseSD on this page's mode button. It is called when the view is
		 * built and again whenever the mode may have changed.
		 */
		public void updateModeButtonText() {
			if (boolUseSD) {
				((Button) bView.findViewById(R.id.btn_benchmarkmode))
						.setText(R.string.basicmenu_benchmark_mode_angleanddistance);
			} else {
				((Button) bView.findViewById(R.id.btn_benchmarkmode))
						.setText(R.string.basicmenu_benchmark_mode_angle);
			}
		}

	}

	/**
	 * First resection page. It proposes the point name after the last stored one and the current
	 * header height. On OK it stores MachinePtName and MachineHeight for the result page and moves
	 * the pager to page 1.
	 */
	private class MachinePointFragment extends Fragment {
		View mmView;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			mmView = inflater.inflate(R.layout.total_set_machine_point,
					container, false);
			LasemView = mmView;
			String PN1 = Constants.CurrentSettings.getLastPointName();

			// An empty stored name starts numbering at "1"; otherwise FunctionClass proposes the
			// name that follows it.
			if (PN1 == "") {
				PN1 = "1";
			} else {
				PN1 = FunctionClass.getNextPointName(PN1);
			}

			final String PN = PN1;

			// Copies the header height, which the dialog's onCreateView set from the settings. If
			// that copy fails, the field is left unfilled.
			try {
				((EditText) mmView.findViewById(R.id.edt_MachineHeight))
						.setText(txt_machineHeight.getText().toString());
			} catch (Exception ex) {

			}
			((EditText) mmView.findViewById(R.id.edt_MachinePt)).setText(PN);
			((Button) mmView.findViewById(R.id.btn_OK)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MachinePtName = ((EditText) mmView.findViewById(R.id.edt_MachinePt)).getText()
							.toString();

					// A name already in use is refused first. An empty name or empty height is
					// refused next, with Meachine_InfoChecck.
					if (FunctionClass.isDuplicatedPoint(MachinePtName)) {
						Toast.makeText(getActivity(), R.string.Same_point_Message,
								Toast.LENGTH_SHORT).show();
					}

					else {
						MachineHeight = ((EditText) mmView
								.findViewById(R.id.edt_MachineHeight)).getText().toString();
						if (!"".equals(MachinePtName)
								&& !"".equals(MachineHeight)) {
							// The header shows the new height. MeasureResultFragment later
							// subtracts Double.parseDouble(MachineHeight) from the computed Z, so
							// this text must parse as a number.
							txt_machineHeight.setText(MachineHeight);
							mViewPager.setCurrentItem(1);
						} else
							Toast.makeText(getActivity(), R.string.Meachine_InfoChecck,
									Toast.LENGTH_SHORT).show();

					}
				}
			});
			((Button) mmView.findViewById(R.id.btn_Cancel)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			(mmView.findViewById(R.id.btn_machinePoint_benchmarkmode))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							CustomDialog cusdilaog = new CustomDialog(
									getActivity(), R.style.cust_dialog, 42,
									getString(R.string.basicmenu_mode),
									"TOTALSTATIONSETTINGDIALOG");
							cusdilaog.show();
						}
					});

			// Shows the mode that is current when the page is built. changeModeButtonText calls
			// updateModeButtonText again after the mode dialog.
			updateModeButtonText();

			return mmView;
		}

		public void updateModeButtonText() {
			if (boolUseSD) {
				((Button) mmView
						.findViewById(R.id.btn_machinePoint_benchmarkmode))
						.setText(R.string.basicmenu_benchmark_mode_angleanddistance);
			} else {
				((Button) mmView
						.findViewById(R.id.btn_machinePoint_benchmarkmode))
						.setText(R.string.basicmenu_benchmark_mode_angle);
			}
		}
	}

	/**
	 * Shows one row per base point from mBasePointInputDatas as filled by CalcBasePoint. Rows
	 * share indexes with mBasePointList, and row i belongs to pager page i + 1.
	 */
	@SuppressLint("ValidFragment")
	private class MeasureListFragment extends Fragment implements
			OnClickListener {
		View lView;
		ListView lv_total_input;

		/**
		 * -1 means no row is chosen. Modify requires a chosen row and resets this back to -1
		 * afterwards.
		 */
		private int SelectedPosition = -1;

		InputPointListAdapter mAdapter;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			lView = inflater.inflate(R.layout.total_measured_point, container,
					false);
			LasemView = lView;
			// The adapter wraps mBasePointInputDatas directly, so clearing the list, running
			// CalcBasePoint and calling notifyDataSetChanged is enough to refresh the rows.
			mAdapter = new InputPointListAdapter(getActivity(),
					R.layout.total_input_detail, mBasePointInputDatas);

			lv_total_input = (ListView) lView.findViewById(R.id.lv_total_input);
			lv_total_input.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			lv_total_input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							SelectedPosition = position;
							lv_total_input.setItemChecked(position, true);
							mAdapter.notifyDataSetChanged();
						}
					});
			lv_total_input.setAdapter(mAdapter);

			((Button) lView.findViewById(R.id.btn_Result)).setOnClickListener(this);
			((Button) lView.findViewById(R.id.btn_Add)).setOnClickListener(this);
			((Button) lView.findViewById(R.id.btn_Modify)).setOnClickListener(this);

			// Every rebuild of the list view switches all base point pages out of modify mode.
			setModifyMode(false);

			return lView;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.btn_Add: {
				// Removes the list and result pages, then appends a new base point page numbered
				// one past the current count, in add mode and with resection TYPE. Its btn_next
				// later appends a fresh list page, because it is then the last base point page.
				// checkPN moves on to the next name.
				mViewPagerAdapter.ClearResultFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("section_number", mBasePointList.size() + 1);
				bundle.putBoolean("ADDMODE", true);
				bundle.putInt("TYPE", 1);
				BasePointSettingFragment mBasePointFrag = new BasePointSettingFragment();
				mBasePointFrag.setArguments(bundle);
				checkPN = FunctionClass.getNextPointName(checkPN);
				mBasePointFrag.setType(1, "", "");
				mBasePointList.add(mBasePointFrag);

				mPageList.add(mBasePointFrag);
				mViewPagerAdapter.notifyDataSetChanged();
				mViewPager.setCurrentItem(mPageList.size() - 1, true);

				break;
			}
			case R.id.btn_delete:
				// Flips the use flag of the selected row and rebuilds the table. SelectedPosition
				// must be a valid row here.
				mBasePointList.get(SelectedPosition).setUse(
						!mBasePointList.get(SelectedPosition).isUse());
				mBasePointInputDatas.clear();
				rc = new ResectionCalculator();
				CalcBasePoint();
				mAdapter.notifyDataSetChanged();
				break;
			case R.id.btn_Modify:
				// Removes the list and result pages and opens the chosen base point's page at row
				// + 1. ADDMODE is cleared in that page's arguments so it opens without AddCancel.
				// The page's btn_OK rebuilds the list afterwards.
				if (SelectedPosition != -1) {
					setModifyMode(true);

					mViewPagerAdapter.ClearResultFragment();
					mViewPagerAdapter.notifyDataSetChanged();

					mViewPager.setCurrentItem(SelectedPosition + 1, true);
					lv_total_input.setItemChecked(SelectedPosition, false);

					mBasePointList.get(SelectedPosition).getArguments()
					.putBoolean("ADDMODE", false);
					SelectedPosition = -1;

					mAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getActivity(), R.string.FixPoint,
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_Result:
				// Requires at least two used base points and CheckValueError to be true.
				// CalcBasePoint sets that flag before calling the calculator. The result page is
				// then appended and shown.
				int UseCount = 0;
				for (int i = 0; i < mBasePointList.size(); i++) {
					if (mBasePointList.get(i).isUse())
						UseCount++;
				}
				if (UseCount < 2) {
					Toast.makeText(getActivity(), R.string.BasePointTwo,
							Toast.LENGTH_SHORT).show();
					break;
				}
				if (!Constants.CheckValueError) {
					Toast.makeText(getActivity(), R.string.Calculated_failure,
							Toast.LENGTH_SHORT).show();
					break;
				}
				mMeasureResultFragment = new MeasureResultFragment();
				mPageList.add(mMeasureResultFragment);
				mViewPagerAdapter.setMeasureResultFragment(mMeasureResultFragment);
				mViewPagerAdapter.notifyDataSetChanged();

				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
				break;
			}
		}

		private class InputPointListAdapter extends ArrayAdapter<Bundle> {
			ArrayList<Bundle> mItems;

			public InputPointListAdapter(Context context, int resource,
					List<Bundle> objects) {
				super(context, resource, objects);
				// The list passed in must be an ArrayList, because the cast here fails for any
				// other List.
				mItems = (ArrayList<Bundle>) objects;
			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public Bundle getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			/**
			 * Returns true when at most two base points are in use. For example, three points with
			 * two in use gives true, and three in use gives false.
			 */
			public boolean checkList() {
				int scount = 0;
				for (int i = 0; i < mBasePointList.size(); i++) {
					if (mBasePointList.get(i).isUse)
						scount++;
				}
				if (scount <= 2)
					return true;
				else
					return false;
			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				View mView = convertView;
				ViewHolder Holder;

				if (convertView == null) {
					LayoutInflater inflater = (LayoutInflater) getActivity()
							.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
					mView = inflater.inflate(R.layout.total_input_detail, null);

					Holder = new ViewHolder();
					Holder.chk_active = (CheckBox) mView
							.findViewById(R.id.chk_active);
					Holder.txt_1 = (TextView) mView.findViewById(R.id.txt_1);
					Holder.txt_2 = (TextView) mView.findViewById(R.id.txt_2);
					Holder.txt_3 = (TextView) mView.findViewById(R.id.txt_3);
					Holder.txt_4 = (TextView) mView.findViewById(R.id.txt_4);

					Holder.chk_active.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View paramView) {
							// With two or fewer points in use, the click is overridden: the row is
							// set back to in use and redrawn without recalculating. Otherwise the
							// checkbox state becomes the point's use flag and the table is
							// rebuilt.
							if (checkList()) {
								if (boolUseSD)
									Toast.makeText(getActivity(),
											R.string.TwoPointChoice,
											Toast.LENGTH_SHORT).show();
								else
									Toast.makeText(getActivity(),
											R.string.threePointChoice,
											Toast.LENGTH_SHORT).show();
								mBasePointList.get(position).setUse(true);
								notifyDataSetChanged();
							} else {
								mBasePointList
										.get(position)
										.setUse(
												((CheckBox) paramView)
														.isChecked());
								mBasePointInputDatas.clear();
								rc = new ResectionCalculator();
								CalcBasePoint();
								notifyDataSetChanged();
							}
						}
					});

					mView.setTag(Holder);
				} else {
					Holder = (ViewHolder) mView.getTag();
				}

				Holder.chk_active.setChecked(mItems.get(position).getBoolean(
						"ACTIVE"));

				// Highlighting is applied only while a row is selected. The background is
				// otherwise left as it was.
				if (SelectedPosition != -1) {
					if (((ListView) parent).isItemChecked(position))
						mView.setBackgroundColor(0xFF00_FFFF);
					else
						mView.setBackgroundColor(0x0000_0000);
				}
				Holder.txt_1.setText(mItems.get(position).getString("CODE"));
				Holder.txt_2
						.setText(mItems.get(position).getString("AZIMUTH"));
				// The accuracy columns are numeric only in distance mode. Angle-only mode, or a
				// value that fails to parse such as the "?" of an unused row, shows "?".
				try {
					if (boolUseSD) {
						Holder.txt_3.setText(FunctionClass
								.getdoublePoint_0_4f(Double
										.parseDouble(mItems.get(position)
												.getString(
														"HORIZONTAL_ACCURACY"))));
						Holder.txt_4.setText(FunctionClass
								.getdoublePoint_0_4f(Double
										.parseDouble(mItems.get(position)
												.getString(
														"VERTICAL_ACCURACY"))));
					} else {
						Holder.txt_3.setText("?");
						Holder.txt_4.setText("?");
					}
				} catch (Exception ex) {
					Holder.txt_3.setText("?");
					Holder.txt_4.setText("?");
				}

				return mView;
			}

			private class ViewHolder {
				CheckBox chk_active;
				TextView txt_1;
				TextView txt_2;
				TextView txt_3;
				TextView txt_4;
			}
		}

		/**
		 * Pushes the flag to every base point page. Each page only acts on it when its view is
		 * next built.
		 */
		public void setModifyMode(boolean b) {
			for (int i = 0; i < mBasePointList.size(); i++) {
				mBasePointList.get(i).setModifyMode(b);
			}
		}

	}

	/**
	 * Shows the resection result from rc, so CalcBasePoint must have run. Z is the computed
	 * elevation minus MachineHeight; for example 105.5 with a height of 1.5 gives 104.0000. The
	 * same values go into mMachinePoint, which btn_OK saves.
	 */
	@SuppressLint("ValidFragment")
	private class MeasureResultFragment extends Fragment implements OnClickListener {
		Bundle mMachinePoint = new Bundle();
		View mmView;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			mmView = inflater.inflate(R.layout.total_resection_result,
					container, false);
			LasemView = mmView;
			((TextView) mmView.findViewById(R.id.txt_X))
					.setText(FunctionClass.getdoublePoint_0_4f(rc
							.getResultPoint().getPt().x));
			((TextView) mmView.findViewById(R.id.txt_Y))
					.setText(FunctionClass.getdoublePoint_0_4f(rc
							.getResultPoint().getPt().y));
			((TextView) mmView.findViewById(R.id.txt_Z))
					.setText(FunctionClass.getdoublePoint_0_4f(rc
							.getResultPoint().getPt().z
							- Double.parseDouble(MachineHeight)));
			if (boolUseSD) {
				((TextView) mmView.findViewById(R.id.txt_Error_E))
						.setText("\u25B3E: "
								+ FunctionClass
										.getdoublePoint_0_4f(rc
												.getResultPoint().getE()));
				((TextView) mmView.findViewById(R.id.txt_Error_N))
						.setText("\u25B3N: "
								+ FunctionClass
										.getdoublePoint_0_4f(rc
												.getResultPoint().getN()));
			} else {
				((TextView) mmView.findViewById(R.id.txt_Error_E))
						.setText("\u25B3E: ?");
				((TextView) mmView.findViewById(R.id.txt_Error_N))
						.setText("\u25B3N: ?");
			}
			((Button) mmView.findViewById(R.id.btn_prev)).setOnClickListener(this);
			((Button) mmView.findViewById(R.id.btn_OK)).setOnClickListener(this);
			((Button) mmView.findViewById(R.id.btn_Exit)).setOnClickListener(this);

			((TextView) mmView.findViewById(R.id.txt_Machine_PointName))
					.setText(MachinePtName);
			mMachinePoint.putString("POINTNAME", MachinePtName);
			mMachinePoint.putString("HEIGHT", MachineHeight);
			mMachinePoint.putDouble("X", rc.getResultPoint().getPt().x);
			mMachinePoint.putDouble("Y", rc.getResultPoint().getPt().y);
			mMachinePoint.putDouble("Z", rc.getResultPoint().getPt().z
					- Double.parseDouble(MachineHeight));
			// ORIANG records the calculator's adjustment angle as text, next to the machine point
			// coordinates.
			mMachinePoint.putString("ORIANG",
					String.valueOf(rc.getAdjustmentAngle()));
			return mmView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Saves the base point table and the machine point through mTotalSurveyModule, updates
			// the job, machine height and target height settings, and passes the machine point to
			// the map fragment tagged TOTALSTATIONSURVEY before dismissing.
			case R.id.btn_OK: {
				ArrayList<Bundle> mBPArrayList = new ArrayList<Bundle>();
				for (int i = 0; i < mBasePointList.size(); i++) {
					mBPArrayList.add(mBasePointList.get(i).getInputDatas());
				}
				mTotalSurveyModule.ChangeUsingRef();
				mTotalSurveyModule.SaveBP(mBasePointInputDatas);
				mTotalSurveyModule.SaveMP(mMachinePoint);

				mCallBack.setPointName(Constants.CurrentSettings.getLastPointName());

				Constants.CurrentSettings.SetMechineJob(Constants.CurrentSettings.getOpenedJob(), true);
				Constants.DeviceH = Double.parseDouble(MachineHeight);
				CustomActionBar.setTotalCount(Constants.DeviceH, 1);
				Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);
				Constants.CurrentSettings.setAntennaHeight(Constants.SaveTargetH, true);

				Fragment Frag = MainActivity
						.findFragmentByTAG("TOTALSTATIONSURVEY");
				if (Frag != null) {
					// The stored X and Y are crossed back here, so the map point gets the stored Y
					// as its X and the stored X as its Y.
					Point point = new Point(false, true);
					point.SetX(mMachinePoint.getDouble("Y"));
					point.SetY(mMachinePoint.getDouble("X"));
					point.SetZ(mMachinePoint.getDouble("Z"));
					((TotalStationMapControl) Frag)
							.setTotalStationPoint(point);
				}

				// LastPoint is cleared on every path that closes the dialog from the result pages.
				Constants.LastPoint = null;
				dismiss();

				break;
			}
			case R.id.btn_prev: {

				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
				break;
			}

			case R.id.btn_Exit: {
				Constants.LastPoint = null;
				dismiss();
				break;
			}
			}
		}

	}

	/**
	 * The last station-setting page. It compares the backsight reading with the known coordinates
	 * through StationSetting.SetReferencePoint, lets the user edit the target height, and on Save
	 * stores the machine point as RefMP and the backsight as RefBP.
	 */
	private class MeasureStationSetResultFragment extends Fragment implements
			OnClickListener {
		/**
		 * Set by SetDatas to the backsight's stored height. Save replaces it with the stored
		 * height minus the field's value; for example, 1.5 stored and 1.8 entered gives -0.3.
		 */
		double FirstHeight;
		View sView;
		EditText txt_BPHeight;
		/**
		 * Set true by SetDatas. The height watcher recomputes only once this is true, so the field
		 * write inside SetDatas does not trigger a second calculation the first time.
		 */
		public boolean checkView = false;

		private void closeKeyboad(EditText edittext) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					getActivity().INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			sView = inflater.inflate(R.layout.total_station_set_result,
					container, false);
			LasemView = sView;

			((Button) sView.findViewById(R.id.btn_prev)).setOnClickListener(this);
			((Button) sView.findViewById(R.id.btn_prev)).setText(R.string.Base_PointName);
			((Button) sView.findViewById(R.id.btn_Save)).setOnClickListener(this);
			((Button) sView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
			// Dialog-wide flag that is true while this page exists. Save sets it back to false.
			ChecktheStationResult = true;

			txt_BPHeight = ((EditText) sView.findViewById(R.id.txt_BPHeight));
			txt_BPHeight.setImeOptions(EditorInfo.IME_ACTION_DONE);
			txt_BPHeight.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {

					try {
						int textlength = txt_BPHeight.getText().length();

						if (textlength != 0) {
							if (checkView == true)
								reSetDatas();
						}
					} catch (Exception ex) {

					}
				}

			});

			txt_BPHeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					switch (actionId) {
					case EditorInfo.IME_ACTION_DONE:
						reSetDatas();
						closeKeyboad(txt_BPHeight);
						return true;
					}
					return false;
				}
			});

			txt_BPHeight.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Touching the height field or the page recomputes the display and hides the
					// keyboard. Returning false lets the touch continue to the view.
					reSetDatas();
					closeKeyboad(txt_BPHeight);
					return false;
				}

			});

			sView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					reSetDatas();
					closeKeyboad(txt_BPHeight);
					return false;
				}

			});
			return sView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_Exit: {
				Constants.LastPoint = null;
				dismiss();
				break;
			}
			case R.id.btn_prev: {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
				break;
			}
			case R.id.btn_Save: {
				// An empty height is saved as "0.0", and that value becomes SaveTargetH.
				if (txt_BPHeight.getText().length() == 0) {
					txt_BPHeight.setText("0.0");
				}
				Constants.SaveTargetH = Double.valueOf(txt_BPHeight.getText()
						.toString());
				// Machine point. Typed coordinates create a new RefMP point with X and Y crossed
				// back from DATA3/DATA2. A found or picked point is instead moved into RefMP by
				// name. Only new points update the last point name.
				if (!mBasePointList.get(0).getPointmanager()) {
					BasicVO MpVO = new BasicVO();
					Point point = new Point(false, true);
					double x = mBasePointList.get(0).getInputDatas().getDouble("DATA2");
					double y = mBasePointList.get(0).getInputDatas().getDouble("DATA3");
					double z = mBasePointList.get(0).getInputDatas().getDouble("DATA4");

					point.SetX(y);
					point.SetY(x);
					point.SetZ(z);
					MpVO.setDATA_1(mBasePointList.get(0).getInputDatas().getString("DATA1"));
					MpVO.setDATA_2("RefMP");
					MpVO.setDATA_3(getString(R.string.dot_msg));

					MpVO.setDATA_4("");
					MpVO.setDATA_5("");
					MpVO.setDATA_6(mBasePointList.get(0).getInputDatas().getString("DATA6"));

					MpVO.setDATA_7("0");
					MpVO.setDATA_8("0");
					MpVO.setDATA_9("0");
					MpVO.setDATA_10("0");
					MpVO.setDATA_11("0");
					MpVO.setDATA_12("0");
					MpVO.setDATA_13("0");

					MpVO.setDATA_14("0");
					MpVO.setDATA_15("0");
					MpVO.setDATA_16("0");
					MpVO.setDATA_17("0");
					MpVO.setDATA_18("TS");
					MpVO.setDATA_19("");
					MpVO.setDATA_20("");
					MpVO.setDATA_21("");
					MpVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));
					
					MpVO.setDATA_23("true");
					MpVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P")
							? String.valueOf(Constants.CurrentSettings.getTargetV())
							: String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MpVO.setDATA_25(String.valueOf(StationSetting
									.getAdjustmentAngle()));

					mTotalSurveyModule.SetOnlySavePoint("RefMP", point, "RefMP_point", MpVO);

					if (mBasePointList.size() > 0) {
						String poinname = mBasePointList.get(0).getInputDatas().getString("DATA1");
						/** Last Point setting **/
						Constants.CurrentSettings.setLastPointName(poinname, false);
					}

				} else {
					BasicVO MpVO = new BasicVO();
					MpVO.setDATA_1(mBasePointList.get(0).getInputDatas().getString("DATA1"));
					MpVO.setDATA_2("RefMP");
					MpVO.setDATA_3(getString(R.string.dot_msg));

					MpVO.setDATA_4("");
					MpVO.setDATA_5("");
					MpVO.setDATA_6(mBasePointList.get(0).getInputDatas().getString("DATA6"));

					MpVO.setDATA_7("0");
					MpVO.setDATA_8("0");
					MpVO.setDATA_9("0");
					MpVO.setDATA_10("0");
					MpVO.setDATA_11("0");
					MpVO.setDATA_12("0");
					MpVO.setDATA_13("0");

					MpVO.setDATA_14("0");
					MpVO.setDATA_15("0");
					MpVO.setDATA_16("0");
					MpVO.setDATA_17("0");
					MpVO.setDATA_18("TS");
					MpVO.setDATA_19("");
					MpVO.setDATA_20("");
					MpVO.setDATA_21("");
					MpVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));
					MpVO.setDATA_23("true");
					MpVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P")
							? String.valueOf(Constants.CurrentSettings.getTargetV())
							: String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MpVO.setDATA_25(String.valueOf(StationSetting
									.getAdjustmentAngle()));

					mTotalSurveyModule.Movethe_point_RefMP(mBasePointList
							.get(0).getInputDatas().getString("DATA1"), MpVO);
				}

				// Backsight, handled the same way but as RefBP. Its height comes from the field,
				// its reading is stored in radians in DATA_19/DATA_20, and its slope distance goes
				// into DATA_21.
				if (!mBasePointList.get(1).getPointmanager()) {

					Point point = new Point(false, true);

					double x = mBasePointList.get(1).getInputDatas().getDouble("DATA2");
					double y = mBasePointList.get(1).getInputDatas().getDouble("DATA3");
					double z = mBasePointList.get(1).getInputDatas().getDouble("DATA4");

					point.SetX(y);
					point.SetY(x);
					point.SetZ(z);
					BasicVO MpVO = new BasicVO();
					MpVO.setDATA_1(mBasePointList.get(1).getInputDatas()
							.getString("DATA1"));
					MpVO.setDATA_2("RefBP");
					MpVO.setDATA_3(getString(R.string.dot_msg));

					MpVO.setDATA_4("");
					MpVO.setDATA_5("");
					MpVO.setDATA_6(txt_BPHeight.getText().toString());

					MpVO.setDATA_7("0");
					MpVO.setDATA_8("0");
					MpVO.setDATA_9("0");
					MpVO.setDATA_10("0");
					MpVO.setDATA_11("0");
					MpVO.setDATA_12("0");
					MpVO.setDATA_13("0");

					MpVO.setDATA_14("0");
					MpVO.setDATA_15("0");
					MpVO.setDATA_16("0");
					MpVO.setDATA_17("0");
					MpVO.setDATA_18("TS");

					// HA is split into degrees, minutes and seconds by TotalStationParser, joined
					// into decimal degrees by DMSToDegree, and converted to radians.
					MpVO.setDATA_19(String.valueOf(ResectionCalculator
							.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(mBasePointList.get(1)
													.getInputDatas().getInt("HA")),
											TotalStationParser
													.getMinute(mBasePointList
															.get(1).getInputDatas()
															.getInt("HA")),
											TotalStationParser
													.getSecond(mBasePointList
															.get(1).getInputDatas()
															.getInt("HA"))))));
					MpVO.setDATA_20(String.valueOf(ResectionCalculator
							.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(mBasePointList.get(1)
													.getInputDatas().getInt("VA")),
											TotalStationParser
													.getMinute(mBasePointList
															.get(1).getInputDatas()
															.getInt("VA")),
											TotalStationParser
													.getSecond(mBasePointList
															.get(1).getInputDatas()
															.getInt("VA"))))));
					MpVO.setDATA_21(String.valueOf(mBasePointList.get(1)
							.getInputDatas().getDouble("SD")));
					MpVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));
					
					
					MpVO.setDATA_23("true");
					MpVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P")
							? String.valueOf(Constants.CurrentSettings.getTargetV())
							: String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MpVO.setDATA_25("");

					// Height difference between the stored and the entered target height. Only the
					// Movethe_point_RefBP branch below passes it on.
					FirstHeight = FirstHeight
							- Double.parseDouble(txt_BPHeight.getText().toString());

					mTotalSurveyModule.SetOnlySavePoint("RefBP", point,
							"RefBP_point", MpVO);

					if (mBasePointList.size() > 0) {
						String poinname = mBasePointList.get(1).getInputDatas()
								.getString("DATA1");
						/** Last Point setting **/
						Constants.CurrentSettings.setLastPointName(poinname,
								false);
					}

				} else {
					BasicVO MpVO = new BasicVO();
					MpVO.setDATA_1(mBasePointList.get(1).getInputDatas().getString("DATA1"));
					MpVO.setDATA_2("RefBP");
					MpVO.setDATA_3(getString(R.string.dot_msg));

					MpVO.setDATA_4("");
					MpVO.setDATA_5("");
					MpVO.setDATA_6(txt_BPHeight.getText().toString());

					MpVO.setDATA_7("0");
					MpVO.setDATA_8("0");
					MpVO.setDATA_9("0");
					MpVO.setDATA_10("0");
					MpVO.setDATA_11("0");
					MpVO.setDATA_12("0");
					MpVO.setDATA_13("0");

					MpVO.setDATA_14("0");
					MpVO.setDATA_15("0");
					MpVO.setDATA_16("0");
					MpVO.setDATA_17("0");
					MpVO.setDATA_18("TS");

					MpVO.setDATA_19(String.valueOf(ResectionCalculator
							.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(mBasePointList.get(1)
													.getInputDatas().getInt("HA")),
											TotalStationParser
													.getMinute(mBasePointList
															.get(1).getInputDatas()
															.getInt("HA")),
											TotalStationParser
													.getSecond(mBasePointList
															.get(1).getInputDatas()
															.getInt("HA"))))));
					MpVO.setDATA_20(String.valueOf(ResectionCalculator
							.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(mBasePointList.get(1)
													.getInputDatas().getInt("VA")),
											TotalStationParser
													.getMinute(mBasePointList
															.get(1).getInputDatas()
															.getInt("VA")),
											TotalStationParser
													.getSecond(mBasePointList
															.get(1).getInputDatas()
															.getInt("VA"))))));
					MpVO.setDATA_21(String.valueOf(mBasePointList.get(1)
							.getInputDatas().getDouble("SD")));
					MpVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));
					MpVO.setDATA_23("true");
					MpVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P")
							? String.valueOf(Constants.CurrentSettings.getTargetV())
							: String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MpVO.setDATA_25("");

					FirstHeight = FirstHeight
							- Double.parseDouble(txt_BPHeight.getText().toString());

					mTotalSurveyModule.Movethe_point_RefBP(mBasePointList
							.get(1).getInputDatas().getString("DATA1"), MpVO, FirstHeight);

					if (mBasePointList.size() > 0) {

					}
				}
				// DeviceH takes the machine point's DATA6. Text that does not parse falls back to
				// 0.
				try {
					Constants.DeviceH = Double
							.parseDouble(mBasePointList.get(0).getInputDatas()
									.getString("DATA6"));
				} catch (Exception ex) {
					Constants.DeviceH = 0;
				}
				CustomActionBar.setTotalCount(Constants.DeviceH, 1);

				Constants.CurrentSettings.SetMechineJob(Constants.CurrentSettings.getOpenedJob(), true);
				Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);
				Constants.CurrentSettings.setAntennaHeight(Constants.SaveTargetH, true);
				mCallBack.setPointName(Constants.CurrentSettings.getLastPointName());
				mCallBack.CheckMechinePoint();
				ChecktheStationResult = false;
				Constants.LastPoint = null;

				dismiss();

				break;
			}
			}

		}

		/**
		 * Recomputes the display after the target height changes. It works like SetDatas except
		 * that the backsight elevation uses the field's height instead of the bundle's DATA6, and
		 * it leaves the field and FirstHeight alone. Pages 0 and 1 are read as the machine point
		 * and the backsight.
		 */
		public void reSetDatas() {
			if (txt_BPHeight.getText().length() == 0) {
				return;
			}
			int BasePointHA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("HA");
			int BasePointVA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("VA");
			// Pads to eight digits, so 1234567 becomes "01234567" before the String overloads
			// split it into degrees, minutes and seconds.
			String strBPHA = String.format("%08d", BasePointHA);
			String strBPVA = String.format("%08d", BasePointVA);

			double BasePointSD = ((BasePointSettingFragment) mPageList.get(1))
					.getInputDatas().getDouble("SD");

			double H_Angle = getAngle(
					TotalStationParser.getDegree(strBPHA),
					TotalStationParser.getMinute(strBPHA),
					TotalStationParser.getSecond(strBPHA));

			double V_Angle = getAngle(
					TotalStationParser.getDegree(strBPVA),
					TotalStationParser.getMinute(strBPVA),
					TotalStationParser.getSecond(strBPVA));

			((TextView) sView.findViewById(R.id.txt_MPName))
					.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA1"));
			((TextView) sView.findViewById(R.id.txt_MPHeight))
					.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6"));
			((TextView) sView.findViewById(R.id.txt_BPName))
					.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA1"));
			((TextView) sView.findViewById(R.id.txt_ANGLE)).setText(TotalStationParser
					.getAngleValue(BasePointHA, ""
							+ Character.toString('\u02DA') + "", ""
							+ Character.toString('\u00B4') + "", ""
							+ Character.toString('\u02DD') + ""));

			// Machine point with X from DATA3 and Y from DATA2, which are the geometry's X and Y.
			// Z is the ground height DATA4 plus the height in DATA6.
			Point3d mMachinePt = new Point3d();

			mMachinePt.setX(((BasePointSettingFragment) mPageList.get(0)).getInputDatas()
					.getDouble("DATA3"));
			mMachinePt.setY(((BasePointSettingFragment) mPageList.get(0)).getInputDatas()
					.getDouble("DATA2"));
			mMachinePt.setZ(((BasePointSettingFragment) mPageList.get(0)).getInputDatas()
					.getDouble("DATA4")
					+ Double.parseDouble(((BasePointSettingFragment) mPageList.get(0))
							.getInputDatas().getString("DATA6")));

			StationSettingElement mBasePointEle = new StationSettingElement();
			mBasePointEle.x = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA3");
			mBasePointEle.y = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA2");
			mBasePointEle.z = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA4")
					+ Double.parseDouble(txt_BPHeight.getText().toString());
			mBasePointEle.HorizontalAngle = H_Angle;
			mBasePointEle.VerticalAngle = V_Angle;
			mBasePointEle.SlopeDistance = BasePointSD;

			// boolUseSD decides the display below: distance mode shows every difference, while
			// angle-only mode shows "?" for all of them and for SD.
			StationSettingElement mElement = StationSetting.SetReferencePoint(
					mMachinePt, mBasePointEle, boolUseSD);

			if (boolUseSD == true) {

				((TextView) sView.findViewById(R.id.txt_d_HD)).setText(FunctionClass
						.getdoublePoint_0_4f((mElement).DHDistance) + "m");
				((TextView) sView.findViewById(R.id.txt_d_VD)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DVDistance)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_N)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DN)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_E)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DE)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_ELE)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DElevation)
						+ "m");
				// The DMS value is scaled by 10000 and truncated so it has the same integer form
				// as the raw HA passed to getAngleValue.
				int HoriAngle = (int) (ResectionCalculator
						.DegreeToDMS(ResectionCalculator.RadToDegree(mElement.DHAngle)) * 10000);

				((TextView) sView.findViewById(R.id.txt_d_HA)).setText(TotalStationParser
						.getAngleValue(HoriAngle, ""
								+ Character.toString('\u02DA') + "",
								""
										+ Character.toString('\u00B4')
										+ "",
								""
										+ Character.toString('\u02DD')
										+ ""));
				int VertiAngle = (int) (ResectionCalculator
						.DegreeToDMS(ResectionCalculator.RadToDegree(mElement.DVAngle)) * 10000);

				((TextView) sView.findViewById(R.id.txt_d_VA)).setText(TotalStationParser
						.getAngleValue(VertiAngle, ""
								+ Character.toString('\u02DA') + "",
								""
										+ Character.toString('\u00B4')
										+ "",
								""
										+ Character.toString('\u02DD')
										+ ""));
				((TextView) sView.findViewById(R.id.txt_d_SD))
						.setText(FunctionClass.getdoublePoint_0_4f(mElement.DSDistance)
								+ "m");

				((TextView) sView.findViewById(R.id.txt_HA)).setText(String.valueOf(TotalStationParser
						.getAngleValue(BasePointHA, ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_VA)).setText(String
						.valueOf(TotalStationParser.getAngleValue(
								BasePointVA, "" + Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "",
								"" + Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_SD)).setText(FunctionClass
						.getdoublePoint_0_4f(BasePointSD)
						+ "m");

			} else {

				((TextView) sView.findViewById(R.id.txt_d_HD)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_VD)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_N)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_E)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_ELE)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_HA)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_VA)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_SD)).setText("?");

				((TextView) sView.findViewById(R.id.txt_HA)).setText(String.valueOf(TotalStationParser
						.getAngleValue(BasePointHA, ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_VA)).setText(String
						.valueOf(TotalStationParser.getAngleValue(
								BasePointVA, "" + Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "",
								"" + Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_SD)).setText("?");

			}

			// With target setting "N", the target height is forced to 0.0; any other setting takes
			// the field's height.
			if (Constants.CurrentSettings.getTotalTarget().equals(
					"N")) {
				Constants.SaveTargetH = 0.0;
			} else {
				Constants.SaveTargetH = Double.parseDouble(txt_BPHeight.getText()
						.toString());
			}
		}

		/**
		 * Called from the backsight page's btn_next before the pager moves here. It fills the
		 * display from both bundles, writes the backsight's DATA6 into the height field, records
		 * FirstHeight from that text, and finally enables recalculation on later edits.
		 */
		public void SetDatas() {

			int BasePointHA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("HA");
			int BasePointVA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("VA");
			String strBPHA = String.format("%08d", BasePointHA);
			String strBPVA = String.format("%08d", BasePointVA);

			double BasePointSD = ((BasePointSettingFragment) mPageList.get(1))
					.getInputDatas().getDouble("SD");

			double H_Angle = getAngle(
					TotalStationParser.getDegree(strBPHA),
					TotalStationParser.getMinute(strBPHA),
					TotalStationParser.getSecond(strBPHA));

			double V_Angle = getAngle(
					TotalStationParser.getDegree(strBPVA),
					TotalStationParser.getMinute(strBPVA),
					TotalStationParser.getSecond(strBPVA));

			Point3d mMachinePt = new Point3d();

			mMachinePt.setX(((BasePointSettingFragment) mPageList.get(0)).getInputDatas()
					.getDouble("DATA3"));
			mMachinePt.setY(((BasePointSettingFragment) mPageList.get(0)).getInputDatas()
					.getDouble("DATA2"));

			// A machine height that does not parse counts as 0.0, so Z is then just DATA4.
			try {
				mMachinePt.setZ(((BasePointSettingFragment) mPageList.get(0))
						.getInputDatas().getDouble("DATA4")
						+ Double.parseDouble(((BasePointSettingFragment) mPageList
								.get(0)).getInputDatas().getString("DATA6")));
			} catch (Exception ex) {
				mMachinePt.setZ(((BasePointSettingFragment) mPageList.get(0))
						.getInputDatas().getDouble("DATA4") + 0.0);
			}
			StationSettingElement mBasePointEle = new StationSettingElement();
			mBasePointEle.x = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA3");
			mBasePointEle.y = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA2");
			// The backsight's DATA6 is parsed here without a fallback. btn_next stores "0.0" for
			// an empty height.
			mBasePointEle.z = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas()
					.getDouble("DATA4")
					+ Double.parseDouble(((BasePointSettingFragment) mPageList.get(1))
							.getInputDatas().getString("DATA6"));
			mBasePointEle.HorizontalAngle = H_Angle;
			mBasePointEle.VerticalAngle = V_Angle;
			mBasePointEle.SlopeDistance = BasePointSD;

			((TextView) sView.findViewById(R.id.txt_MPName))
					.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA1"));
			((TextView) sView.findViewById(R.id.txt_MPHeight))
					.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6"));
			((TextView) sView.findViewById(R.id.txt_BPName))
					.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA1"));
			((TextView) sView.findViewById(R.id.txt_ANGLE))
					.setText(TotalStationParser.getAngleValue(
							BasePointHA, "" + Character.toString('\u02DA') + "", ""
									+ Character.toString('\u00B4') + "",
							"" + Character.toString('\u02DD') + ""));

			// Writing the field fires its watcher. On the first call checkView is still false, so
			// no recalculation runs.
			txt_BPHeight
					.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA6"));

			FirstHeight = Double.parseDouble(txt_BPHeight.getText().toString());

			StationSettingElement mElement = StationSetting.SetReferencePoint(
					mMachinePt, mBasePointEle, boolUseSD);

			if (boolUseSD == true) {

				((TextView) sView.findViewById(R.id.txt_d_HD)).setText(FunctionClass
						.getdoublePoint_0_4f((mElement).DHDistance) + "m");
				((TextView) sView.findViewById(R.id.txt_d_VD)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DVDistance)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_N)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DN)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_E)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DE)
						+ "m");
				((TextView) sView.findViewById(R.id.txt_d_ELE)).setText(FunctionClass
						.getdoublePoint_0_4f(mElement.DElevation)
						+ "m");
				int HoriAngle = (int) (ResectionCalculator
						.DegreeToDMS(ResectionCalculator.RadToDegree(mElement.DHAngle)) * 10000);

				((TextView) sView.findViewById(R.id.txt_d_HA)).setText(TotalStationParser
						.getAngleValue(HoriAngle, ""
								+ Character.toString('\u02DA') + "",
								""
										+ Character.toString('\u00B4')
										+ "",
								""
										+ Character.toString('\u02DD')
										+ ""));
				int VertiAngle = (int) (ResectionCalculator
						.DegreeToDMS(ResectionCalculator.RadToDegree(mElement.DVAngle)) * 10000);

				((TextView) sView.findViewById(R.id.txt_d_VA)).setText(TotalStationParser
						.getAngleValue(VertiAngle, ""
								+ Character.toString('\u02DA') + "",
								""
										+ Character.toString('\u00B4')
										+ "",
								""
										+ Character.toString('\u02DD')
										+ ""));
				((TextView) sView.findViewById(R.id.txt_d_SD))
						.setText(FunctionClass.getdoublePoint_0_4f(mElement.DSDistance)
								+ "m");

				((TextView) sView.findViewById(R.id.txt_HA)).setText(String.valueOf(TotalStationParser
						.getAngleValue(BasePointHA, ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_VA)).setText(String
						.valueOf(TotalStationParser.getAngleValue(
								BasePointVA, "" + Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "",
								"" + Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_SD)).setText(FunctionClass
						.getdoublePoint_0_4f(BasePointSD)
						+ "m");

			} else {

				((TextView) sView.findViewById(R.id.txt_d_HD)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_VD)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_N)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_E)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_ELE)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_HA)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_VA)).setText("?");
				((TextView) sView.findViewById(R.id.txt_d_SD)).setText("?");

				((TextView) sView.findViewById(R.id.txt_HA)).setText(String.valueOf(TotalStationParser
						.getAngleValue(BasePointHA, ""
								+ Character.toString('\u02DA') + "", ""
								+ Character.toString('\u00B4') + "", ""
								+ Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_VA)).setText(String
						.valueOf(TotalStationParser.getAngleValue(
								BasePointVA, "" + Character.toString('\u02DA') + "", ""
										+ Character.toString('\u00B4') + "",
								"" + Character.toString('\u02DD') + "")));

				((TextView) sView.findViewById(R.id.txt_SD)).setText("?");

			}

			if (Constants.CurrentSettings.getTotalTarget().equals(
					"N")) {
				Constants.SaveTargetH = 0.0;
			} else {
				Constants.SaveTargetH = Double
						.parseDouble(((BasePointSettingFragment) mPageList.get(1))
								.getInputDatas().getString("DATA6"));
			}

			checkView = true;
		}
	}

	public static final String TAG = "TOTALSTATIONSETTINGDIALOG";

	GeoEventListener mCallBack;

	/**
	 * Text from the machine point page. The result pages parse it as a double.
	 */
	String MachineHeight = "";
	/**
	 * Static, so the laser state lasts beyond one dialog instance. onCreateView resynchronises it
	 * from Constants.checkLaset for device 1.
	 */
	public static boolean check_Laser = false;
	public static String MachinePtName = "";
	/**
	 * Static and shared by all pages and instances. true means angle and distance mode, where two
	 * base points suffice; false means angle-only mode, where three are expected.
	 */
	public static boolean boolUseSD = true;

	public String NextPointNames, lastPointNames;

	Context mcx;

	View mView;

	View LasemView;

	/**
	 * The TYPE argument picks the page set built in onCreate: STATION_SET or RESECTION_SET.
	 */
	public static TotalStationSettingDialog newInstance(int TYPE) {
		TotalStationSettingDialog f = new TotalStationSettingDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("TYPE", TYPE);
		f.setArguments(bundle);
		return f;
	}

	TotalStationControlTool mTotalStationControlTool;

	TotalStationSurveyModule mTotalSurveyModule;

	CustomViewPager mViewPager;
	ViewPagerAdapter mViewPagerAdapter;

	ImageButton img_totalStatus, img_Laset;

	TextView txt_totalJob, txt_TargetConstValue;

	TextView txt_machineHeight;

	private SoundPool sound_pool;
	private int sound_beep;

	ArrayList<MachinePointFragment> mMachinePointList;
	/**
	 * Base point pages in order. For station setting this is [machine point, backsight], matching
	 * pages 0 and 1. For resection it holds base points 1..n, each sitting one pager position
	 * after its index here.
	 */
	ArrayList<BasePointSettingFragment> mBasePointList;

	/**
	 * Pages in pager order. The adapter holds this same list, so adding or removing here and then
	 * calling notifyDataSetChanged changes the pager.
	 */
	ArrayList<Fragment> mPageList;

	MeasureStationSetResultFragment mStationSetResultFragment;
	MeasureResultFragment mMeasureResultFragment;
	MeasureListFragment mMeasureListFragment;

	/**
	 * Rows for the list page. CalcBasePoint appends to it, so every caller clears it first.
	 */
	ArrayList<Bundle> mBasePointInputDatas;

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ChecktheStationResult = false;
		this.mCallBack = (GeoEventListener) activity;
	}

	public boolean ChecktheStationResult = false;

	public String mPointName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Up to five sounds can play at once on the ring stream. Readings play the beep through
		// this pool.
		sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);

		mPointName = Constants.CurrentSettings.getLastPointName();
		// An empty stored name starts at "1". lastPointNames keeps this first proposal.
		if (mPointName == "") {
			mPointName = "1";
		} else {
			mPointName = FunctionClass.getNextPointName(mPointName);
		}
		lastPointNames = mPointName;

		ChecktheStationResult = false;
		mPageList = new ArrayList<Fragment>();

		mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),
				mPageList);
		Bundle bundle1 = new Bundle();
		Bundle bundle2 = new Bundle();
		Bundle bundle3 = new Bundle();

		bundle1.putBoolean("ADDMODE", false);
		bundle2.putBoolean("ADDMODE", false);
		bundle3.putBoolean("ADDMODE", false);

		mBasePointList = new ArrayList<TotalStationSettingDialog.BasePointSettingFragment>();
		mMachinePointList = new ArrayList<TotalStationSettingDialog.MachinePointFragment>();

		TYPE = getArguments().getInt("TYPE");

		switch (TYPE) {
		case STATION_SET:

			// Station setting pages: the machine point, then the backsight, then the station
			// result page. Only the first two go into mBasePointList.
			BasePointSettingFragment mMachineBasePoint = new BasePointSettingFragment();
			mMachineBasePoint.setType(STATION_SET, "MP", mPointName);
			mMachineBasePoint.setArguments(bundle1);
			mPageList.add(mMachineBasePoint);

			BasePointSettingFragment mBackSightPoint = new BasePointSettingFragment();
			mPointName = FunctionClass.getNextPointName(mPointName);
			mBackSightPoint.setType(STATION_SET, "BP", "");
			mBackSightPoint.setArguments(bundle2);

			mPageList.add(mBackSightPoint);

			mStationSetResultFragment = new MeasureStationSetResultFragment();
			mPageList.add(mStationSetResultFragment);

			mBasePointList.add(mMachineBasePoint);
			mBasePointList.add(mBackSightPoint);

			break;

		case RESECTION_SET:
			mBasePointInputDatas = new ArrayList<Bundle>();

			bundle1.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 1);
			bundle2.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 2);
			bundle3.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 3);

			bundle1.putBoolean("ADDMODE", false);
			bundle2.putBoolean("ADDMODE", false);
			bundle3.putBoolean("ADDMODE", false);

			BasePointSettingFragment mBasePointFrag1 = new BasePointSettingFragment();
			String mPointName = this.mPointName;
			// The first base point is named after mPointName and the second after that. The second
			// name also seeds checkPN and NextPointNames for later additions.
			String pointname = FunctionClass.getNextPointName(this.mPointName);
			mBasePointFrag1.setType(RESECTION_SET, "", pointname);

			pointname = FunctionClass.getNextPointName(pointname);
			checkPN = pointname;
			NextPointNames = checkPN;
			BasePointSettingFragment mBasePointFrag2 = new BasePointSettingFragment();
			mBasePointFrag2.setType(RESECTION_SET, "", pointname);

			mBasePointFrag1.setArguments(bundle1);
			mBasePointFrag2.setArguments(bundle2);

			// Resection pages: the machine point page, then base points 1 and 2. Angle-only mode
			// adds a third through ReflashmBasePointListAndPagelist.
			MachinePointFragment mMachinePointFragment = new MachinePointFragment();

			mPageList.add(mMachinePointFragment);

			mPageList.add(mBasePointFrag1);
			mPageList.add(mBasePointFrag2);

			mMachinePointList.add(mMachinePointFragment);

			mBasePointList.add(mBasePointFrag1);
			mBasePointList.add(mBasePointFrag2);

			break;
		}

		// Both helpers are created here, after the pages. Pages read them only from click
		// handlers, which run after this method.
		mTotalSurveyModule = new TotalStationSurveyModule((MainActivity) getActivity(), TAG, null, 0.0);
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();

		mcx = getActivity();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// No title bar, and the window fills the screen.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.totalstation_set_dlg, container, false);
		LasemView = mView;

		mViewPager = (CustomViewPager) mView.findViewById(R.id.SettingPager);
		// Swiping is turned off, so only the page buttons change pages.
		mViewPager.setPagingEnabled(false);
		mViewPager.setAdapter(mViewPagerAdapter);

		// A fresh list replaces any earlier one, so rows from a previous calculation are dropped
		// when the dialog view is rebuilt.
		mBasePointInputDatas = new ArrayList<Bundle>();

		img_Laset = (ImageButton) mView.findViewById(R.id.img_Laser);

		txt_totalJob = (TextView) mView.findViewById(R.id.txt_totalJob);
		img_totalStatus = (ImageButton) mView.findViewById(R.id.img_totalStatus);
		txt_machineHeight = (TextView) mView.findViewById(R.id.txt_machineHeight);
		img_Target = (ImageButton) mView.findViewById(R.id.img_Target);
		txt_TargetConstValue = (TextView) mView.findViewById(R.id.txt_TargetConstValue);

		// Device 2 always shows the prism and the target constant. Other devices follow the target
		// setting: "N" shows direct reflection and the non-target constant.
		if (Constants.TotalDeviceName != 2) {
			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
			} else {
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
			}

			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				img_Target.setImageResource(R.drawable.directreflect);
			} else {
				img_Target.setImageResource(R.drawable.prism);
			}
		} else {
			img_Target.setImageResource(R.drawable.prism);
			txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
		}

		if (Constants.ConnectedDevice) {
			img_totalStatus.setImageResource(R.drawable.totalconnected);
		} else {
			img_totalStatus.setImageResource(R.drawable.totaldisconnected);
		}

		txt_totalJob.setText((TYPE == RESECTION_SET) ? R.string.Resection : R.string.StationSet);
		txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));

		img_Target.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomDialog mDlg = new CustomDialog(MainActivity.getNowFragment()
						.getActivity(), R.style.cust_dialog, 29,
						getResources().getString(R.string.basicmenu_constant_input),
						"TSTARGET");
				mDlg.show();
			}
		});

		if (Constants.TotalDeviceName == 1) {
			if (!Constants.checkLaset) {
				check_Laser = false;
				img_Laset.setImageResource(R.drawable.actionbar_laser_selector);
			} else {
				check_Laser = true;
				img_Laset.setImageResource(R.drawable.btn_nonlaser_selector);
			}
		} else {
			img_Laset.setImageResource(R.drawable.actionbar_laser_selector);
			img_Laset.setEnabled(false);
		}

		// Toggling sends command 201 to switch on or 202 to switch off, and updates the action bar
		// and this icon.
		img_Laset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!check_Laser) {
					check_Laser = true;

					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(201);
					MainActivity.mCustomActionBar.changeLaer(1);

					img_Laset.setImageResource(R.drawable.btn_nonlaser_selector);
				} else {
					check_Laser = false;

					MainActivity.mBlueToothModule
							.WriteTotalStationCommand(202);

					MainActivity.mCustomActionBar.changeLaer(0);
					img_Laset.setImageResource(R.drawable.actionbar_laser_selector);
				}
			}
		});

		// This runs after the target block above, so its choices take precedence. Devices 1 and 3
		// show direct reflection with the target button enabled, and device 3 also disables the
		// laser. All other devices show the prism, disable both buttons and blank the constant.
		if ((Constants.TotalDeviceName == 1) || (Constants.TotalDeviceName == 3)) {
			img_Target.setImageResource(R.drawable.directreflect);
			img_Target.setEnabled(true);
			if (Constants.TotalDeviceName == 3) {
				img_Laset.setEnabled(false);
			}

		} else {
			img_Target.setImageResource(R.drawable.prism);
			img_Target.setEnabled(false);
			txt_TargetConstValue.setText(" ");
			img_Laset.setEnabled(false);
		}

		return mView;
	}

	ImageButton img_Target;

	/**
	 * Aligns the resection base points with the mode after it changes. Angle-only mode with two
	 * points appends a third page (section 3). Distance mode with three points drops the last one
	 * through DeleteNowItem, which also trims mBasePointList. Station setting only refreshes the
	 * pager.
	 */
	public void ReflashmBasePointListAndPagelist() {
		TYPE = getArguments().getInt("TYPE");
		switch (TYPE) {
		case STATION_SET:

			break;

		case RESECTION_SET:
			if (boolUseSD == false && mBasePointList.size() == 2) {
				Bundle bundle3 = new Bundle();
				BasePointSettingFragment basepointsetting = new BasePointSettingFragment();
				bundle3.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 3);
				basepointsetting.setType(RESECTION_SET, "", FunctionClass.getNextPointName(mPointName));
				bundle3.putBoolean("ADDMODE", false);
				basepointsetting.setArguments(bundle3);
				mBasePointList.add(basepointsetting);
				mPageList.add(basepointsetting);
			}

			if (boolUseSD == true && mBasePointList.size() == 3) {
				BasePointSettingFragment basepointsettingfragmet = mBasePointList.get(mBasePointList.size() - 1);
				mViewPagerAdapter.DeleteNowItem(basepointsettingfragmet);
			}

			break;
		}
		mViewPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Removes every page whose section number matches that of the given fragment. Pages that are
	 * not base points keep -1, so they never match a real section.
	 */
	public void deletePagelist(BasePointSettingFragment basepointsettingfragmet) {
		int nSection = basepointsettingfragmet.getArguments().getInt(
				BasePointSettingFragment.ARG_SECTION_NUMBER);
		for (int i = 0; i < mPageList.size(); i++) {
			int nPageSection = -1;
			if (mPageList.get(i) instanceof BasePointSettingFragment) {
				try {
					nPageSection = mPageList.get(i).getArguments().getInt(
							BasePointSettingFragment.ARG_SECTION_NUMBER, -1);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
			}

			Log.d("viewpager", "nPageSection = " + nPageSection + "//// nSection = " + nSection);
			if (nPageSection == nSection) {
				mPageList.remove(i);
			}
		}
		mViewPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Uses only the first chosen point. Station setting maps the pager position straight to the
	 * base list; resection maps it one lower because page 0 is the machine point.
	 */
	public void setSelectedPoint(ArrayList<BasicVO> mGetPoint) {

		BasicVO b = mGetPoint.get(0);

		switch (TYPE) {

		case STATION_SET:
			mBasePointList.get(mViewPager.getCurrentItem()).SetData(b);
			ADDTYPE = 0;
			break;
		case RESECTION_SET:
			mBasePointList.get(mViewPager.getCurrentItem() - 1).SetData(b);
			ADDTYPE = 0;

			break;
		}
	}

	/**
	 * Replaced with a new instance before every recomputation, so each CalcBasePoint starts from
	 * an empty calculator.
	 */
	ResectionCalculator rc = new ResectionCalculator();

	/**
	 * Builds one ResectionElement per base point from its bundle, runs the calculator, and appends
	 * one table row per returned element. Every base point must already have a bundle; DATA6 must
	 * parse as a double and is added to DATA4 to form the elevation.
	 */
	public void CalcBasePoint() {

		ArrayList<ResectionElement> resectionElementList = new ArrayList<ResectionElement>();
		// mBasePointList에 포함된 모든 후시점 데이터 ResectionElement 객체로 담음.
		ResectionElement re;
		for (int i = 0; i < mBasePointList.size(); i++) {
			Bundle bundle = mBasePointList.get(i).getInputDatas();

			double X = bundle.getDouble("DATA2");
			double Y = bundle.getDouble("DATA3");
			double Z = bundle.getDouble("DATA4") + Double.parseDouble(bundle.getString("DATA6"));
			int HA = bundle.getInt("HA");
			int VA = bundle.getInt("VA");
			double SD = bundle.getDouble("SD");

			// HA and VA go to the int overloads of the parser here, while the station result page
			// pads them to eight-digit strings first.
			double H_Angle = getAngle(TotalStationParser.getDegree(HA), TotalStationParser.getMinute(HA),
					TotalStationParser.getSecond(HA));
			double V_Angle = getAngle(TotalStationParser.getDegree(VA), TotalStationParser.getMinute(VA),
					TotalStationParser.getSecond(VA));

			re = new ResectionElement();
			re.getCoordinate().x = X;
			re.getCoordinate().y = Y;
			re.getCoordinate().z = Z;
			re.setPointName(bundle.getString("DATA1"));
			re.getPolarCoordinate().setHorizontalAngle(H_Angle);
			re.getPolarCoordinate().setVerticalAngle(V_Angle);
			re.getPolarCoordinate().setDistance(SD);

			re.setIndex(i);

			re.setUse(mBasePointList.get(i).isUse());
			resectionElementList.add(re);
		}

		// The count includes every base point, used or not. Angle-only mode needs three elements
		// and distance mode two; with fewer, a toast is shown and CheckValueError is left
		// unchanged.
		if (!boolUseSD) {
			if (resectionElementList.size() < 3) {
				Toast.makeText(getActivity(), R.string.TwoPointChoice,
						Toast.LENGTH_SHORT).show();
				return;
			}

		} else {
			if (resectionElementList.size() < 2) {
				Toast.makeText(getActivity(), R.string.threePointChoice,
						Toast.LENGTH_SHORT).show();
				return;
			}

		}
		// Set true before the calculation. btn_Result refuses to show a result while it is false.
		Constants.CheckValueError = true;
		ArrayList<ResectionElement> rre = rc.GetResectionPointbySortUseAngle(resectionElementList, boolUseSD);

		// Result element i is paired with mBasePointList entry i by index, both for its INFO
		// bundle and for POINTMANAGER.
		for (int i = 0; i < rre.size(); i++) {
			Bundle bundle;
			Bundle Data = new Bundle();
			bundle = mBasePointList.get(i).getInputDatas();
			if (rre.get(i).getUse()) {
				int HA = bundle.getInt("HA");

				azimuth(rre.get(i).getPolarCoordinate().getHorizontalAngle());

				Data.putBoolean("ACTIVE", true);

				Data.putString("CODE", rre.get(i).getPointName());

				// Builds the AZIMUTH text from the raw HA, with seconds shown in tenths. For
				// example, parts 45, 30 and 125 give 45˚30´12.5˝.
				Data.putString("AZIMUTH", String.valueOf(TotalStationParser.getDegree(HA))
						+ Character.toString('\u02DA') + "" + TotalStationParser.getMinute(HA)
						+ Character.toString('\u00B4') + ""
						+ TotalStationParser.getSecond(HA) / 10.0 + Character.toString('\u02DD') + "");

				Data.putString(
						"HORIZONTAL_ACCURACY",
						String.valueOf(rre.get(i)
								.getError_H()));
				Data.putString(
						"VERTICAL_ACCURACY",
						String.valueOf(rre.get(i)
								.getError_V()));
				Data.putString("HA", String.valueOf(rre.get(i)
								.getPolarCoordinate().getHorizontalAngle()));
				Data.putString("VA", String.valueOf(rre.get(i)
						.getPolarCoordinate().getVerticalAngle()));
				Data.putString("SD", String.valueOf(rre.get(i)
						.getPolarCoordinate().getDistance()));

				Data.putBoolean("POINTMANAGER",mBasePointList.get(i).getPointmanager());
			} else {
				// Unused points keep their name but show "?" and zero placeholders, which the
				// adapter shows as "?" in the accuracy columns.
				Data.putBoolean("ACTIVE", false);
				Data.putString("CODE", rre.get(i).getPointName());
				Data.putString("AZIMUTH", "?");
				Data.putString("HORIZONTAL_ACCURACY", "?");
				Data.putString("VERTICAL_ACCURACY", "?");
				Data.putString("HA", "0.00");
				Data.putString("VA", "0.00");
				Data.putString("SD","0.00");
				Data.putBoolean("POINTMANAGER",mBasePointList.get(i).getPointmanager());
			}

			// The page's own bundle is nested under INFO, so a row carries the original input next
			// to the computed values.
			Data.putBundle("INFO", bundle);
			mBasePointInputDatas.add(Data);
		}

	}

	/**
	 * Degrees, minutes and whole seconds to decimal degrees. For example, 10, 30, 36 gives 10 +
	 * 0.5 + 0.01 = 10.51.
	 */
	private double getAngleDeg(int _degree, int _minute, int _second) {
		return _degree + _minute / 60. + _second / (60. * 60.);
	}

	/**
	 * Like getAngleDeg, converted to radians, with the seconds in tenths as TotalStationParser's
	 * getSecond gives them. For example, 90, 30, 360 gives 90.51 × π / 180 ≈ 1.57970.
	 */
	private double getAngle(int _degree, int _minute, int _second) {
		return Math.PI * (_degree + _minute / 60. + _second / 10. / 60. / 60.) / 180.;
	}

	/**
	 * Splits radians into whole degrees, minutes and seconds, truncating each step. For example,
	 * 0.5 rad is 28.6479°, giving 28, then 0.6479 × 60 = 38.87 gives 38, then 0.87 × 60 = 52.4
	 * gives 52.
	 */
	private int[] azimuth(double deg) {
		int[] _deg = new int[3];
		double d = 180 * deg / Math.PI;
		int _degree = (int) d;
		int _minute = ((int) ((d - _degree) * 60.));
		int second = ((int) ((((d - _degree) * 60.) - _minute) * 60));

		_deg[0] = _degree;
		_deg[1] = _minute;
		_deg[2] = second;
		return _deg;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Refreshes the target icon and constant from the current settings after the target dialog.
	 * Any failure, such as the view not being built yet, is swallowed.
	 */
	public void SetImageChage(double value) {
		try {

			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
			} else {
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
			}

			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				img_Target.setImageResource(R.drawable.directreflect);
			} else {
				img_Target.setImageResource(R.drawable.prism);
			}

		} catch (Exception ex) {

		}

	}

	/**
	 * Passes a newly added point to the base point page shown now, using the same index offset as
	 * setSelectedPoint. ADDTYPE becomes 0 afterwards, so later name edits search the map again.
	 */
	public void TotalPointAdd(BasicVO BS) {
		try {
			BasicVO b = BS;
			int nValue = mViewPager.getCurrentItem();

			switch (TYPE) {
			case STATION_SET:
				mBasePointList.get(nValue).BaseTotalPointAdd(b);
				ADDTYPE = 0;
				break;

			case RESECTION_SET:
				mBasePointList.get(nValue - 1).BaseTotalPointAdd(b);
				ADDTYPE = 0;

			}
		} catch (Exception ex) {

		}

	}

	// -1 = none, 0 = selected, 1 = added, 2 = found by point name
	public int ADDTYPE = -1;

	/**
	 * Searches every map layer whose name contains "_point" for features named Pointname. Single
	 * quotes are doubled in the filter, so O'Neil becomes 'O''Neil'. Each match sets ADDTYPE to 2;
	 * the feature returned is the last one visited across all layers, or null if none matched.
	 */
	public Feature SerchTotalPoint(String Pointname) {
		Feature Getfeature = null;

		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetName()
					.contains("_point")) {
				final FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map
						.GetLayer(i).GetDataSet();
				// A Queryfilter that checks for Points with a certain name

				QueryFilter qf = QueryFilter
						.CreateQueryFilter("Pointname = '" + String.valueOf(Pointname).replace("'", "''")
								+ "'");

				// A Searchquery on this queryfilter
				FeatureCursor featureCursor = featuredataset.Search(qf,
						null);

				if (featureCursor != null) {

					/** Check if something was found **/

					featureCursor.MoveFirst();
					// Walks the cursor until MoveNext returns null, overwriting Getfeature each
					// time, so later layers and later rows win.
					for (Feature feature = featureCursor.MoveNext(); feature != null; feature = featureCursor.MoveNext()) {

						Getfeature = feature;
						try {
							ADDTYPE = 2;
						} catch (Exception ex) {

						}
					}

				}

			}
		}
		return Getfeature;
	}

	/**
	 * Name proposed for the next added base point. btn_Add advances it, and AddCancel restores it
	 * from NextPointNames.
	 */
	public String checkPN = "";
	public boolean checkResult = false;
	/**
	 * Refreshes the mode-button label on the current page. mMachinePointList holds only the
	 * machine point page, so in resection only pager page 0 succeeds; other pages throw, and the
	 * exception is printed and ignored.
	 */
	public void changeModeButtonText() {
		try {
			int nNum = mViewPager.getCurrentItem();
			switch (TYPE) {
			case STATION_SET:
				mBasePointList.get(nNum).updateModeButtonText();
				ADDTYPE = 0;
				break;

			case RESECTION_SET:
				mMachinePointList.get(nNum).updateModeButtonText();
				ADDTYPE = 0;
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}


	// Type Set
	public static final int STATION_SET = 0;
	public static final int RESECTION_SET = 1;

	int TYPE;

	/**
	 * Serves the shared mPageList to the pager. Removals go through the child FragmentManager as
	 * well as the list, so a removed fragment is not left behind.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter {
		ArrayList<Fragment> mItems;
		MeasureListFragment mMlf;
		MeasureResultFragment mMrf;
		FragmentManager fm;

		public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> mItems) {
			super(fm);
			this.fm = fm;
			this.mItems = mItems;
		}

		@Override
		public Fragment getItem(int paramInt) {
			return mItems.get(paramInt);
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		/**
		 * Removes the list and result pages from the fragment manager and from the page list. The
		 * references are kept, so a second call finds nothing in the list to remove.
		 */
		public void ClearResultFragment() {
			if (mMlf != null) {
				fm.beginTransaction().remove(mMlf).commit();
			}
			if (mMrf != null) {
				fm.beginTransaction().remove(mMrf).commit();
			}

			if (mItems.indexOf(mMlf) != -1) {
				mItems.remove(mItems.indexOf(mMlf));
			}

			if (mItems.indexOf(mMrf) != -1) {
				mItems.remove(mItems.indexOf(mMrf));
			}
		}

		public void setMeasureListFragment(MeasureListFragment mlf) {
			mMlf = mlf;
		}

		public void setMeasureResultFragment(MeasureResultFragment mrf) {
			mMrf = mrf;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		/**
		 * Removes the fragment and, if it was in the page list, also drops the last entry of
		 * mBasePointList. Callers must therefore pass the last base point page.
		 */
		public void DeleteNowItem(Fragment frag) {
			fm.beginTransaction().remove(frag).commit();
			if (mItems.indexOf(frag) != -1) {
				mItems.remove(mItems.indexOf(frag));
				mBasePointList.remove(mBasePointList.size() - 1);
			}
		}

	}
}
